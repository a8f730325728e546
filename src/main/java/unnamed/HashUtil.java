/*
 * Computes message digests and turns them into hex strings, both for whole files and for strings.
 * The algorithm name is decoded at each call. hashFile maps the file into memory and formats the
 * digest with String.format. hashString digests the string's bytes and formats them with
 * bytesToHex, which builds two characters per byte from the HEX_DIGITS table through byteToHex.
 * Errors are printed and not thrown.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtil {

    public static String hashFile(File file) {
        long startTime = System.currentTimeMillis();
        String fileHash = null;
        FileInputStream in = null;

        try {
            in = new FileInputStream(file);
            // Maps the whole file read-only from offset 0 to file.length(), so the digest sees the
            // file's bytes as they are at the moment of mapping.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            digest.update(byteBuffer);
            BigInteger bi = new BigInteger(1, digest.digest());
            // Signum 1 makes BigInteger read the digest as positive. The width is twice the digest
            // length, so a 16-byte digest gives "%032x", which keeps leading zeros (a digest
            // starting 0x0A yields "0a...").
            fileHash = String.format("%0" + digest.getDigestLength() * 2 + "x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing happens in finally so that the stream is released on both the success and
            // the error path.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileHash;
    }

    public static String hashString(String str) {
        long startTime = System.currentTimeMillis();
        String fileHash = null;

        try {
            // When hashing fails after this point, the copy of the input is returned
            fileHash = new String(str);
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            fileHash = bytesToHex(digest.digest(fileHash.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileHash;
    }

    /**
     * Produces exactly two table entries per byte in array order. An empty array gives an empty
     * string.
     */
    public static String bytesToHex(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        final StringBuffer sb = new StringBuffer();

        for (int k = 0; k < bytes.length; ++k) {
            sb.append(byteToHex(bytes[k]));
        }

        final String s = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Indexed by a 4-bit value 0 to 15, one entry per possible nibble. byteToHex relies on it
     * having all 16 entries.
     */
    private final static String[] HEX_DIGITS = new String[]{
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
    };

    private static String byteToHex(byte b) {
        long startTime = System.currentTimeMillis();
        // Java bytes are signed, so negative values are shifted into 0 to 255. For example, 0xAB
        // is -85, which becomes 171 and then splits into d1 = 10 and d2 = 11.
        int i = b;
        if (i < 0) {
            i += 256;
        }

        int d1 = i / 16;
        int d2 = i % 16;
        final String s = (HEX_DIGITS[d1] + HEX_DIGITS[d2]);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135857052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
};
