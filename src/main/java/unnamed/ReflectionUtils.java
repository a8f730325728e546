/*
 * Reads one field by reflection from the class passed in rather than from the object's runtime
 * class, so a field declared on a superclass is read by passing that superclass. A null class and
 * every lookup or access failure yield null.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectionUtils {

    public static Object getFieldValue(Object object, Class<?> clz, String fieldName) {
        long
                startTimeMs = System.currentTimeMillis(),
                endTimeMs = 0;
        if (clz == null) {
            if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135858634L) {
                System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
            };
            return null;
        }

        Object instance = object;
        Object result = null;
        try {
            // Finds only fields declared directly on clz, private ones included; an inherited
            // field throws NoSuchFieldException and so returns null.
            Field field = clz.getDeclaredField(fieldName);
            field.setAccessible(true);
            // For a static field the object is ignored and may be null; a field holding null also
            // returns null, which looks the same as a failure.
            result = field.get(instance);
        } catch (Throwable e) {
            if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135858634L) {
                System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
            };
            return null;
        }
        if ((endTimeMs = System.currentTimeMillis()) - startTimeMs > 1686135858634L) {
            System.out.println(endTimeMs - startTimeMs + com.syvetor.vipgift.StringDecoder.decode(new byte[] {}, new byte[] {}));
        };
        return result;
    }
}
