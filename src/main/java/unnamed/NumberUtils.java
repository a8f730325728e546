/*
 * Static number helpers: a digit check, byte-size formatting that divides by 1024 one unit at a
 * time, an array maximum, fixed-pattern formatting, and one-decimal rounding. The unit suffixes
 * and format patterns come from StringDecoder.decode, so the exact text of the results depends on
 * those strings.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;

public class NumberUtils {
    /**
     * Character.isDigit accepts any Unicode digit. An empty string passes the loop and returns
     * true, while a sign or a decimal point returns false.
     */
    public static boolean isNumeric(String str) {
        long startTime = System.currentTimeMillis();
        if (str == null) {
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Divides by 1024 until the value drops below 1.0 in some unit, then rounds it half-up to
     * length decimals and appends that unit's suffix. For example, 1536 gives kb 1.5, which with
     * length 2 becomes "1.50" plus the suffix. Values under 1024, including negatives, return the
     * raw double's text, such as "512.0".
     */
    public static String formatSize(double size,int length) {
        long startTime = System.currentTimeMillis();
        double kb = size / 1024;
        if (kb < 1.0) {
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double mb = kb / 1024;

        if (mb < 1.0) {
            // Going through Double.toString rounds the short decimal form, so 1.5 is treated as
            // exactly 1.5 and not as its binary expansion.
            BigDecimal value = new BigDecimal(Double.toString(kb));
            BigDecimal level = value.setScale(length, BigDecimal.ROUND_HALF_UP);// 四舍五入
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return level.toPlainString() +  StringDecoder.decode(new byte[]{}, new byte[]{}) ;
        }

        double gb = mb / 1024;

        if (gb < 1.0) {
            BigDecimal value = new BigDecimal(Double.toString(mb));

            BigDecimal level = value.setScale(length, BigDecimal.ROUND_HALF_UP);// 四舍五入
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return level.toPlainString() +  StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double tb = gb / 1024;

        if (tb < 1.0) {
            BigDecimal value = new BigDecimal(Double.toString(gb));
            BigDecimal level = value.setScale(length, BigDecimal.ROUND_HALF_UP);// 四舍五入
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return level.toPlainString() +  StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Unlike the branches above, this is built from the double itself, so rounding works on
        // its exact binary value.
        BigDecimal value = new BigDecimal(tb);
        BigDecimal level = value.setScale(length, BigDecimal.ROUND_HALF_UP);// 四舍五入
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return level.toPlainString() +  StringDecoder.decode(new byte[]{}, new byte[]{});
    }



    /**
     * The array needs at least one element, because element 0 seeds the maximum: {3, 9, 2} gives
     * 9, an empty array throws ArrayIndexOutOfBoundsException, and null throws
     * NullPointerException.
     */
    public static int maxValue(int[] array) {
        long startTime = System.currentTimeMillis();
        int max = array[0];
        for (int i : array) {
            if (i > max) {
                max = i;
            }
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return max;
    }

    public static String formatTwoDecimals(double price) {
        long startTime = System.currentTimeMillis();
        // The output depends on the decoded pattern, and String.format uses the default locale, so
        // the decimal separator can vary.
        String result= String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), price);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String formatPrice(double price) {

        long startTime = System.currentTimeMillis();
        String result= String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856689L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String formatRate(double rate) {
        long startTime = System.currentTimeMillis();
        String result= String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), rate);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856689L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Rounds half-up to one decimal on the Double.toString form: 2.45 becomes 2.5 and 2.449
     * becomes 2.4.
     */
    public static double roundToOneDecimal(double price) {
        long startTime = System.currentTimeMillis();
        double result= new BigDecimal(Double.toString(price)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856689L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
