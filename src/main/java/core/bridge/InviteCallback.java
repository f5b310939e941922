/*
 * Reports the recipients of a sent game request as one comma-joined string; cancel and error
 * report nothing.
 */
package core.bridge;

import android.text.TextUtils;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.GameRequestDialog;

final class InviteCallback implements FacebookCallback {
	final FacebookManager manager;

	InviteCallback(FacebookManager fbManager) {
		manager = fbManager;
	}

	@Override
	public final void onCancel() {
	}

	@Override
	public final void onError(FacebookException error) {
	}

	@Override
	public final void onSuccess(Object result) {
		GameRequestDialog.Result data = (GameRequestDialog.Result) result;
		// A null request id means no request was created, so nothing is reported; recipients [a,
		// b] are reported as "a,b".
		if (data.getRequestId() != null) {
			manager.listener.onStringResult(TextUtils.join(",", data.getRequestRecipients()));
		}
	}
}
