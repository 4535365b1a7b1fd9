/*
 * Turns an auto-strategy protobuf response into a Document. Each strategy becomes a Section with a
 * title from the strategy ID, a count from the position type, and blocks built from its tables.
 * Each table becomes a Block whose metrics come from its detail rows. The first strategy list
 * fills the appendices, and the V2 list fills the sections through parseV2Strategy, which maps the
 * fields the same way. toDebugString sums up a Document as a tag, the combined count and a list of
 * titles. All methods are static and share no state.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyParser {

    /**
     * 构建表格列表
     *
     * @param protoTables 表格列表
     */
    private static ArrayList<Document.Block> buildTableList(List<AdAutoStrategyProto.AdAutoStrategyTable> protoTables) {
        long startTime = System.currentTimeMillis();
        // Returns null, not an empty list, for null or empty input, so a Section's blocks may be
        // null.
        ArrayList<Document.Block> groups = null;
        // 表格对象处理
        if (protoTables != null && protoTables.size() > 0) {
            groups = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable item : protoTables) {
                Document.Block strategyGroup = new Document.Block();
                strategyGroup.setLevel(item.getAbscissa());
                // The high bid price maps to priority and the low one to position, each narrowed
                // by an int cast.
                strategyGroup.setPriority((int) item.getBidPriceHigh());
                strategyGroup.setPosition((int) item.getBidPriceLow());
                // May be null when the table has no detail rows, following the same rule in
                // buildDetailList.
                strategyGroup.setMetrics(buildDetailList(item.getAutoStrategyDetailsList()));
                // The proto's platform list is passed as the tags as returned.
                strategyGroup.setTags(item.getAdPlatformsList());
                groups.add(strategyGroup);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012322L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return groups;
    }

    /**
     * 构建详细规则列表
     *
     * @param protoDetails 详情列表
     */
    private static ArrayList<Document.Metrics> buildDetailList(List<AdAutoStrategyProto.AdAutoStrategyDetail> protoDetails) {
        long startTime = System.currentTimeMillis();
        ArrayList<Document.Metrics> items = null;
        // Null or empty input also yields null here rather than an empty list.
        if (protoDetails != null && protoDetails.size() > 0) {
            items = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail item : protoDetails) {
                Document.Metrics rowItem = new Document.Metrics();
                // The high ecpm gap maps to depth and the low one to width, both narrowed by an
                // int cast; ordinate and probability pass through unchanged.
                rowItem.setDepth((int) item.getEcpmGapHigh());
                rowItem.setWidth((int) item.getEcpmGapLow());
                rowItem.setHeight(item.getOrdinate());
                rowItem.setRatio(item.getProbability());
                items.add(rowItem);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012322L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * 解析返回的结果
     *
     * @param protoResponse 返回信息本体
     */
    public static Document parseResponse(AdAutoStrategyProto.AdAutoStrategyResponse protoResponse) {
        long startTime = System.currentTimeMillis();
        Document result = new Document();
        // 解析自动配置表
        List<AdAutoStrategyProto.AdAutoStrategy> protoStrategies = protoResponse.getAutoStrategiesList();
        // Generated protobuf list getters return an empty list rather than null, so appendices is
        // normally set, possibly to an empty list.
        if (protoStrategies != null) {
            // 已经收到的配置列表
            ArrayList<Document.Section> fullStrategies = new ArrayList<>();
            // The list is attached before it is filled; the Document holds this same object, which
            // the loop then adds to.
            result.setAppendices(fullStrategies);
            for (AdAutoStrategyProto.AdAutoStrategy protoStrategy : protoStrategies) {
                Document.Section appendix = new Document.Section();
                appendix.setTitle(protoStrategy.getAutoStrategyId());
                appendix.setCount(protoStrategy.getAdPositionType());
                appendix.setBlocks(buildTableList(protoStrategy.getAdAutoStrategyTablesList()));
                fullStrategies.add(appendix);
            }
        }
        // 解析自动配置表V2
        List<AdAutoStrategyProto.AdAutoStrategy> protoSimpleStrategies = protoResponse.getAutoV2StrategiesList();
        if (protoSimpleStrategies != null) {
            ArrayList<Document.Section> simpleStrategies = new ArrayList<>();
            result.setSections(simpleStrategies);
            for (AdAutoStrategyProto.AdAutoStrategy protoSimpleStrategy : protoSimpleStrategies) {
                // V2 entries use the same field mapping as the loop above, through
                // parseV2Strategy.
                simpleStrategies.add(parseV2Strategy(protoSimpleStrategy));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012322L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 解析 V2 配置
     *
     * @param protoSimpleStrategy 原生配置
     */
    public static Document.Section parseV2Strategy(AdAutoStrategyProto.AdAutoStrategy protoSimpleStrategy) {
        long startTime = System.currentTimeMillis();
        Document.Section customed = new Document.Section();
        customed.setTitle(protoSimpleStrategy.getAutoStrategyId());
        customed.setCount(protoSimpleStrategy.getAdPositionType());
        customed.setBlocks(buildTableList(protoSimpleStrategy.getAdAutoStrategyTablesList()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012322L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return customed;
    }

    /**
     * 用于调试的输出格式
     *
     * @param strategyConfig 配置信息实体类
     */
    public static String toDebugString(Document strategyConfig) {
        long startTime = System.currentTimeMillis();
        ArrayList<Document.Section> appendices = strategyConfig.getAppendices();
        ArrayList<Document.Section> sections = strategyConfig.getSections();
        StringBuilder sb = new StringBuilder();
        int appendixSize = 0;
        List<Document.Section> list = new ArrayList<>();
        String tag;
        if (appendices != null) {
            appendixSize = appendices.size();
        }
        // Appendices take priority: when any exist, their titles alone fill the list and set the
        // tag.
        if (appendixSize > 0) {
            tag = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            list.addAll(appendices);
        } else {
            tag = "";
        }
        int sectionSize = 0;
        if (sections != null) {
            sectionSize = sections.size();
        }
        // The count covers both lists even though only one list's titles are printed. Example: 2
        // appendices and 3 sections give a total of 5 but list only the 2 appendix titles.
        int totalSize = appendixSize + sectionSize;
        // The else branch above sets tag to "", which sends the case with no appendices here, so
        // the sections supply the tag and the titles.
        if (TextUtils.isEmpty(tag)) {
            tag = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (sections != null) {
                list.addAll(sections);
            }
        }
        sb.append(tag);
        sb.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        sb.append(totalSize);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The title block is written only when there is at least one entry; otherwise the output
        // ends after the count.
        if (totalSize > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Document.Section appendix : list) {
                sb.append(appendix.getTitle());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String debugString = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012322L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugString;
    }
}
