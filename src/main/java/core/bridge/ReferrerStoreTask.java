/*
 * Runnable that URL-decodes the intent's "referrer" extra as UTF-8, stores it in the Cocos2d-x key
 * store, and then calls ReferrerTracker.checkReferrer.
 */
package core.bridge;

import android.content.Intent;

import java.net.URLDecoder;

import org.cocos2dx.lib.Cocos2dxHelper;

final class ReferrerStoreTask
    implements Runnable
{
    final Intent intent;

    ReferrerStoreTask(Intent intent)
    {
        this.intent = intent;
    }

    @Override
    public final void run()
    {
        try
        {
            Cocos2dxHelper.setStringForKey("referrer", URLDecoder.decode(intent.getStringExtra("referrer"), "UTF-8"));
            ReferrerTracker.checkReferrer();
        }
        catch (Exception exception)
        {
            // A missing extra makes decode throw, so nothing is stored and checkReferrer is
            // skipped.
            exception.printStackTrace();
        }
    }
}
