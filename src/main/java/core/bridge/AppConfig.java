/*
 * Builds a static table of app settings from built-in defaults merged with a JSON object read from
 * a resource bundled in the package. It then uses the table to start AppsFlyer tracking and to
 * seed two persistent values on first run. init must run before getString, because values stays
 * null until then.
 */
package core.bridge;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppConfig
{
    /**
     * Shared by every caller. It is null until init runs, so calling getString earlier throws a
     * NullPointerException.
     */
    private static JSONObject values = null;

    /**
     * Returns an empty string for a key that is absent, so callers test length() rather than null.
     */
    public static String getString(String key)
    {
        return values.optString(key, "");
    }

    public static void init(Activity activity)
    {
        values = new JSONObject();
        try
        {
            values.put("dtid", "1");
            values.put("spid", "1");
            values.put("facebook", "YOUR_FACEBOOK_APP_ID");
            values.put("facebook-name", "Sample Card Game");
            values.put("facebook-invite", "");
            values.put("facebook-invite-name", "");
            values.put("appsflyer", "");
        }
        catch (Exception exception) { }
        // Values from the bundled properties file override the defaults above
        try
        {
            // The resource is looked up on the classpath through the activity's class. A missing
            // resource gives null, and then only the defaults apply.
            InputStream inputstream = activity.getClass().getResourceAsStream("/META-INF/app.properties");
            StringBuilder stringbuilder = new StringBuilder();
            if(inputstream != null)
            {
                BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(inputstream, "UTF-8"));
                // Lines are joined with no separator, which is harmless for JSON, where whitespace
                // between tokens does not matter.
                do
                {
                    String line = bufferedreader.readLine();
                    if(line == null)
                        break;
                    stringbuilder.append(line);
                } while(true);
                inputstream.close();
                JSONObject jsonobject = new JSONObject(stringbuilder.toString());
                for(Iterator<String> iterator = jsonobject.keys(); iterator.hasNext();)
                {
                    String key = iterator.next();
                    String value = jsonobject.getString(key);
                    // Only non-empty values override. For example, {"dtid":"7","spid":""} sets
                    // dtid to "7" and leaves spid at "1". Keys that have no default are added.
                    if(value.length() > 0)
                        values.put(key, value);
                }

            }
        }
        catch (IOException ioexception)
        {
            ioexception.printStackTrace();
        }
        catch (JSONException jsonexception)
        {
            // Malformed JSON aborts init here, after the defaults are in place but before tracking
            // starts and before the stored values are seeded.
            throw new IllegalArgumentException();
        }
        String appsflyerKey = getString("appsflyer");
        if(appsflyerKey.length() > 0)
        {
            AppsFlyerLib.setAppsFlyerKey(appsflyerKey);
            // Uses MainActivity.instance rather than the activity argument, so that field must
            // already be set when init runs.
            AppsFlyerLib.sendTracking(MainActivity.instance);
        }
        // Runs only while adata1 is unset, so dtid and spid are stored once. Later config changes
        // never replace them.
        if(Cocos2dxHelper.getStringForKey("adata1", null) == null)
        {
            Cocos2dxHelper.setStringForKey("adata1", getString("dtid"));
            Cocos2dxHelper.setStringForKey("adata2", getString("spid"));
        }
    }
}
