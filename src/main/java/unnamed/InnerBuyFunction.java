/*
 * Joins BaseFunction and FunctionInnerBuy and exposes one decoded key string, innerBuyKey.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyFunction extends BaseFunction, FunctionInnerBuy {
	public static final String innerBuyKey = StringDecoder.decode(new byte[] { }, new byte[] { });
}
