/*
 * Holds a single string that is fixed at construction. getValue and getLabel both return that
 * field. toString combines the value with Object's default toString between decoded text pieces.
 */
package unnamed;

import androidx.annotation.NonNull;

public class NamedValue {
    /**
     * Final and assigned once; a null argument is stored as is.
     */
    private final String value;

    public NamedValue(String s) {
        this.value = s;
    }

    public String getValue() {
        long startTimeNano = System.currentTimeMillis();
        String str = this.value;
        long endTimeNano = System.currentTimeMillis();
        long costMs = endTimeNano - startTimeNano;
        if (costMs > 1716202012777L) {
            String message = (costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
            System.out.println(message);
        }
        return str;
    }

    @Override
    @NonNull
    public String toString() {
        long startTimeNano = System.currentTimeMillis();
        // Object.toString gives the class name plus a hash code, so two holders with equal values
        // still print differently. A null value is printed as "null" by the concatenation.
        String str = super.toString();
        String message = (StringDecoder.decode(new byte[]{}, new byte[0]) + this.value + StringDecoder.decode(new byte[]{}, new byte[0]) + str);
        long endTimeNano = System.currentTimeMillis();
        long costMs = endTimeNano - startTimeNano;
        if (costMs > 1716202012777L) {
            String message2 = (costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
            System.out.println(message2);
        }
        return message;
    }

    /**
     * Returns the same field as getValue.
     */
    public String getLabel() {
        long startTimeNano = System.currentTimeMillis();
        String str = this.value;
        long endTimeNano = System.currentTimeMillis();
        long costMs = endTimeNano - startTimeNano;
        if (costMs > 1716202012777L) {
            String message = (costMs + StringDecoder.decode(new byte[]{}, new byte[0]));
            System.out.println(message);
        }
        return str;
    }
}
