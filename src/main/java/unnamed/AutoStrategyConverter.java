package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动策略文件（完整策略 + 简单策略）转成 {@link Document}；文档的调试描述
 */
public class AutoStrategyConverter {

    public static Document fromResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        Document document = new Document();
        document.setAppendices(convert(response.getAutoStrategiesList()));
        document.setSections(convert(response.getAutoV2StrategiesList()));
        return document;
    }

    private static ArrayList<Document.Section> convert(List<AdAutoStrategyProto.AdAutoStrategy> strategies) {
        ArrayList<Document.Section> sections = new ArrayList<>();
        if (strategies != null) {
            for (AdAutoStrategyProto.AdAutoStrategy strategy : strategies) {
                sections.add(AutoStrategyParser.parseV2Strategy(strategy));
            }
        }
        return sections;
    }

    public static String serialize(Document document) {
        return AutoStrategyParser.toDebugString(document);
    }
}
