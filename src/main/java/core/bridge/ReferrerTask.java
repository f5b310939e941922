/*
 * Background task that reports a referrer to a remote endpoint with one HTTP GET, then clears the
 * stored referrer. It expects three string params in this order: dtId, spId and the referrer text.
 * These are sent as query parameters along with the Android id and fixed app and platform names.
 */
package core.bridge;

import android.os.AsyncTask;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.iharder.Base64;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.cocos2dx.lib.Cocos2dxHelper;

final class ReferrerTask extends AsyncTask
{
    /**
     * Always returns null. If building or sending the request throws, the error is printed and the
     * stored referrer stays as it was.
     */
    private static Void sendReferrer(String params[])
    {
        String dtId = params[0];
        String spId = params[1];
        String referrer = params[2];
        try
        {
            List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("dtId", dtId));
            nameValuePairs.add(new BasicNameValuePair("spId", spId));
            nameValuePairs.add(new BasicNameValuePair("deviceId", MainActivity.getAndroidId()));
            nameValuePairs.add(new BasicNameValuePair("appName", "bia"));
            nameValuePairs.add(new BasicNameValuePair("platform", "android"));
            // The referrer is Base64-encoded from the platform's default charset bytes, which is
            // UTF-8 on Android, and is then URL-encoded with the rest of the values.
            nameValuePairs.add(new BasicNameValuePair("content", Base64.encodeBytes(referrer.getBytes())));
            HttpClient client = new DefaultHttpClient();
            StringBuilder query = new StringBuilder();
            for(BasicNameValuePair pair: nameValuePairs) {
                query.append("&").append(pair.getName()).append("=").append(URLEncoder.encode(String.valueOf(pair.getValue()), "UTF-8"));
            }
            // substring(1) drops the leading "&", giving "dtId=...&spId=...". Values go in
            // URL-encoded.
            HttpGet request = new HttpGet("http://affiliate.example:8820/app/launch?" + query.substring(1));
            // The response is neither read nor checked, so any reply, including an error status,
            // counts as sent and clears the stored referrer.
            client.execute(request);
            Cocos2dxHelper.setStringForKey("referrer", "");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        // The cast needs the caller to have passed a String array holding at least three elements.
        return sendReferrer((String[])params);
    }
}
