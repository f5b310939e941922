/*
 * Holds a Play services API client and turns its callbacks into a profile JSON string sent to the
 * native side. buildClient must run before any other method, because each of them uses apiClient.
 * A sign-in request either replays the cached JSON at once or sets signInRequested and launches
 * the stored resolution. The activity result with code 1101 clears resolving and reconnects. A
 * successful connection then builds the JSON and posts it under CALLBACK_ID_4 if a request is
 * pending.
 */
package core.bridge;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Bundle;

import core.global.util.NativeHelper;

import org.json.JSONObject;

public final class GooglePlusLogin implements com.google.android.gms.common.api.g, com.google.android.gms.common.api.h
{
    /**
     * The last failure that passed a() while no resolution was running; it stays null until such a
     * failure arrives.
     */
    private com.google.android.gms.common.a_2 connectionResult;
    private com.google.android.gms.common.api.e apiClient;
    /**
     * JSON from the last successful connection; signIn replays it and signOut clears it.
     */
    private String cachedJson;
    private Activity activity;
    private boolean signInRequested;
    /**
     * True while a resolution activity is open, so later failures neither replace connectionResult
     * nor start another resolution.
     */
    private boolean resolving;
    
    final void buildClient(final Activity activity) {
        this.activity = activity;
        this.apiClient = new com.google.android.gms.common.api.f(activity).a((com.google.android.gms.common.api.g)this).a((com.google.android.gms.common.api.h)this).a(com.google.android.gms.plus.d.c).a(com.google.android.gms.plus.d.d).a();
    }
    
    final void connect() {
        this.apiClient.a();
    }
    
    final void disconnectIfConnected() {
        if (this.apiClient.c()) {
            this.apiClient.b();
        }
    }
    
    private void startResolution() {
        if (this.connectionResult.a()) {
            try {
                this.resolving = true;
                // 1101 is the request code checked in onActivityResult
                this.connectionResult.a(this.activity, 1101);
            }
            catch (IntentSender.SendIntentException ex) {
                // If the intent cannot be sent, the flag is cleared and the client is asked to
                // connect again.
                this.resolving = false;
                this.apiClient.a();
            }
        }
    }
    
    @Override
    public final void a(final Bundle bundle) {
        try {
            final com.google.android.gms.plus.a.b.a_2 person = com.google.android.gms.plus.d.g.a(this.apiClient);
            // Concatenating with "" turns a null value into the text "null" instead of failing.
            final String name = "" + person.e();
            String gender;
            // Only 0 maps to "male"; every other value becomes "female".
            if (person.f() == 0) {
                gender = "male";
            }
            else {
                gender = "female";
            }
            final String avatar = "" + person.h().e();
            final String id = "" + person.g();
            final String email = "" + com.google.android.gms.plus.d.h.b(this.apiClient);
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("fullname", name);
            jsonObject.put("avatar", avatar);
            jsonObject.put("email", email);
            jsonObject.put("gender", gender);
            jsonObject.put("id", id);
            this.cachedJson = jsonObject.toString();
            if (this.signInRequested) {
                NativeHelper.putData(NativeBridge.CALLBACK_ID_4, this.cachedJson);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Cleared even when building the JSON throws, so a failed attempt needs a fresh signIn.
        this.signInRequested = false;
    }
    
    public final void signIn() {
        if (this.cachedJson != null) {
            NativeHelper.putData(NativeBridge.CALLBACK_ID_4, this.cachedJson);
        }
        else if (!this.apiClient.d()) {
            this.signInRequested = true;
            this.startResolution();
        }
    }
    
    public final void signOut() {
        if (this.apiClient.c()) {
            com.google.android.gms.plus.d.h.a(this.apiClient);
            this.apiClient.b();
            this.apiClient.a();
            this.cachedJson = null;
        }
    }
    
    @Override
    public final void a(final com.google.android.gms.common.a_2 connectionResult) {
        try {
            // Failures that fail a() are shown through the object that g.a returns for c() and are
            // never kept; any Throwable here is swallowed.
            if (!connectionResult.a()) {
                com.google.android.gms.common.g.a(connectionResult.c(), this.activity).show();
            }
            else if (!this.resolving) {
                this.connectionResult = connectionResult;
                if (this.signInRequested) {
                    this.startResolution();
                }
            }
        }
        catch (Throwable t) {}
    }
    
    public final void onActivityResult(final int requestCode, final int resultCode) {
        if (requestCode == 1101) {
            // Any result but RESULT_OK cancels the pending sign-in request.
            if (resultCode != Activity.RESULT_OK) {
                this.signInRequested = false;
            }
            // resolving is cleared for any result, and the client reconnects unless apiClient.d()
            // is true.
            this.resolving = false;
            if (!this.apiClient.d()) {
                this.apiClient.a();
            }
        }
    }
    
    @Override
    public final void a(final int cause) {
        this.apiClient.a();
    }
}
