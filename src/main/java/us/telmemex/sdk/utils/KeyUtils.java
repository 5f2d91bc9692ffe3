package us.telmemex.sdk.utils;

import android.util.Base64;

public final class KeyUtils {

    private KeyUtils() {
    }

    /**
     * The API key is the Base64 text of the app's AES key (16, 24 or 32 bytes).
     */
    public static byte[] decode(final String key) {
        // Base64.DEFAULT accepts line breaks; malformed Base64 throws IllegalArgumentException.
        return Base64.decode(key, Base64.DEFAULT);
    }
}
