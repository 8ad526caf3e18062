/*
 * Returns the MD5 digest of a string as lowercase hex. The string is converted to bytes with the
 * platform default charset.
 */
package com.jalsania.hushuo.util;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
	public static String encode(String string) {
		byte[] hash = encode(string.getBytes());
		StringBuilder sb = new StringBuilder();
		for (byte b : hash) {
			// Pads single-digit bytes, so 0x0a becomes "0a" and not "a".
			if ((b & 0xFF) < 0x10) sb.append("0");
			sb.append(Integer.toHexString(b & 0xFF));
		}
		return sb.toString();
	}
	private static byte[] encode(byte[] source) {
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			ExceptionAopReporter.aspectOf().beforeHandlerException(e);
			return source;
		}
		return md.digest(source);
	}
}
