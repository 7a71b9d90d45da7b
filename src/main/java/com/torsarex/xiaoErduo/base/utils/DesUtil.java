package com.torsarex.xiaoErduo.base.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES protocol encoding: DES/CBC/PKCS5Padding, the text in UTF-8, the cipher text in Base64.
 * Key and iv strings give their first 8 UTF-8 bytes (a shorter one is padded with zero bytes).
 * <p>
 * key/iv are the current room's (its deskey/desvi) and sign game events. API bodies use the fixed
 * app key below, shared with the server.
 */
public class DesUtil {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String BODY_KEY = "xeApiKey";
    private static final String BODY_IV = "xeApiIv0";

    /** DES key and iv of the room the user is in; null until a room's info is loaded. */
    public static String key;
    public static String iv;

    /**
     * Turns an API body into its JSON text. A body that is already JSON passes unchanged; any other
     * body is Base64 DES cipher text under the app key.
     */
    public static String encodeAll(String body) {
        if (body == null) {
            return null;
        }
        String text = body.trim();
        if (text.isEmpty() || text.startsWith("{") || text.startsWith("[")) {
            return body;
        }
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, BODY_KEY, BODY_IV).doFinal(Base64.decode(text, Base64.DEFAULT)), UTF_8);
        } catch (Exception e) {
            return body;
        }
    }

    /**
     * Signs a game event text with the room key: Base64 of its DES cipher text, or null outside a room.
     */
    public static String encodeStr(String text) {
        if (text == null || key == null || iv == null) {
            return null;
        }
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        DESKeySpec spec = new DESKeySpec(Arrays.copyOf(key.getBytes(UTF_8), 8));
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(spec),
                new IvParameterSpec(Arrays.copyOf(iv.getBytes(UTF_8), 8)));
        return cipher;
    }
}
