// Stand-in for the outside codec library's ByteEncoder: Base64, handed on to java.util.Base64.
package com.common.util.codec;

import java.util.Base64;

public final class ByteEncoder {
    public static String encodeBytes(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
