package core.bridge;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

final class BackClickListener implements android.view.View.OnClickListener
{
    final WebView webView;
    final Dialog dialog;

    BackClickListener(WebView webView1, Dialog dialog1)
    {
        webView = webView1;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view)
    {
        // Steps back through page history first and hides the dialog only when there is none left.
        if(webView.canGoBack())
        {
            webView.goBack();
            return;
        } else
        {
            // hide() keeps the dialog instance, unlike dismiss().
            dialog.hide();
            return;
        }
    }
}
