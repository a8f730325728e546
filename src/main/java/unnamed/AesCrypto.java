/*
 * Helpers that encrypt a string to Base64 text and decrypt it back, using a 16-character key as
 * raw key bytes with a cipher and key algorithm given by decoded constants. Both methods return an
 * empty string on a null key, a key of the wrong length, or any exception from the cipher or
 * codec, so callers cannot tell a failure from an empty result. Note the argument order differs:
 * encrypt takes (key, message) and decrypt takes (message, key).
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.syvetor.vipgift.StringDecoder;

public class AesCrypto {

    public static String encrypt(String key, String message) {
        long startTime=System.currentTimeMillis();if (key == null) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1686135857707L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}return "";
        }
        // The check counts chars, not bytes. A 16-char key with non-ASCII characters yields more
        // than 16 bytes, init then throws, and the catch returns an empty string.
        if (key.length() != 16) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1686135857707L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}return "";
        }
        String encrypt="";
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Here the key bytes come from the default charset, while decrypt uses UTF-8. Both
            // give the same bytes only for keys whose encodings agree, such as plain ASCII.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            // A null message throws NullPointerException here, which the catch turns into an empty
            // string.
            byte[] encryptByte = cipher.doFinal(message.getBytes());
            // Raw ciphertext bytes are not text, so they are Base64-encoded through CodecHelper.
            // decrypt reverses this with the CodecHelper decoder before running the cipher.
            encrypt = CodecHelper.getEncoder().getBase64().encode(encryptByte);
        } catch (Exception e) {
            long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1686135857707L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}return "";
        }
        long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1686135857707L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}return encrypt;
    }


    public static String decrypt(String message, String key) {
        long startTime=System.currentTimeMillis();if (key == null) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1686135857707L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}return "";
        }
        if (key.length() != 16) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1686135857707L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}return "";
        }
        String descrypt="";
        try {
            byte[] encryptByte = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec encryptKey = new SecretKeySpec(encryptByte, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            cipher.init(Cipher.DECRYPT_MODE, encryptKey);   //初始化
            // The message is Base64-decoded first and then decrypted. Input the decoder or cipher
            // rejects throws into the catch, which returns an empty string.
            byte[] original = cipher.doFinal(CodecHelper.getDecoder().decode(message));
            // Plaintext bytes are read as UTF-8, so the round trip gives back the original only if
            // encrypt's default charset matched.
            descrypt = new String(original, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1686135857707L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}return "";
        }
        long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1686135857707L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}return descrypt;
    }
}
