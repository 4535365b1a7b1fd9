/*
 * Mutable holder of an int priority and a String name, with plain getters and setters and a
 * toString that renders both fields. Each method times its own body and prints the elapsed
 * milliseconds only when they pass a fixed constant.
 */
package unnamed;

public class ValueHolder {
    private int priority;
    private String name;

    /**
     * Leaves priority at 0 and name at null until the setters are called.
     */
    public ValueHolder() {
    }

    public String getName() {
        final long startTime = System.currentTimeMillis();
        
        final String result = this.name;

        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012501L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * Any value, null included, is stored as given, and getName returns it unchanged.
     */
    public void setName(String str) {
        final long startTime = System.currentTimeMillis();
        this.name = str;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012501L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int i) {
        final long startTime = System.currentTimeMillis();
        
        this.priority = i;
        
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012501L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        final long startTime = System.currentTimeMillis();
        final int result = this.priority;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012501L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String toString() {
        final long startTime = System.currentTimeMillis();
        
        // Example: priority 3 and name x give the decoded prefix, then 3, then the decoded
        // separator, then x'}; a null name appends the text null.
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.priority);
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(this.name);
        stringBuilder.append('\'');
        stringBuilder.append('}');
        final String result = stringBuilder.toString();
        
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716202012501L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * Sets both fields directly and skips the timing that the setters perform.
     */
    public ValueHolder(int i, String str) {
        this.priority = i;
        this.name = str;
    }
}
