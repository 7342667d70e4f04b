package com.fenvovel;

import com.fenvovel.utils.Logger;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a 128-bit key (AES/ECB/PKCS5Padding), used to hide the user id in the customer chat
 * URL (MyWebClassFragment). The key is this app's own constant below; the chat page must use the
 * same key to read the id back.
 */
public class Aes128 {

    /**
     * 16 bytes = 128 bits.
     */
    private static final String KEY = "fenvovel-chat-k1";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private final SecretKeySpec keySpec;

    public Aes128() {
        keySpec = new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES");
    }

    /**
     * Encrypts the UTF-8 bytes of text. A cipher failure is logged and gives an empty array.
     */
    public byte[] encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            Logger.log(e);
            return new byte[0];
        }
    }

    /**
     * Lower-case hex, two characters per byte, e.g. {0x0f, 0xa0} gives "0fa0".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 0xff;
            out[i * 2] = HEX[value >>> 4];
            out[i * 2 + 1] = HEX[value & 0x0f];
        }
        return new String(out);
    }
}
