package core.bridge;

/**
 * Names of the callback ids that carry Facebook and photo results to the native side.
 */
final class NativeKeys {
    /**
     * Aliases only: each value comes from NativeBridge, so renumbering there changes it here.
     */
    static final int FB_LOGIN = NativeBridge.CALLBACK_ID_1;
    static final int FB_LOGIN_FAILED = NativeBridge.CALLBACK_ID_2;
    static final int FB_SHARE = NativeBridge.CALLBACK_ID_3;
    static final int FB_INVITE = NativeBridge.CALLBACK_ID_5;
    static final int FB_INVITABLE_FRIENDS = NativeBridge.CALLBACK_ID_6;
    static final int PENDING_RESULT = NativeBridge.CALLBACK_ID_7;
}
