/*
 * Groups a single decoded string, Names.VALUE, which is set when Names is first initialized.
 */
package unnamed;

/**
 * 项目通用的字符串常量
 */
public interface StringConstants3 {

    public interface Names {
        String VALUE = StringDecoder.decode(new byte[]{},
        new byte[]{}
        );
    }
}
