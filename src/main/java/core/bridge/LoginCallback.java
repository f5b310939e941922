/*
 * Handles the login outcome. Success resumes the action queued in FacebookManager, while cancel or
 * error reports a failed login whatever action was queued.
 */
package core.bridge;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

final class LoginCallback implements FacebookCallback {
	final FacebookManager manager;

	LoginCallback(FacebookManager fbManager) {
		manager = fbManager;
	}

	@Override
	public final void onCancel() {
		manager.listener.onLoginResult(false);
	}

	@Override
	public final void onError(FacebookException error) {
		manager.listener.onLoginResult(false);
	}

	@Override
	public final void onSuccess(Object result) {
		manager.executePendingAction();
	}
}
