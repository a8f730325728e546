/*
 * Computes a message digest over either a file's bytes or a string's bytes and returns it as text.
 * fileDigest maps the file read-only and formats the digest through BigInteger with zero padding.
 * stringDigest hex-encodes the digest through bytesToHex, which looks up two characters per byte
 * in the hexDigits table. Both methods catch every exception and print its stack trace, so callers
 * must handle a failed result.
 */
package com.syvetor.base.utils;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

/**
 * 摘要计算类
 */
public class HashUtils {

    /**
     * 计算文件的摘要
     *
     * @param file 需要计算摘要的文件
     */
    public static String fileDigest(File file) {
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The whole file, from offset 0 to file.length(), is mapped read-only, so the digest
            // reads the file through the mapping rather than through a heap array.
            MappedByteBuffer byteBuffer = in.getChannel().map(
                    FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[0], new byte[]{}));
            md.update(byteBuffer);
            // Signum 1 reads the digest bytes as a non-negative number, so a first byte with its
            // top bit set does not produce a minus sign.
            BigInteger bi = new BigInteger(1, md.digest());
            // The width is twice the digest length, so leading zero bytes survive. A 16-byte
            // digest gives "%032x", and a digest starting 0x00 0x0f prints "000f…" rather than
            // "f…".
            value = String.format("%0" + md.getDigestLength() * 2 + "x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // in is still null if the constructor threw, so close is attempted only on an opened
            // stream. A close failure is only printed, and any value already computed is still
            // returned.
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * 计算字符串cp的摘要
     *
     * @param cp 需要计算摘要的字符串
     */
    public static String stringDigest(String cp) {
        String result = null;

        try {
            // result is set before the digest work. If getInstance or digest throws, the method
            // returns this copy of cp rather than null. A null cp throws here, so null is
            // returned.
            result = new String(cp);
            // 生成摘要计算实例
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[0], new byte[0]));
            // getBytes uses the platform default charset, so for non-ASCII characters the digest
            // depends on the device's default encoding.
            result = bytesToHex(md.digest(result.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * Two table characters are appended per byte, in array order. An empty array yields an empty
     * string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer hexStr = new StringBuffer();
        //把数组每一字节换成16进制连成字符串
        for (int i = 0; i < bytes.length; i++) {
            hexStr.append(byteToHex(bytes[i]));
        }
        return hexStr.toString();
    }

    /**
     * Sixteen entries, indexed by a 4-bit value from 0 to 15 in byteToHex.
     */
    private static final String[] hexDigits = {
            StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]),StringDecoder.decode(new byte[0], new byte[0]),
            StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]),
            StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]),
            StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]),
            StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]),StringDecoder.decode(new byte[0], new byte[0]),
            StringDecoder.decode(new byte[0], new byte[0])};

    private static String byteToHex(byte b) {
        // Adding 256 to a negative byte maps it into the range 0..255. For example, b = -1 gives n
        // = 255, then d1 = 15 and d2 = 15, so the last table entry is used twice. b = 42 gives d1
        // = 2 and d2 = 10.
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }


}
