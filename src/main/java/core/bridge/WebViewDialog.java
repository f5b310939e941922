/*
 * Full-screen translucent dialog without a title bar. It shows one supplied view and reapplies
 * MainActivity's immersive mode whenever the dialog gains window focus.
 */
package core.bridge;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

final class WebViewDialog extends Dialog
{
    final View view;

    WebViewDialog(Context context, View contentView)
    {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        view = contentView;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(view);
        // The window fills the screen both ways.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // The setting is applied on every focus gain rather than once in onCreate, so it is
        // restored each time the dialog returns to the front.
        if(hasFocus) {
            MainActivity.instance.applyImmersiveToDialog(this);
        }
    }
}
