/*
 * NativeBridge.dispatchStringAction builds one of these per command and posts it with
 * runOnUiThread, so each action runs on the UI thread. run switches on the action code and passes
 * up to three strings to MainActivity.instance, FacebookManager, NativeBridge or
 * ExternalIntentHelper, or builds and starts a system intent itself. Codes without a case do
 * nothing. An exception from any case is caught and printed, so a bad argument does not end the UI
 * thread.
 */
package core.bridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.text.TextUtils;
import android.widget.Toast;

// Runs a command with string arguments from the native side on the UI thread.
final class ActionRunnable implements Runnable
{
    /**
     * Chooses the branch in run; codes without a case return without effect.
     */
    final int actionCode;
    /**
     * What each string means depends on the action. Cases that call a method on stringArg1, such
     * as split for mail, throw on null and end in the outer catch.
     */
    final String stringArg1;
    final String stringArg2;
    final String stringArg3;
    
    ActionRunnable(final int actionCode, final String stringArg1, final String stringArg2, final String stringArg3) {
        this.actionCode = actionCode;
        this.stringArg1 = stringArg1;
        this.stringArg2 = stringArg2;
        this.stringArg3 = stringArg3;
    }
    
    @Override
    public final void run() {
        // The outer catch also covers ActivityNotFoundException from intent cases that do not
        // catch it themselves, such as dial and view.
        try {
            switch (this.actionCode) {
                default: {
                    return;
                }
                case 34: {
                    ExternalIntentHelper.sendSms(this.stringArg1, this.stringArg2);
                    return;
                }
                case 29: {
                    EditBoxView.hide();
                    return;
                }
                case 9: {
                    final String number = this.stringArg1;
                    final String body = this.stringArg2;
                    // Both number and body are required; if either is null, nothing is sent and
                    // nothing is reported.
                    if (number == null || body == null) {
                        return;
                    }
                    try {
                        final Context context = MainActivity.instance;
                        // From KITKAT on, the SENDTO intent is pinned to the default SMS app when
                        // one is set. Older versions use a VIEW intent with the legacy mms-sms
                        // type and an address extra.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            final String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
                            // Uri.encode keeps characters such as '+' and spaces intact in the
                            // URI, so "+1 555" becomes "smsto:%2B1%20555".
                            final Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + Uri.encode(number)));
                            intent.putExtra("sms_body", body);
                            // With no default package, the intent stays implicit and the system
                            // picks the handler.
                            if (defaultSmsPackage != null) {
                                intent.setPackage(defaultSmsPackage);
                            }
                            context.startActivity(intent);
                            return;
                        }
                        else {
                            final Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setType("vnd.android-dir/mms-sms");
                            intent.putExtra("address", number);
                            intent.putExtra("sms_body", body);
                            context.startActivity(intent);
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return;
                }
                case 38: {
                    FacebookManager.getInstance().queryInvitableFriends();
                    return;
                }
                case 26: {
                    throw new IllegalArgumentException();
                }
                case 37: {
                    MainActivity.instance.openStoreListing();
                    return;
                }
                case 16: {
                    // TextUtils.isEmpty treats null and "" alike, so when there is no image path,
                    // stringArg3 goes to FacebookManager.share instead.
                    if (TextUtils.isEmpty(this.stringArg1)) {
                        FacebookManager.getInstance().share(this.stringArg3);
                        return;
                    }
                    NativeBridge.shareImage(this.stringArg1);
                    return;
                }
                case 17: {
                    final String[] recipients = this.stringArg1.split(";");
                    final Intent intent = new Intent("android.intent.action.SEND", Uri.parse("mailto:"));
                    intent.setType("message/rfc822");
                    intent.putExtra("android.intent.extra.EMAIL", recipients);
                    intent.putExtra("android.intent.extra.SUBJECT", this.stringArg2);
                    intent.putExtra("android.intent.extra.TEXT", this.stringArg3);
                    // A missing mail app is handled here with a toast and does not reach the outer
                    // catch.
                    try {
                        MainActivity.instance.startActivity(Intent.createChooser(intent, "Send mail..."));
                        return;
                    }
                    catch (ActivityNotFoundException ex) {
                        Toast.makeText(MainActivity.instance, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                case 12: {
                    FacebookManager.getInstance().login();
                    return;
                }
                case 13: {
                    FacebookManager.getInstance().logout();
                    return;
                }
                case 14: {
                    MainActivity.instance.googlePlusLogin.signIn();
                    return;
                }
                case 15: {
                    MainActivity.instance.googlePlusLogin.signOut();
                    return;
                }
                // stringArg1 is the date text that showDatePicker parses; a non-numeric part
                // throws NumberFormatException, which the outer catch prints.
                case -1033: {
                    NativeBridge.showDatePicker(this.stringArg1);
                    return;
                }
                // Codes 11 and 32 behave the same: they take a title, a URL and inline HTML, and
                // an empty HTML string means the URL is loaded.
                case 11: {
                    NativeBridge.showWebDialog(this.stringArg1, this.stringArg2, this.stringArg3);
                    return;
                }
                case 32: {
                    NativeBridge.showWebDialog(this.stringArg1, this.stringArg2, this.stringArg3);
                    return;
                }
                case 21: {
                	// Passes null where code 39 forwards stringArg1.
                	FacebookManager.getInstance().invite(null);
                	return;
                }
                case 39: {
                	FacebookManager.getInstance().invite(this.stringArg1);
                	return;
                }
                // Unlike code 16, there is no fallback: the path is always handed to shareImage.
                case 24: {
                	NativeBridge.shareImage(this.stringArg1);
                	return;
                }
                case 7: {
                	// DIAL only opens the dialer with the number filled in; the number is appended
                	// without encoding.
                	final Intent intent = new Intent("android.intent.action.DIAL");
                	intent.setData(Uri.parse("tel:" + this.stringArg1));
                	MainActivity.instance.startActivity(intent);
                	return;
                }
                case 33: {
                	NativeBridge.copyToClipboard(this.stringArg1);
                	return;
                }
                case 6: {
                	// stringArg1 must be a full URI; the system picks an app that handles its
                	// scheme.
                	final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.stringArg1));
                	MainActivity.instance.startActivity(intent);
                	return;
                }
                case 8: {
                    MainActivity.instance.takePhoto();
                    return;
                }
                case 10: {
                    MainActivity.instance.pickPhoto();
                    return;
                }
                // Codes 18, 19 and 5 forward purchase work to MainActivity: consume takes one id,
                // request takes three strings, and query takes none.
                case 18: {
                	MainActivity.instance.consumePurchase(this.stringArg1);
                	return;
                }
                case 19: {
                	MainActivity.instance.requestPurchase(this.stringArg1, this.stringArg2, this.stringArg3);
                	return;
                }
                case 5: {
                	MainActivity.instance.queryPurchases();
                	return;
                }
                case 25: {
                	MainActivity.onReady();
                	return;
                }
                case 27: {
                	this.stringArg1.length();
                	return;
                }
                case 28: {
                	return;
                }
                case 30: {
                	MainActivity.instance.requestLocation();
                	return;
                }
                case 31: {
                	MainActivity.instance.loadContacts();
                	return;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
