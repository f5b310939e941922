/*
 * Caches the "me" profile with the current access token added under "token" as the shared profile,
 * then reports success; a Graph error reports a failed login.
 */
package core.bridge;

import com.facebook.AccessToken;

import org.json.JSONException;
import org.json.JSONObject;

final class ProfileCallback implements JsonCallback {
	final FacebookManager manager;
	ProfileCallback(FacebookManager fbManager) {
		manager = fbManager;
	}

	@Override
	public final void onCancel() {
		manager.listener.onLoginResult(false);
	}

	@Override
	public final void onJsonResult(JSONObject data) {
		try {
			// If this put fails, the error is only printed and the profile is cached and reported
			// without the token.
			data.put("token", AccessToken.getCurrentAccessToken().getToken());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		FacebookManager.userProfile = data;
		manager.listener.onLoginResult(true);
	}
}
