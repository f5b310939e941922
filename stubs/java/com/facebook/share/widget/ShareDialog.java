// Stand-in for the Facebook SDK (a sign-in service: not rebuilt), only what the app calls.
// The share dialog opens for result with the link as "url".
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    public static final int REQUEST_CODE = 0xFB02;
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback callback) {
        callbackManager.register(REQUEST_CODE, callback, new CallbackManager.ResultReader() {
            @Override
            public Object read(Intent data) {
                // Success hands over the post id string here; the real SDK passes a Sharer.Result.
                return data.getStringExtra("post_id");
            }
        });
    }

    public void show(ShareLinkContent content) {
        CallbackManager.startDialog(activity, new Intent("com.facebook.SHARE").putExtra("url", String.valueOf(content.getContentUrl())), REQUEST_CODE);
    }
}
