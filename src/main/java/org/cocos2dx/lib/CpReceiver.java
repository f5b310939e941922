/*
 * Broadcast receiver that passes each incoming intent first to ReferrerTracker. It then passes the
 * same intent to a fresh Google Analytics receiver, so both handle every broadcast.
 */
package org.cocos2dx.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.analytics.tracking.android.CampaignTrackingReceiver;

import core.bridge.ReferrerTracker;

public class CpReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        
        ReferrerTracker.handleIntent(intent);

        //Chain to the Google Analytics campaign tracking receiver.
        (new CampaignTrackingReceiver()).onReceive(context, intent);
    }
}
