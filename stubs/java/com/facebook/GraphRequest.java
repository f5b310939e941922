// Stand-in for the Facebook SDK (a sign-in service: not rebuilt), only what the app calls.
// The Graph answers on the main thread with the JSON put for the node on this device (by the run
// or a test), or with an error where nothing was put or there is no token.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private static final HashMap<String, String> answers = new HashMap<String, String>();
    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;

    /**
     * Parameters and method are ignored here; the real SDK sends them with the request.
     */
    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static void putAnswer(String graphPath, String json) {
        answers.put(graphPath, json);
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String answer = answers.get(graphPath);
                try {
                    if (accessToken == null || answer == null) {
                        throw new JSONException("no answer for " + graphPath);
                    }
                    callback.onCompleted(new GraphResponse(new JSONObject(answer), null));
                } catch (JSONException e) {
                    callback.onCompleted(new GraphResponse(null, new FacebookException(e.getMessage())));
                }
            }
        });
    }
}
