/*
 * Runs Facebook login, profile lookup, invitable-friend queries, link sharing and game-request
 * invites for one activity, and reports each outcome to a JsCallback listener. A public call
 * stores the wanted action and its argument. It then starts a login or, when an access token
 * already exists, runs the action at once; after a successful login, LoginCallback resumes the
 * same stored action. init must run before any request, because it reads the app ids from
 * AppConfig, decides whether the SDK is usable and, once per process, creates the static
 * CallbackManager that onActivityResult forwards to.
 */
package core.bridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginManager;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;

import java.util.Arrays;

import org.json.JSONObject;

import vn.solnovo.baimoi2016.R;

public final class FacebookManager {
	public static FacebookManager instance = new FacebookManager();

	/**
	 * Profile from the last successful "me" request with the access token added. It is static so
	 * FbCallbackBridge can read it, and logout clears it.
	 */
	static JSONObject userProfile;

	/**
	 * Created once in init and shared by the login, share and invite callbacks; it is static
	 * because onActivityResult is static.
	 */
	private static CallbackManager callbackManager;

	private String appId;
	private String appName;
	private String inviteAppId;
	private String inviteAppName;
	private Activity activity;
	/**
	 * Set by requestAction and reset to ACTION_NONE at the end of executePendingAction, so a later
	 * login success does not run the action a second time.
	 */
	private FacebookAction pendingAction;
	/**
	 * True only when both the main app id and name are non-empty; requests and the resume and
	 * pause hooks do nothing with Facebook otherwise.
	 */
	private boolean sdkReady;
	/**
	 * Argument of the queued action: the URL for share, the recipients for invite, and null for
	 * login and friend queries.
	 */
	private String target;
	private String permissions;
	/**
	 * Both dialogs are built on first use and dropped when init receives a different activity,
	 * because each is created for the activity current at that time.
	 */
	private ShareDialog shareDialog;
	private GameRequestDialog gameRequestDialog;

	JsCallback listener;

    private FacebookManager() {
        target = null;
        pendingAction = FacebookAction.ACTION_NONE;
	    // Comma-separated list that requestAction splits into the read permissions requested at
	    // login.
	    permissions = "public_profile,email,user_friends";
    }

	public static FacebookManager getInstance() {
		return instance;
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Stores the action even when the SDK is not ready and returns before any Facebook call in
	 * that case. Without a current token it starts a login, and LoginCallback.onSuccess later
	 * calls executePendingAction; with a token the action runs immediately.
	 */
	private void requestAction(FacebookAction action, String data) {
		pendingAction = action;
		target = data;
		if (pendingAction == FacebookAction.ACTION_NONE || !sdkReady) {
			return;
		}
		// Invites may run under a separate Facebook app id
		if (inviteAppId.length() > 0) {
			// Invites and invitable-friend queries switch to the invite app id, and every other
			// action switches back to the main id. initSdk logs out when the id changes, so the
			// token check below then starts a fresh login.
			if (pendingAction == FacebookAction.ACTION_INVITE || pendingAction == FacebookAction.ACTION_INVITEABLE) {
				initSdk(inviteAppId, inviteAppName);
			}else{
				initSdk(appId, appName);
			}
		}
		if (AccessToken.getCurrentAccessToken() == null) {
			LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(permissions.split(",")));
		} else {
			executePendingAction();
		}
	}

