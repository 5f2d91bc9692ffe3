/*
 * Mixes JSON helpers with AES encryption. The static putValue recursively turns lists,
 * string-keyed maps, nulls and JsonConvertible values into org.json structures, and optString and
 * getJsonObject read values with null handling. An instance holds a key decoded by KeyUtils and a
 * SecureRandom. Callers get a 16-byte IV from generateIv and pass it with the data to encrypt,
 * which returns AES/CBC ciphertext as Base64 bytes without the IV, so callers must keep the IV to
 * decrypt.
 */
package us.telmemex.sdk.utils;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import us.telmemex.sdk.model.JsonConvertible;

public class CryptoHelper {
    private final byte[] key;
    private final SecureRandom random;

    public static void putValue(final JSONObject o, final String key, final Object value) throws JSONException {
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object v : (List<?>)value) {
                // List elements are not passed back through putValue, so only JsonConvertible
                // elements are converted; all other elements go straight to JSONArray.put.
                if (v instanceof JsonConvertible) {
                    array.put(((JsonConvertible)v).toJson());
                } else {
                    array.put(v);
                }
            }
            o.put(key, array);
        } else if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<String, Object> e : ((Map<String, Object>)value).entrySet()) {
                putValue(object, e.getKey(), e.getValue());
            }
            o.put(key, object);
        } else if (value == null) {
            // JSONObject.NULL is needed because putting a Java null would remove the key instead
            // of storing a JSON null.
            o.put(key, JSONObject.NULL);
        } else if (value instanceof JsonConvertible) {
            o.put(key, ((JsonConvertible)value).toJson());
        } else {
            o.put(key, value);
        }
    }

    public static String optString(final JSONObject obj, final String key) throws JSONException {
        // An absent key and an explicit JSON null both yield null here.
        if (!obj.isNull(key)) {
            return obj.getString(key);
        }
        return null;
    }

    public static JSONObject getJsonObject(final JSONObject obj, final String key) throws JSONException {
        final JSONObject res = obj.getJSONObject(key);
        if (res == null) {
            throw new IllegalStateException(key + " is null in json");
        }
        return res;
    }

    public CryptoHelper(final String key) {
        this.random = new SecureRandom();
        this.key = KeyUtils.decode(key);
    }

    public byte[] encrypt(final byte[] data, final byte[] iv) {
        try {
            final SecretKeySpec skeySpec = new SecretKeySpec(this.key, "AES");
            final IvParameterSpec ivSpec = new IvParameterSpec(iv);
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
            // Base64.DEFAULT wraps lines in the output.
            return Base64.encode(cipher.doFinal(data), Base64.DEFAULT);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public byte[] generateIv() {
        // 16 bytes matches the AES block size, which CBC requires as the IV length.
        final byte[] iv = new byte[16];
        this.random.nextBytes(iv);
        return iv;
    }
}
