// Stand-in for the Facebook SDK (a sign-in service: not rebuilt), only what the app calls.
// The request dialog opens for result with "message" and "to"; an OK result carries the "request"
// id and the "to" recipients the user picked.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;

import java.util.ArrayList;
import java.util.List;

public class GameRequestDialog {
    public static final int REQUEST_CODE = 0xFB03;
    private final Activity activity;

    public GameRequestDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback callback) {
        callbackManager.register(REQUEST_CODE, callback, new CallbackManager.ResultReader() {
            @Override
            public Object read(Intent data) {
                ArrayList<String> to = data.getStringArrayListExtra("to");
                return new Result(data.getStringExtra("request"), to == null ? new ArrayList<String>() : to);
            }
        });
    }

    public void show(GameRequestContent content) {
        CallbackManager.startDialog(activity, new Intent("com.facebook.APP_REQUEST").putExtra("message", content.getMessage()).putExtra("to", content.getTo()), REQUEST_CODE);
    }

    public static final class Result {
        private final String requestId;
        private final List<String> recipients;

        Result(String requestId, List<String> recipients) {
            this.requestId = requestId;
            this.recipients = recipients;
        }

        public String getRequestId() {
            return requestId;
        }

        public List<String> getRequestRecipients() {
            return recipients;
        }
    }
}
