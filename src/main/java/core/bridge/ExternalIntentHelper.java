/*
 * Opens the device's messaging app with recipients and a message body prefilled; the user still
 * sends the message. Recipients come from the "recipient" array of a JSON object string.
 */
package core.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExternalIntentHelper
{
    public static void sendSms(String json, String body)
    {
        // A null json or body returns without doing anything.
        if(json == null)
        {
            return;
        }
        if(body == null) {
            return;
        }
        try
        {
            JSONArray jsonarray = (new JSONObject(json)).getJSONArray("recipient");
            String recipients = "";
            // ["a","b","c"] becomes "a;b;c", and an empty array gives "".
            for(int i = 0; i < jsonarray.length(); i++)
            {
                recipients += jsonarray.getString(i);
                if(i < jsonarray.length() - 1)
                {
                    recipients += ";";
                }
            }
            Context context = MainActivity.instance;
            // From KitKat on, a SENDTO intent with an smsto: URI is aimed at the default SMS
            // package when there is one. Older releases use a VIEW intent with the mms-sms type
            // and an "address" extra.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + Uri.encode(recipients)));
                intent.putExtra("sms_body", body);
                if(defaultSmsPackage != null)
                {
                    intent.setPackage(defaultSmsPackage);
                }
                context.startActivity(intent);
            } else
            {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setType("vnd.android-dir/mms-sms");
                intent.putExtra("address", recipients);
                intent.putExtra("sms_body", body);
                context.startActivity(intent);
            }
        }
        catch (Exception exception)
        {
            // Bad JSON, a missing "recipient" key, or no activity to handle the intent all end
            // here. The error is printed and ignored.
            exception.printStackTrace();
        }
    }
}