	private void sendGraphRequest(String node, Bundle params, JsonCallback callback) {
		// The token goes into the parameters as well as into the request itself.
		params.putString("access_token", AccessToken.getCurrentAccessToken().getToken());
		// Runs asynchronously; GraphRequestCallback sends errors to the callback's onCancel and
		// the JSON body to onJsonResult.
		GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), node, params, HttpMethod.GET, new GraphRequestCallback(this, callback));
		request.executeAsync();
	}

	/**
	 * Does nothing when the initialized SDK already uses this id. When an initialized SDK switches
	 * ids, it logs out first, because the current session belongs to the other app.
	 */
	private static void initSdk(String id, String name) {
		if (FacebookSdk.isInitialized()) {
			if (id.equals(FacebookSdk.getApplicationId())) {
				return;
			}
			LoginManager.getInstance().logOut();
		}
		FacebookSdk.setApplicationId(id);
		FacebookSdk.setApplicationName(name);
	}

	public static JSONObject getUserProfile() {
		return userProfile;
	}

	/**
	 * Called directly by requestAction when a token exists, or by LoginCallback after a login.
	 */
	final void executePendingAction() {
		switch (pendingAction) {
			case ACTION_LOGIN:
				// A cached, non-empty profile is reported at once; otherwise it is fetched, and
				// ProfileCallback caches it and then reports.
				if (userProfile == null || userProfile.length() <= 0) {
					Bundle params = new Bundle();
					params.putString("fields", "id,name,email,gender");
					sendGraphRequest("me", params, new ProfileCallback(this));
				} else {
					listener.onLoginResult(true);
				}
				break;
			case ACTION_INVITEABLE:
					Bundle params2 = new Bundle();
					// Asks for up to 1000 friends in a single page; InvitableFriendsCallback reads
					// only this page.
					params2.putInt("limit", 1000);
					params2.putString("fields", "id,name,picture");
					sendGraphRequest("me/invitable_friends", params2, new InvitableFriendsCallback(this));
				break;
			case ACTION_SHARE:
				if (shareDialog == null) {
					shareDialog = new ShareDialog(activity);
					shareDialog.registerCallback(callbackManager, new ShareCallback(this));
				}
				shareDialog.show(new ShareLinkContent.Builder().setContentUrl(Uri.parse(target)).build());
				break;
			case ACTION_INVITE:
				if (gameRequestDialog == null) {
					gameRequestDialog = new GameRequestDialog(activity);
					gameRequestDialog.registerCallback(callbackManager, new InviteCallback(this));
				}
				// The message is the invite string resource formatted with the app name, and
				// target is passed as the request recipient.
				gameRequestDialog.show(new GameRequestContent.Builder().setMessage(String.format(activity.getString(R.string.invite), activity.getString(R.string.app_name))).setTo(target).build());
				break;
			default:
				break;
		}
		// Reset as soon as the action has started; results arrive later through the registered
		// callbacks, which do not read this field.
		pendingAction = FacebookAction.ACTION_NONE;
	}

	/**
	 * Can be called again with a new activity. The config is read again on every call, but SDK
	 * setup and callback registration happen only on the first call where the main id and name are
	 * present.
	 */
	public final void init(Activity activity) {
		if (activity != this.activity) {
			gameRequestDialog = null;
			shareDialog = null;
		}
		this.activity = activity;
		AppConfig.init(this.activity);
		appId = AppConfig.getString("facebook");
		appName = AppConfig.getString("facebook-name");
		inviteAppId = AppConfig.getString("facebook-invite");
		inviteAppName = AppConfig.getString("facebook-invite-name");
		// An invite id shorter than 5 characters, an empty invite name, or an invite id equal to
		// the main id blanks the invite id, so requestAction then uses the main app for every
		// action.
		if (inviteAppId.length() < 5 || inviteAppName.length() <= 0 || inviteAppId.equals(appId)) {
			inviteAppId = "";
		}
		sdkReady = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appName);
		if (!sdkReady || callbackManager != null) {
			return;
		}
		initSdk(appId, appName);
		// initSdk sets the id and name before sdkInitialize, so the SDK starts under the main app.
		FacebookSdk.sdkInitialize(this.activity.getApplicationContext());
		LoginManager.getInstance().setDefaultAudience(DefaultAudience.EVERYONE);
		callbackManager = CallbackManager.Factory.create();
		LoginManager.getInstance().registerCallback(callbackManager, new LoginCallback(this));
	}

	public final void setListener(JsCallback listener) {
		this.listener = listener;
	}

	public final void invite(String recipients) {
		requestAction(FacebookAction.ACTION_INVITE, recipients);
	}

	public final void share(String url) {
		requestAction(FacebookAction.ACTION_SHARE, url);
	}

	/**
	 * When unconfigured it shows a toast; requestAction then stores the action and returns without
	 * contacting Facebook.
	 */
	public final void login() {
		if (!sdkReady) {
			Toast.makeText(activity, "Facebook is invalid", Toast.LENGTH_LONG).show();
		}
		requestAction(FacebookAction.ACTION_LOGIN, null);
	}

	public final void logout() {
		if (!sdkReady) {
			return;
		}
		if (FacebookSdk.isInitialized()) {
			LoginManager.getInstance().logOut();
		}
		// Clearing the cache makes the next login fetch the profile again instead of reporting the
		// old one.
		userProfile = null;
	}

	public final void queryInvitableFriends() {
		requestAction(FacebookAction.ACTION_INVITEABLE, null);
	}

	/**
	 * App events are logged under the main app id, even while the SDK is switched to the invite
	 * id.
	 */
	public final void onResume() {
		if (sdkReady) {
			AppEventsLogger.activateApp(activity, appId);
		}
	}

	public final void onPause() {
		if (sdkReady) {
			AppEventsLogger.deactivateApp(activity);
		}
	}
}
