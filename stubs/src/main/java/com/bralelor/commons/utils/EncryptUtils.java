/*
 * Stand-in for EncryptUtils of the maker's commons library, which no registry serves.
 * Only the member that this library calls is here.
 */
package com.bralelor.commons.utils;

import cn.hutool.crypto.SecureUtil;

import java.nio.charset.StandardCharsets;

public class EncryptUtils {

    /**
     * AES-decrypts Base64 text with the 16-byte key held in the system property aes.key.
     *
     * @param data Base64 text
     * @return the plain text, as a String
     */
    public static Object aesDecrypt(Object data) {
        byte[] key = System.getProperty("aes.key").getBytes(StandardCharsets.UTF_8);
        return SecureUtil.aes(key).decryptStr((String) data);
    }
}
