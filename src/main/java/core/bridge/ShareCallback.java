/*
 * Maps the share dialog's outcome to a flag for the listener: true on success, false on cancel or
 * error. FbCallbackBridge passes it on only when it is true.
 */
package core.bridge;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

final class ShareCallback implements FacebookCallback {
	final FacebookManager manager;

	ShareCallback(FacebookManager fbManager) {
		manager = fbManager;
	}

	@Override
	public final void onCancel() {
		manager.listener.onFlagResult(false);
	}

	@Override
	public final void onError(FacebookException error) {
		manager.listener.onFlagResult(false);
	}

	@Override
	public final void onSuccess(Object result) {
		manager.listener.onFlagResult(true);
	}
}
