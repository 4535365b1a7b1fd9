/*
 * Carries an error code and a message for a failed network request. fromVolleyError turns a Volley
 * error into one: a YGServerError keeps its own code and message, and any other error becomes code
 * -1 with an empty message. Both fields stay mutable through the setters after construction.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

/**
 * 网络请求错误信息封装类
 * <p>
 * 用于请求失败时传递错误码和提示信息
 */
public class ErrorInfo {

    /**
     * 错误码：
     * - YGServerError：取其错误码
     * - 其他异常：-1
     */
    private int code;

    /**
     * 错误提示信息
     */
    private String message;

    /**
     * 构造方法
     *
     * @param code    错误码
     * @param message 错误描述信息
     */
    public ErrorInfo(int code, String message) {
        // Stores both values as given with no checks, so a null message is kept as null.
        this.code = code;
        this.message = message;
    }

    /**
     * 将 VolleyError 转换为 ErrorInfo 对象
     *
     * @param error 网络请求异常对象
     * @return 封装后的错误信息对象
     */
    public static ErrorInfo fromVolleyError(VolleyError error) {
        final long timestamp = System.currentTimeMillis();
        // instanceof is false for null, so a null error takes the generic branch below and yields
        // code -1 rather than a NullPointerException.
        if (error instanceof YGServerError) {
            // Keeps the server-side code: a YGServerError whose getErrorCode() is 1001 gives code
            // 1001, together with that error's own message.
            ErrorInfo info = new ErrorInfo(((YGServerError) error).getErrorCode(), error.getMessage());
            final long hi = System.currentTimeMillis() - timestamp;
            if (hi > 1716202012797L) {
                System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }
        // Every other VolleyError, such as a timeout or no-connection error, is reduced to code -1
        // and an empty message. Its own message is dropped, so a caller that wants text must add
        // it with setMessage.
        ErrorInfo info = new ErrorInfo(-1, "");
        final long hi2 = System.currentTimeMillis() - timestamp;
        if (hi2 > 1716202012797L) {
            System.out.println(hi2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * 设置提示信息
     *
     * @param message 错误信息文本
     */
    public void setMessage(String message) {
        final long timestamp = System.currentTimeMillis();
        // Overwrites the message, including the empty one that fromVolleyError leaves for
        // non-server errors.
        this.message = message;
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202012797L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取错误码
     *
     * @return 错误码
     */
    public int getCode() {
        final long timestamp = System.currentTimeMillis();
        int code = this.code;
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202012797L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * 设置错误码
     *
     * @param code 错误码
     */
    public void setCode(int code) {
        final long timestamp = System.currentTimeMillis();
        this.code = code;
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202012797L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取错误描述信息
     *
     * @return 错误消息文本
     */
    public String getMessage() {
        final long timestamp = System.currentTimeMillis();
        String message = this.message;
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202012797L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }
}
