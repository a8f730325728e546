/*
 * Compresses strings to bytes and back in two independent formats. zipString and unzipString use a
 * one-entry ZIP archive, while deflate and inflate use raw Deflater and Inflater data. Text is
 * encoded and decoded with CHARSET_NAME, so both sides of a pair must agree on it, and deflate and
 * inflate must be given the same nowrap value. Errors are printed and turned into null results.
 */
package com.syvetor.base.utils;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * Charset name used for every string-to-byte conversion in both directions.
     */
    public static final String CHARSET_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Zip压缩字符串
     *
     * @param str 要压缩的字符串
     * @return 压缩后的字节数组
     */
    public static byte[] zipString(String str) {
        // Null or empty input returns null, so an empty string does not come back from unzipString
        // as empty.
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        ByteArrayOutputStream out0 = null;
        ZipOutputStream out = null;
        try {
            out0 = new ByteArrayOutputStream();
            out = new ZipOutputStream(out0);
            ZipEntry e = new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
            out.putNextEntry(e);
            out.write(str.getBytes(CHARSET_NAME));
            out.closeEntry();

        } catch (IOException e){
            e.printStackTrace();
            return null;
        }finally{
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }

        // Read only after the finally block has closed the ZipOutputStream, because closing writes
        // the archive's trailing directory; reading earlier would give an incomplete archive.
        return out0.toByteArray();
    }
    /**
     * Zip解压字节数据
     *
     * @return 解压后的字符串
     */
    public static String unzipString(byte[] zipByte) {
        if (zipByte == null) {
            return null;
        }

        ZipInputStream zin = null;
        String result = null;
        ByteArrayInputStream in = null;
        ByteArrayOutputStream bot=null;
        try {
            bot=new ByteArrayOutputStream();
            in = new ByteArrayInputStream(zipByte);
            zin = new ZipInputStream(in);
            // Only the first entry is read; the loop below copies its bytes in 1024-byte chunks
            // until read reports -1.
            zin.getNextEntry();
            int len = 0;
            byte[] buffer = new byte[1024];
            while((len = zin.read(buffer)) != -1)
            {
                bot.write(buffer, 0, len);
            }
            result=bot.toString(CHARSET_NAME);
        } catch (IOException e ){
            e.printStackTrace();
            return null;
        }finally{
            if (zin != null ) {
                try {
                    zin.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(bot!=null){
                try {
                    bot.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Zlib压缩字符串
     *
     * @param str 要压缩的字符串
     * @return 压缩后的字节数组
     */
    public static byte[] deflate(String str,int level,boolean nowrap) {

        byte[] zipByte = null;
        if(TextUtils.isEmpty(str)){
            return null;
        }
            try {
                byte[] bytes=str.getBytes(CHARSET_NAME);
                int ageLenth = bytes.length;
                // The output buffer is sized from the input length: 100 bytes give 100 + 10 + 25 =
                // 135 bytes, and Arrays.copyOf later trims it to the length deflate reports.
                int maxLength = ageLenth + 10 + (int) Math.ceil(ageLenth * 0.25F);//计算压缩后的最大长度
                zipByte = new byte[maxLength];
                Deflater compresser = new Deflater(level,nowrap);
                compresser.setInput(bytes);
                // finish() before deflate marks the input as complete, so one deflate call can
                // emit the final block; end() then releases the native resources.
                compresser.finish();
                int compressLength = compresser.deflate(zipByte);
                compresser.end();
                zipByte = Arrays.copyOf(zipByte, compressLength);
            } catch (IOException e) {
                zipByte=null;
                e.printStackTrace();
            }

        return zipByte;
    }

    /**
     * Zlib解压字节数据
     *
     * @param zipByte
     * @return 解压后的字符串
     */
    public static String inflate(byte[] zipByte,int level,boolean nowrap) {

        String result = null;
        if(zipByte!=null){
            try {
                Inflater decompresser = new Inflater(nowrap);
                decompresser.setInput(zipByte);
                // Chunk size for each inflate call; the output stream grows to hold however many
                // chunks are produced.
                int resultLength = 2955;//每次解压的块长度
                 byte[] age = new byte[resultLength];
                ByteArrayOutputStream bot = new ByteArrayOutputStream();
                // 解压缩数据，直到全部解出
                while (!decompresser.finished() && (resultLength = decompresser.inflate(age)) > 0) {
                    // The loop stops once the stream is finished or inflate returns 0, which also
                    // happens when more input or a preset dictionary is needed; whatever was
                    // produced so far is decoded.
                    bot.write(age, 0, resultLength);
                }
                decompresser.end();
                result = bot.toString(CHARSET_NAME);
            } catch (Exception e) {
                e.printStackTrace();
                // A DataFormatException from corrupt data lands here along with any other
                // exception and yields null.
                result=null;
            }
        }
        return result;
    }
}
