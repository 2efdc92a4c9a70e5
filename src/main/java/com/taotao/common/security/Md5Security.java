/*
 * Hashes a string's UTF-8 bytes with a MessageDigest and returns the digest as lowercase hex, two
 * characters per byte.
 */
package com.taotao.common.security;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Security {

	public static String getMD5(String str) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("");
			messageDigest.update(str.getBytes("UTF-8"));
			byte[] byteArray = messageDigest.digest();
			StringBuffer md5StrBuff = new StringBuffer();
			for (int i = 0; i < byteArray.length; i++) {
				// Masking with 0xFF maps the signed byte to 0–255, for example -1 to "ff", and
				// single digits get a leading zero, for example 0x0A becomes "0a".
				if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
					md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
				else
					md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
			}
			return md5StrBuff.toString();
		} catch (NoSuchAlgorithmException e) {
			// Lookup or encoding failures return an empty string instead of throwing.
			return "";
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

}
