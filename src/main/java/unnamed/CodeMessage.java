/*
 * Holds a mutable integer code and message, and toString renders both between encoded literals,
 * ending with a quote and a closing brace.
 */
package unnamed;

public class CodeMessage {

    private int code;
    private String message;

    public CodeMessage() {

    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + '\'' + '}';
    }

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
