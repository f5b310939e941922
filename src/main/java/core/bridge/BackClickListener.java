/*
 * Click handler for a back button over a WebView in a dialog. It steps back through the page
 * history and hides the dialog only when there is no earlier page.
 */
package core.bridge;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

final class BackClickListener implements android.view.View.OnClickListener
{
    final WebView webView;
    final Dialog dialog;

    BackClickListener(WebView webView, Dialog dialog)
    {
        this.webView = webView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        if(webView.canGoBack())
        {
            webView.goBack();
        } else
        {
            dialog.hide();
        }
    }
}
