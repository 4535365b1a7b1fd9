/*
 * Reads one field by reflection and returns null whenever it cannot.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtils2 {


    /**
     * Reads the declared field {@code name} of {@code requiredType} from {@code obj}.
     *
     * @return the field value, or null if it cannot be read
     */
    public static Object getFieldValue(Object obj, Class<?> requiredType, String name) {
        long startTime = System.currentTimeMillis();
        // A null class yields null before any lookup.
        if (requiredType == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012268L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        Object value;
        // getDeclaredField searches only requiredType itself, not its superclasses. setAccessible
        // allows private fields to be read, and a null obj works only for static fields. Every
        // failure is caught and returns null, which looks the same as a field holding null.
        try {
            Field declareField = requiredType.getDeclaredField(name);
            declareField.setAccessible(true);
            value = declareField.get(obj);
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012268L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012268L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

}
