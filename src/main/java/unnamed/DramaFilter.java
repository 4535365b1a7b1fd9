package unnamed;

/**
 * 加观影券（解锁剧集）请求的参数
 * 调用方以 dramaId / episodeIndex(unlockIndex) / episodeCount / style / openFrom / downMessage 写入，
 * 请求体以 filterType / filterName / filterValue / filterKey / filterCount / filterTag / filterExtra 读出同样的值。
 */
public class DramaFilter {

    public String dramaId;
    /** 要解锁的集数 */
    public int episodeIndex;
    /** 剧的总集数 */
    public int episodeCount;
    /** 弹窗样式，与 openFrom 一起上报 */
    public String style;
    /** 打开来源，未设置时为 null */
    public Integer openFrom;
    /** 下发的提示，可为空 */
    public String downMessage;
    /** 附加信息，可为空 */
    public Object extra;

    public int getUnlockIndex() {
        return episodeIndex;
    }

    public void setUnlockIndex(int unlockIndex) {
        this.episodeIndex = unlockIndex;
    }

    public String getFilterType() {
        return dramaId;
    }

    public int getFilterName() {
        return episodeIndex;
    }

    public int getFilterValue() {
        return episodeCount;
    }

    public String getFilterKey() {
        return style;
    }

    public Integer getFilterCount() {
        return openFrom;
    }

    public String getFilterTag() {
        return downMessage;
    }

    public Object getFilterExtra() {
        return extra;
    }
}
