/*
 * Interface that joins BaseFunction and GsService and adds one decoded string constant.
 */
package unnamed;

/**
 * 配置类
 */

public interface ConfigConstants3 extends BaseFunction, GsService {

    String CONFIG_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});
}
