package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;

public class NumberUtils {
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

    public static String formatSize(double size,int length) {
        long startTime = System.currentTimeMillis();
        double v = size / 1024;
        if (v < 1.0) {
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double gkb = v / 1024;

        if (gkb < 1.0) {
            BigDecimal bkb = new BigDecimal(Double.toString(v));
            BigDecimal level = bkb.setScale(length, BigDecimal.ROUND_HALF_UP);// 四舍五入
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return level.toPlainString() +  StringDecoder.decode(new byte[]{}, new byte[]{}) ;
        }

        double bgb = gkb / 1024;

        if (bgb < 1.0) {
            BigDecimal bbkb = new BigDecimal(Double.toString(gkb));

            BigDecimal level = bbkb.setScale(length, BigDecimal.ROUND_HALF_UP);// 四舍五入
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return level.toPlainString() +  StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double blb = bgb / 1024;

        if (blb < 1.0) {
            BigDecimal bbkb = new BigDecimal(Double.toString(bgb));
            BigDecimal level = bbkb.setScale(length, BigDecimal.ROUND_HALF_UP);// 四舍五入
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return level.toPlainString() +  StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        BigDecimal bbkb = new BigDecimal(blb);
        BigDecimal level = bbkb.setScale(length, BigDecimal.ROUND_HALF_UP);// 四舍五入
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856688L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return level.toPlainString() +  StringDecoder.decode(new byte[]{}, new byte[]{});
    }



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

    public static double roundToOneDecimal(double price) {
        long startTime = System.currentTimeMillis();
        double result= new BigDecimal(Double.toString(price)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1686135856689L)System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
