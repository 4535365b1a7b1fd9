package unnamed;

/**
 * 字符串校验：非空且不全是空白才算有效
 */
public class StringValidator {

    public static boolean isValid(String value) {
        return value != null && value.trim().length() > 0;
    }
}
