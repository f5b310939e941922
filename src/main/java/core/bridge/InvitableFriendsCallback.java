/*
 * Turns the invitable-friends response into a flat array for the listener, or sends null on a
 * Graph error or when the JSON does not have the expected shape.
 */
package core.bridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class InvitableFriendsCallback implements JsonCallback {
	final FacebookManager manager;

	InvitableFriendsCallback(FacebookManager fbManager) {
		manager = fbManager;
	}

	@Override
	public final void onCancel() {
		manager.listener.onArrayResult(null);
	}

	@Override
	public final void onJsonResult(JSONObject data) {
		try {
			JSONArray friends = data.getJSONArray("data");
			for (int index = 0; index < friends.length(); index++) {
				JSONObject friend = friends.getJSONObject(index);
				// Moves picture.data.url to a top-level image field, so {id, name,
				// picture:{data:{url:U}}} becomes {id, name, image:U}; entries are changed in
				// place.
				friend.put("image", friend.getJSONObject("picture").getJSONObject("data").getString("url"));
				friend.remove("picture");
			}
			manager.listener.onArrayResult(friends);
		} catch (JSONException e) {
			onCancel();
		}
	}
}
