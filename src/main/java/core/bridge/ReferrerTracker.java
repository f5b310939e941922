/*
 * Reads the stored referrer and checks its first content or utm_content parameter. A valid value
 * has both of its parts saved and starts a ReferrerTask. Any other non-empty referrer ends with
 * the stored value cleared.
 */
package core.bridge;

import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxHelper;

public final class ReferrerTracker
{
    public static void checkReferrer() {
        try {
            final String referrer = Cocos2dxHelper.getStringForKey("referrer", "");
            // An empty referrer returns before the clear at the end, as does a successful match.
            if (referrer.length() == 0) {
                return;
            }
            final String[] params = referrer.split("&");
            for (int length = params.length, i = 0; i < length; ++i) {
                final String param = params[i];
                // A parameter without "=" gives index -1, so substring throws and the outer catch
                // runs before the referrer is cleared.
                final int index = param.indexOf("=");
                final String key = param.substring(0, index);
                final String value = param.substring(index + 1);
                if (key.equals("content") || key.equals("utm_content")) {
                    // the content value has the form "<4-digit code>bia<data>"
                    final String prefix = value.split("bia")[0].trim();
                    // A value without "bia" has no second part, so index 1 throws; when "bia"
                    // occurs several times, only the first two pieces are used.
                    final String suffix = value.split("bia")[1].trim();
                    // For example, "0123biaXYZ" parses to 123, has four characters and a non-empty
                    // suffix, so it is accepted.
                    if (Integer.parseInt(prefix) > 0 && prefix.length() == 4 && suffix.length() > 0) {
                        Cocos2dxHelper.setStringForKey("adata1", prefix);
                        Cocos2dxHelper.setStringForKey("adata2", suffix);
                        new ReferrerTask().execute(new String[] {prefix, suffix, referrer});
                        return;
                    }
                    // Only the first content parameter is checked; if it fails, the loop ends and
                    // the referrer is cleared.
                    break;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        Cocos2dxHelper.setStringForKey("referrer", "");
    }
    
    public static void handleIntent(final Intent intent) {
        MainActivity.runWhenReady(new ReferrerStoreTask(intent));
    }
}
