package unnamed;

import java.util.List;

/**
 * 会员购买页：由 DramaInnerBuyPresenter 回填的商品、轮播短剧和下单结果
 */
public interface InnerBuyView {

    void goodsListCallback(List<UserProfile.MemberInfo.MemberGoods> goodsList);

    /** @param centerPosition 轮播起始位置 */
    void carouselDramasCallback(List<DramaItem> dramaItemList, int centerPosition);

    /** @param value 成功时为订单结果，失败时为提示 */
    void orderWithCommodityCallback(boolean success, String value);
}
