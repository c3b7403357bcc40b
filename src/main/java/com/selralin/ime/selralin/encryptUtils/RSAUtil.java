/*
 * RSA helpers that turn Base64 key strings into key objects, encrypt text to Base64 ciphertext and
 * decrypt it back, generate Base64-encoded key pairs, and persist one public key string in the
 * "AES_SP" preferences file. The public String methods Base64-decode their inputs, call
 * loadPublicKey or loadPrivateKey, then hand the bytes to the private byte[] overloads that run
 * the Cipher. createRSAkey emits keys in the X.509 and PKCS#8 encodings those loaders expect, so
 * its map values can be passed straight back in. The encrypt and decrypt paths report failure as
 * null rather than an exception.
 */
package com.selralin.ime.selralin.encryptUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;

public class RSAUtil {
    /**
     * Same text as RSA_KEYPAIR_PUBLIC_KEY and as the preference key used by getRsaPublicKey and
     * saveRsaPublicKey.
     */
    public static final String RSA_PUBLIC_KEY = "rsaPublicKey";
    public static final String RSA_KEYPAIR_PUBLIC_KEY = "rsaPublicKey";
    public static final String RSA_KEYPAIR_PRIVATE_KEY = "rsaPrivateKey";
    /**
     * Decryption uses this transformation and encryption uses RSA_JAVA; both specify PKCS#1 v1.5
     * padding.
     */
    private static String RSA_ANDROID = "RSA/ECB/PKCS1Padding";
    private static String RSA_JAVA = "RSA/None/PKCS1Padding";

    /**
     * RSA encrypt
     *
     * @param clearText
     * @param rsaPublicKey64Str
     * @return encrypted string
     */
    public static String encryptData(String clearText, String rsaPublicKey64Str) {
        String outStr = null;
        try {
            // Text becomes bytes in the platform default charset, and decryptData rebuilds it with
            // new String(byte[]), so a round trip relies on both sides sharing that charset.
            byte[] data = clearText.getBytes();
            /*这里获取生成公钥的base64 字符串，就是java 方法生成key的 getEncoded方法获取*/
            PublicKey publicKey = loadPublicKey(rsaPublicKey64Str);
            byte[] rsaencpyt = encryptData(data, publicKey);
            return new String(Base64.encodeBase64(rsaencpyt));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when some step threw; the exception is printed and null returned.
        return outStr;
    }

    /**
     * Returns null instead of throwing when Cipher lookup, init or doFinal fails. With PKCS#1
     * padding, doFinal accepts at most the key size in bytes minus 11, e.g. 117 bytes for a
     * 1024-bit key, so longer input fails here.
     */
    private static byte[] encryptData(byte[] data, PublicKey publicKey) throws Exception {
        byte[] cipherData = null;
        try {
            Cipher c = Cipher.getInstance(RSA_JAVA);
            c.init(Cipher.ENCRYPT_MODE, publicKey);
            cipherData = c.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipherData;
    }

    /**
     * RSA 解密
     *
     * @param encrypted64Str
     * @param priKey64Str
     * @return
     */
    public static String decryptData(String encrypted64Str, String priKey64Str) {
        String outStr = null;
        byte[] cipherData = null;
        try {
            // 因为RSA 加密后得对byte数组进行base64 运算的 ，所以这里base64 解码
            byte[] encryptedData = Base64.decodeBase64(encrypted64Str.getBytes());
            PrivateKey privateKey = loadPrivateKey(priKey64Str);
            // If the inner call returned null, new String throws NullPointerException, which the
            // catch below turns into a null result; a null or malformed key string ends the same
            // way.
            cipherData = decryptData(encryptedData, privateKey);
            return new String(cipherData);
        } catch (Exception e) {
            return outStr;
        }
    }

    private static byte[] decryptData(byte[] encryptedData, PrivateKey privateKey) throws Exception {

        byte[] cipherData = null;
        try {
            Cipher cipher = Cipher.getInstance(RSA_ANDROID);
            // ENCRYPT_MODE 表示 加密， DECRYPT_MODE 表示 解密
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            cipherData = cipher.doFinal(encryptedData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cipherData;
    }

    /**
     * Expects Base64 of an X.509 SubjectPublicKeyInfo, the form RSAPublicKey.getEncoded() yields.
     * Each failure is rethrown as a plain Exception whose message names the cause; a null argument
     * surfaces as the NullPointerException from getBytes().
     */
    public static PublicKey loadPublicKey(String publicKeyStr) throws Exception {
        try {
            byte[] buffer = Base64.decodeBase64(publicKeyStr.getBytes());
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            return (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }

    /**
     * Mirror of loadPublicKey for Base64 PKCS#8 private keys, the form RSAPrivateKey.getEncoded()
     * yields.
     */
    public static PrivateKey loadPrivateKey(String privateKeyStr) throws Exception {
        try {
            byte[] buffer = Base64.decodeBase64(privateKeyStr.getBytes());
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("私钥非法");
        } catch (NullPointerException e) {
            throw new Exception("私钥数据为空");
        }
    }

    public static Map<String, String> createRSAkey() {
        // Keys are 1024 bits; the map holds the Base64 public key under RSA_KEYPAIR_PUBLIC_KEY and
        // the Base64 private key under RSA_KEYPAIR_PRIVATE_KEY.
        KeyPair key = generateRSAKeyPair(1024);
        // 得到公钥字符串
        RSAPublicKey rsaPublicKey = (RSAPublicKey) key.getPublic();
        byte[] code = rsaPublicKey.getEncoded();
        byte[] publicByte = Base64.encodeBase64(code);
        // 得到私钥字符串
        RSAPrivateKey rsaPrivateKey = (RSAPrivateKey) key.getPrivate();
        byte[] pricode = rsaPrivateKey.getEncoded();
        byte[] privateByte = Base64.encodeBase64(pricode);

        String publicKey = new String(publicByte);
        String privateKey = new String(privateByte);
        Map<String, String> map = new HashMap<String, String>();
        map.put(RSA_KEYPAIR_PUBLIC_KEY, publicKey);
        map.put(RSA_KEYPAIR_PRIVATE_KEY, privateKey);
        Log.i("test", "public = " + publicKey);
        return map;
    }

    /**
     * Generate RSA key pairs
     *
     * @param keyLength
     * @return
     */
    private static KeyPair generateRSAKeyPair(int keyLength) {
        // Returns null when no RSA provider is available.
        try {
            KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
            kpg.initialize(keyLength);
            return kpg.genKeyPair();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when saveRsaPublicKey has never stored a value, unlike
     * ImePreferences.getString, which falls back to an empty string.
     */
    public static String getRsaPublicKey(Context context) {
        String RsaPublicKey = context.getSharedPreferences("AES_SP", Context.MODE_PRIVATE).getString("rsaPublicKey", null);
        return RsaPublicKey;
    }

    /**
     * Save Public Key to SP
     *
     * @param context
     * @param rsaPublicKey
     */
    public static void saveRsaPublicKey(Context context, String rsaPublicKey) {
        SharedPreferences sp = context.getSharedPreferences("AES_SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("rsaPublicKey", rsaPublicKey);
        editor.commit();
        Log.i("saveRsaPublicKey", "save " + rsaPublicKey);
    }
}
