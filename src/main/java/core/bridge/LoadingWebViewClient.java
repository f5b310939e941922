/*
 * WebView client that hides a loading indicator and an overlay once a page finishes, and keeps
 * link navigation inside the same WebView.
 */
package core.bridge;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class LoadingWebViewClient extends WebViewClient
{
    final View loadingView;
    final View overlayView;

    LoadingWebViewClient(View loadingIndicator, View overlay)
    {
        loadingView = loadingIndicator;
        overlayView = overlay;
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        // Neither view keeps its layout space.
        loadingView.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Loading the URL here and returning true stops the link from leaving for another app.
        view.loadUrl(url);
        return true;

    }
}
