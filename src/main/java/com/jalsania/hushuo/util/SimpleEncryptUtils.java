/*
 * XOR-chains bytes: the first with the key, and each later one with the previous output byte;
 * decrypt reverses this in place.
 */
package com.jalsania.hushuo.util;

public class SimpleEncryptUtils {

    public static byte[] encrypt(final String src, byte key) {
        final byte[] b = src.getBytes();
        int len = b.length;
        for (int i = 0; i < len; i++) {
            b[i] ^= key;
            key = b[i];
        }
        return b;
    }

    public static String decrypt(final byte[] b, final byte key) {
        int len = b.length;
        // Runs backwards so b[i - 1] is still the encrypted byte; for example, key 5 turns 1,2
        // into 4,6, and this loop restores 1,2.
        for (int i = len - 1; i > 0; i--) {
            b[i] ^= b[i - 1];
        }
        b[0] ^= key;
        return new String(b);
    }

}
