/*
 * Runs Robolectric JUnit checks on the package's byte compressor, payload cipher, AES helper,
 * hashes, text and URL helpers, reflection reader, JSON serializer and number helpers. Each test
 * builds its own input locally, mostly through repeated(), and asserts either a round trip back to
 * that input or a fixed result.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvetor.business.utils.StringExtractor;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Codecs, ciphers, hashes and text helpers of the unnamed package (hidden literals are "" at run time). */
@RunWith(RobolectricTestRunner.class)
public class UtilsCodecTest {

    /**
     * Builds 300 entries "coin-N," with N cycling 0 to 4, so only five distinct tokens repeat;
     * each entry is 7 ASCII characters, giving 2100 bytes, the same count in UTF-8.
     */
    private static byte[] repeated() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 300; i++) {
            text.append("coin-").append(i % 5).append(',');
        }
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void byteCipherRoundTripShrinksRepeatedBytes() {
        byte[] plain = repeated();
        byte[] packed = ByteCipher.compress(plain, 1);
        // Text built from five repeating tokens has to come out smaller than its 2100 input bytes.
        assertTrue(packed.length < plain.length);
        assertEquals(plain.length, ByteCipher.readOriginalSize(packed));
        // The stored compressed size equals the whole packed array's length, not the length of
        // some inner section.
        assertEquals(packed.length, ByteCipher.readCompressedSize(packed));
        assertArrayEquals(plain, ByteCipher.decompress(packed));
    }

    @Test
    public void byteCipherStoresIncompressibleBytesAsTheyAre() {
        // Seven unrelated bytes, including the extreme value -128, leave nothing to shrink, yet
        // the round trip must still give them back unchanged.
        byte[] plain = {7, -3, 90, 1, 44, -128, 12};
        assertArrayEquals(plain, ByteCipher.decompress(ByteCipher.compress(plain, 1)));
        // An empty input must also survive the round trip as an empty array.
        assertArrayEquals(new byte[0], ByteCipher.decompress(ByteCipher.compress(new byte[0], 1)));
    }

    @Test
    public void payloadCipherRoundTripAndHiddenCharset() {
        byte[] plain = repeated();
        // The byte-level pair must be exact inverses on the 2100-byte sample.
        assertArrayEquals(plain, PayloadCipher.decrypt(PayloadCipher.encrypt(plain)));
        // the text forms name their charset by a hidden literal, so they give up
        assertNull(PayloadCipher.encryptToBase64("abc"));
        // The Base64 here is valid (flag 0 is DEFAULT) and wraps real ciphertext, so the null
        // comes from the text path itself and not from bad input.
        assertNull(PayloadCipher.decryptFromBase64(android.util.Base64.encodeToString(PayloadCipher.encrypt(plain), 0)));
    }

    @Test
    public void aesCryptoRefusesBadKeysAndTheHiddenCipher() {
        // Every refusal comes back as an empty string rather than null or an exception, so callers
        // test for "".
        assertEquals("", AesCrypto.encrypt(null, "100"));
        assertEquals("", AesCrypto.encrypt("short", "100"));
        // Even a 16-character key, the length of an AES-128 key, still yields "".
        assertEquals("", AesCrypto.encrypt("0123456789abcdef", "100"));
        assertEquals("", AesCrypto.decrypt("AAAA", "0123456789abcdef"));
        assertEquals("", AesCrypto.decrypt("AAAA", null));
    }

    @Test
    public void hashesFallBackWhenTheAlgorithmIsHidden() throws Exception {
        // the digest name is hidden: hashString hands back the input, hashFile gives nothing
        assertEquals("price", HashUtil.hashString("price"));
        // A real three-byte file, so the null from hashFile below cannot come from a missing path.
        java.io.File file = java.io.File.createTempFile("hash", ".txt");
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        assertNull(HashUtil.hashFile(file));
        assertEquals("", HashUtil.bytesToHex(new byte[]{0x0f, (byte) 0xa0}));
    }

    @Test
    public void transformTurnsCamelCaseKeysIntoSnakeCase() {
        // Each uppercase letter turns into an underscore plus its lowercase form, so "adEcpmValue"
        // gives "ad_ecpm_value"; an empty key stays empty.
        assertEquals("user_id", TransformUtils.transform("userId"));
        assertEquals("ad_ecpm_value", TransformUtils.transform("adEcpmValue"));
        assertEquals("", TransformUtils.transform(""));
    }

    @Test
    public void mergeQueryParamsAppendsMissingOnes() {
        // LinkedHashMap keeps b before c, which fixes the order of the appended pairs in the
        // expected URL.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("b", "3");
        params.put("c", "x y");
        // Keys absent from the URL are appended after the existing a=1, and the space in "x y" is
        // encoded as %20 rather than +.
        assertEquals("http://h/p?a=1&b=3&c=x%20y", UrlParamUtils.mergeQueryParams("http://h/p?a=1", params));
        // an empty value is replaced, not appended a second time (the pattern's hidden parts are "")
        assertEquals("http://h/p?b3=",
                UrlParamUtils.mergeQueryParams("http://h/p?b=", Collections.singletonMap("b", "3")));
        // a present one is replaced, a dollar sign taken as it is (the pattern's hidden parts are "")
        assertEquals("http://h/p?a$1=1",
                UrlParamUtils.mergeQueryParams("http://h/p?a=1", Collections.singletonMap("a", "$1")));
    }

    @Test
    public void reflectionReadsDeclaredFieldsOnly() {
        StringPair pair = new StringPair("id", "name");
        // Reads the declared field by name; an unknown name or a null class gives null rather than
        // throwing.
        assertEquals("name", ReflectionUtils.getFieldValue(pair, StringPair.class, "second"));
        assertNull(ReflectionUtils.getFieldValue(pair, StringPair.class, "third"));
        assertNull(ReflectionUtils.getFieldValue(pair, null, "first"));
    }

    @Test
    public void fastJsonRoundTripOfTheActionBarMenu() {
        ContentChild child = new ContentChild();
        child.setTitle("Help");
        child.setRouteUrl("/help");
        ContentItem info = new ContentItem();
        info.setTitle("icon.png");
        info.setChildren(new ArrayList<>(Collections.singletonList(child)));
        ContentGroup group = new ContentGroup();
        group.setInfo(info);
        // The same child sits both in info's children and in items, and the asserts read it back
        // along each path, so both must survive serialization.
        group.setItems(new ArrayList<>(Collections.singletonList(child)));
        FastJsonSerializer json = new FastJsonSerializer();
        ContentGroup back = json.json2Object(json.object2Json(group), ContentGroup.class);
        assertEquals("/help", back.getItems().get(0).getRouteUrl());
        assertEquals("Help", back.getInfo().getChildren().get(0).getTitle());
        assertEquals("icon.png", back.getInfo().getTitle());
    }

    @Test
    public void extractorSkipsSixCharactersAfterTheHiddenMarker() {
        // The result starts six characters into the input: index 6 of "0123456789" is '6', leaving
        // "6789".
        assertEquals("6789", StringExtractor.extractBetweenMarkers("0123456789"));
    }

    @Test
    public void numberUtilsOfTheUnnamedPackage() {
        assertTrue(NumberUtils.isNumeric("12"));
        assertEquals(false, NumberUtils.isNumeric("1a"));
        assertEquals(8, NumberUtils.maxValue(new int[]{3, 8, -1}));
        // With zero tolerance, 2.45 must round up to exactly 2.5.
        assertEquals(2.5, NumberUtils.roundToOneDecimal(2.45), 0);
    }
}
