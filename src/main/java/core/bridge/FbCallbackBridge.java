/*
 * Forwards FacebookManager's results to native code by storing them under NativeKeys entries
 * through NativeHelper.
 */
package core.bridge;

import core.global.util.NativeHelper;

import org.json.JSONArray;

final class FbCallbackBridge implements JsCallback {
	final MainActivity activity;

	FbCallbackBridge(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStringResult(String response) {
		NativeHelper.putData(NativeKeys.FB_INVITE, response);
	}

	@Override
	public final void onArrayResult(JSONArray data) {
		// A null array, which InvitableFriendsCallback sends on failure, stores nothing.
		if (data != null) {
			NativeHelper.putData(NativeKeys.FB_INVITABLE_FRIENDS, data.toString());
		}
	}

	@Override
	public final void onFlagResult(boolean status) {
		if (status) {
			NativeHelper.putData(NativeKeys.FB_SHARE);
		}
	}

	@Override
	public final void onLoginResult(boolean status) {
		if (status) {
			// The profile comes from the static cache that ProfileCallback fills before it reports
			// success.
			NativeHelper.putData(NativeKeys.FB_LOGIN, FacebookManager.getUserProfile().toString());
		} else {
			NativeHelper.putData(NativeKeys.FB_LOGIN_FAILED);
		}
	}
}
