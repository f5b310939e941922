// Stand-in for the Facebook SDK (a sign-in service: not rebuilt), only what the app calls.
// Login opens the login dialog for result; an OK result carries the "access_token" extra.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final int REQUEST_CODE = 0xFB01;
    private static final LoginManager instance = new LoginManager();
    private DefaultAudience defaultAudience;

    public static LoginManager getInstance() {
        return instance;
    }

    public void setDefaultAudience(DefaultAudience audience) {
        defaultAudience = audience;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback callback) {
        callbackManager.register(REQUEST_CODE, callback, new CallbackManager.ResultReader() {
            @Override
            public Object read(Intent data) {
                String token = data.getStringExtra("access_token");
                if (TextUtils.isEmpty(token)) {
                    throw new FacebookException("no access token");
                }
                AccessToken.setCurrentAccessToken(new AccessToken(token));
                return AccessToken.getCurrentAccessToken();
            }
        });
    }

    /**
     * No check is made on the permissions here; the SDK rejects a publish permission in a read
     * login with a FacebookException.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        CallbackManager.startDialog(activity, new Intent("com.facebook.LOGIN").putStringArrayListExtra("permissions", new ArrayList<String>(permissions)).putExtra("audience", String.valueOf(defaultAudience)), REQUEST_CODE);
    }

    /**
     * Only the current token is cleared here; the SDK's logOut also clears the current profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
