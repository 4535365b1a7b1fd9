package unnamed;

/**
 * 广告加载失败：错误码与说明
 */
public class AdLoadException extends Exception {

    private final int code;

    public AdLoadException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
