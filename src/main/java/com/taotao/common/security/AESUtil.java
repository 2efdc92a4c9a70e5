/*
 * Encrypts and decrypts strings with AES in CBC mode with ISO 10126 padding, using the key and IV
 * held in the two static fields. Encrypt returns the ciphertext as Base64 text and Decrypt
 * reverses that path. Both return null when the key is null or not 16 characters. Decrypt also
 * turns any other failure into null, while Encrypt lets exceptions propagate.
 */
package com.taotao.common.security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class AESUtil {

    /**
     * Its UTF-8 bytes become the CBC IV, which must be exactly 16 bytes (the AES block size) or
     * cipher.init throws.
     */
    private static String iv = "";//偏移量

    /**
     * The length check counts characters, not bytes, so a 16-character key with non-ASCII
     * characters encodes to more than 16 bytes and is rejected when the cipher is initialised.
     */
    private static String key = "";//密钥key;

    public static String Encrypt(String sSrc) throws Exception {
        if (key == null) {
            System.out.print("");
            return null;
        }
        // 判断Key是否为16位
        if (key.length() != 16) {
            System.out.print("");
            return null;
        }
        byte[] raw = key.getBytes("UTF-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // ISO 10126 fills padding with random bytes before the count byte, so encrypting the same
        // text twice may give different final blocks.
        Cipher cipher = Cipher.getInstance("AES/CBC/Iso10126Padding");
        IvParameterSpec iv = new IvParameterSpec(AESUtil.iv.getBytes("UTF-8"));//使用CBC模式，需要一个向量iv
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(sSrc.getBytes("UTF-8"));

        return new String(Base64.encodeBase64(encrypted), "UTF-8");//此处使用BASE64做转码功能
    }

    // 解密
    public static String Decrypt(String sSrc) throws Exception {
        try {
            if (key == null) {

                System.out.print("");
                return null;
            }

            // 判断Key是否为16位
            if (key.length() != 16) {
                System.out.print("");
                return null;
            }
            byte[] raw = key.getBytes("UTF-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/Iso10126Padding");
            IvParameterSpec iv = new IvParameterSpec(AESUtil.iv.getBytes("UTF-8"));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] encrypted1 = Base64.decodeBase64(sSrc.getBytes("UTF-8"));//先用base64解码
            try {
                // A wrong key or truncated input typically fails here with a padding or block-size
                // error, which is printed and turned into null.
                byte[] original = cipher.doFinal(encrypted1);
                String originalString = new String(original, "UTF-8");
                return originalString;
            } catch (Exception e) {
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception ex) {
            System.out.println(ex.toString());
            return null;
        }
    }
}
