// Stand-in for the Facebook SDK (a sign-in service: not rebuilt), only what the app calls.
// The SDK's dialogs start an activity for result; its result comes back here and goes to the
// callback registered for that request code: cancelled, an "error" extra, or the dialog's result.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

public class CallbackManager {
    /** Reads a dialog's result from the returned intent; throws FacebookException when it is unusable. */
    public interface ResultReader {
        Object read(Intent data);
    }

    private final HashMap<Integer, FacebookCallback> callbacks = new HashMap<Integer, FacebookCallback>();
    private final HashMap<Integer, ResultReader> readers = new HashMap<Integer, ResultReader>();

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void register(int requestCode, FacebookCallback callback, ResultReader reader) {
        callbacks.put(requestCode, callback);
        readers.put(requestCode, reader);
    }

    public static void startDialog(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent.putExtra("app_id", FacebookSdk.getApplicationId()), requestCode);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        FacebookCallback callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCancel();
        } else if (data.getStringExtra("error") != null) {
            callback.onError(new FacebookException(data.getStringExtra("error")));
        } else {
            try {
                callback.onSuccess(readers.get(requestCode).read(data));
            } catch (FacebookException e) {
                callback.onError(e);
            }
        }
        return true;
    }
}
