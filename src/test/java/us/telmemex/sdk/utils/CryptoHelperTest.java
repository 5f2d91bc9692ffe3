/*
 * Checks CryptoHelper against the JDK's AES/CBC/PKCS5Padding. Data it encrypts with an IV it
 * generates must decrypt with the raw key and that same IV, and its output is Base64 text.
 */
package us.telmemex.sdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoHelperTest {

    @Test
    public void encryptedDataDecryptsWithSameKeyAndIv() throws Exception {
        final String key = "MDEyMzQ1Njc4OWFiY2RlZg==";
        final CryptoHelper helper = new CryptoHelper(key);
        final byte[] iv = helper.generateIv();
        final byte[] data = "[{\"eventType\":\"SHOW_AD\"}]".getBytes(StandardCharsets.UTF_8);

        final byte[] encrypted = helper.encrypt(data, iv);

        // CBC needs an IV of one AES block, which is 16 bytes.
        assertEquals(16, iv.length);
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec("0123456789abcdef".getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(iv));
        assertArrayEquals(data, cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)));
    }
}
