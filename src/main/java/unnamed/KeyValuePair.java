/*
 * Mutable holder for a string key and value, used as the payload of KeyValuePairList events. The
 * only constructor sets both fields from its arguments, and the getters and setters read and write
 * them directly with no checks.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class KeyValuePair {

    /**
     * The empty-string initialiser is always overwritten by the constructor, so a null argument
     * stays null.
     */
    private String key = "";

    private String value = "";

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Returns the field as stored, which may be null if the constructor or setKey was given null.
     */
    public String getKey() {
        long st=System.currentTimeMillis();
        String var=this.key;
        long timeMs=System.currentTimeMillis() - st;
        if(timeMs > 1686135856738L) {
            System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public void setKey(String key) {
        long st=System.currentTimeMillis();
        this.key = key;
        long timeMs=System.currentTimeMillis() - st;
        if(timeMs > 1686135856738L) {
            System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the field as stored, which may be null if the constructor or setValue was given
     * null.
     */
    public String getValue() {
        long st=System.currentTimeMillis();
        String var=this.value;
        long timeMs=System.currentTimeMillis() - st;
        if(timeMs > 1686135856738L) {
            System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    public void setValue(String value) {
        long st=System.currentTimeMillis();
        this.value = value;
        long timeMs=System.currentTimeMillis() - st;
        if(timeMs > 1686135856738L) {
            System.out.println(timeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
