/*
 * Click handler that hides rather than dismisses its dialog, so the same dialog instance can be
 * shown again.
 */
package core.bridge;

import android.app.Dialog;
import android.view.View;

final class CloseClickListener implements android.view.View.OnClickListener
{
    final Dialog dialog;

    CloseClickListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.hide();
    }
}
