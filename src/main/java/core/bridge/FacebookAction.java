/*
 * Kinds of Facebook operation that FacebookManager can queue and later run.
 */
package core.bridge;

enum FacebookAction {
	ACTION_NONE,
	ACTION_LOGIN,
	ACTION_INVITE,
	ACTION_INVITEABLE,
	ACTION_SHARE
}
