package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import wendu.dsbridge.CompletionHandler;

/**
 * H5 取第一个热度分组的短剧：取得后取前 dramaNum 部交给 H5
 */
public class FirstHeatTypeCallback implements Function1<List<DramaListGroup>, Unit> {

    private final int dramaNum;
    private final CompletionHandler<String> handler;

    public FirstHeatTypeCallback(int dramaNum, CompletionHandler<String> handler) {
        this.dramaNum = dramaNum;
        this.handler = handler;
    }

    @Override
    public Unit invoke(List<DramaListGroup> list) {
        return DramaWebInterface.handleFirstHeatTypeList(dramaNum, handler, list == null ? Collections.emptyList() : list);
    }
}
