/*
 * Pairs an int status code with a payload of any type T. Both fields are public, so callers can
 * use them directly or through the accessors, which touch the same fields. Each accessor wraps the
 * access in the elapsed-time print check used across the program.
 */
package unnamed;

public class ResultHolder<T> {
    public int code;
    public T data;

    /**
     * Leaves code at 0 and data null.
     */
    public ResultHolder() {
    }

    /**
     * Sets the code only; data stays null through the two-argument constructor.
     */
    public ResultHolder(int code2) {
        this(code2, null);
    }

    public int getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.code;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012769L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setCode(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.code = i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012769L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setData(T t) {
        long currentTimeMillis = System.currentTimeMillis();
        this.data = t;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012769L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public T getData() {
        long currentTimeMillis = System.currentTimeMillis();
        T t = this.data;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716202012769L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * Stores both values as given; null data is accepted.
     */
    public ResultHolder(int code2, T data2) {
        this.code = code2;
        this.data = data2;
    }
}
