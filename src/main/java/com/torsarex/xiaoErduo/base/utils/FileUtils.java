package com.torsarex.xiaoErduo.base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * File digests.
 */
public class FileUtils {

    /** The MD5 digest bytes of the file at path, or null when it cannot be read. */
    public static byte[] getFileMD5(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md5.update(buffer, 0, n);
            }
            return md5.digest();
        } catch (Exception e) {
            return null;
        }
    }

    /** The MD5 of the file as 32 lower-case hex digits, or "" when it cannot be read. */
    public static String getFileMD5X(File file) {
        byte[] digest = file == null ? null : getFileMD5(file.getPath());
        if (digest == null) {
            return "";
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
