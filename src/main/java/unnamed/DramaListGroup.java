package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组按热度类型分组的短剧：类型、类型名、该类型下的短剧
 */
public class DramaListGroup {

    /** 热度类型 */
    public int type;
    public String typeName;
    public List<DramaItem> dramas = new ArrayList<>();

    // 调用方以 items / dramaList 读写同一列表

    public List<DramaItem> getItems() {
        return dramas;
    }

    public void setItems(List<DramaItem> items) {
        this.dramas = items;
    }

    public List<DramaItem> getDramaList() {
        return dramas;
    }
}
