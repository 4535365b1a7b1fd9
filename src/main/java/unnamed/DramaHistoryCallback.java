package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import wendu.dsbridge.CompletionHandler;

/**
 * H5 取观看历史：取得后把最近的 dramaNum 部交给 H5
 */
public class DramaHistoryCallback implements Function1<List<DramaItem>, Unit> {

    private final int dramaNum;
    private final CompletionHandler<String> handler;

    public DramaHistoryCallback(int dramaNum, CompletionHandler<String> handler) {
        this.dramaNum = dramaNum;
        this.handler = handler;
    }

    @Override
    public Unit invoke(List<DramaItem> list) {
        return DramaWebInterface.handleDramaHistory(dramaNum, handler, list == null ? Collections.emptyList() : list);
    }
}
