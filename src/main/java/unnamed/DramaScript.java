/*
 * Data model for one short drama, mapped to JSON keys through fastjson JSONField annotations. Its
 * fields are public and mutable: status starts at 0 and the current episode at 1. copy builds a
 * new instance with the same values but resets the current episode to 1. toString joins the fields
 * with decoded label pieces.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 表示一部短剧的数据模型
 */
public class DramaScript {
    // 值0
    public static final int VALUE_ZERO = 0;
    // 值1
    public static final int VALUE_ONE = 1;
    // 短剧唯一标识
    @JSONField(name = "id")
    public String dramaId;

    // 短剧标题
    @JSONField(name = "title")
    public String title;

    // 封面图片地址
    @JSONField(name = "coverImage")
    public String coverImage;

    /**
     * Stays VALUE_ZERO when the JSON has no status key, because the field initializer runs in the
     * default constructor.
     */
    @JSONField(name = "status")
    public int status = VALUE_ZERO;

    // 总集数
    @JSONField(name = "total")
    public int total;

    // 当前集数
    @JSONField(name = "current")
    public int current = VALUE_ONE;

    // 类型
    @JSONField(name = "type")
    public String type;

    // 描述
    @JSONField(name = "desc")
    public String desc;

    // 剧本名
    @JSONField(name = "scriptName")
    public String scriptName;

    // 剧本作者
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;

    /**
     * Held as an untyped Object; copy shares this same reference instead of duplicating it.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDPDrama;

    /**
     * The source must be non-null. Strings and csjDPDrama are shared references, and current is
     * always reset, so a source at episode 5 gives a copy at episode 1.
     */
    public static DramaScript copy(DramaScript dramaScript) {
        DramaScript dramaEp = new DramaScript();
        dramaEp.dramaId = dramaScript.dramaId;
        dramaEp.title = dramaScript.title;
        dramaEp.coverImage = dramaScript.coverImage;
        dramaEp.status = dramaScript.status;
        dramaEp.total = dramaScript.total;
        dramaEp.current = VALUE_ONE;
        dramaEp.type = dramaScript.type;
        dramaEp.desc = dramaScript.desc;
        dramaEp.scriptName = dramaScript.scriptName;
        dramaEp.scriptAuthor = dramaScript.scriptAuthor;
        dramaEp.csjDPDrama = dramaScript.csjDPDrama;
        return dramaEp;
    }

    @Override
    public String toString() {
        // Null fields show as "null" through string concatenation; several values are followed by
        // a single quote and the result ends with a closing brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaId + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + ('\'')
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + ('\'')
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + total
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + current + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + ('\'') + StringDecoder.decode(new byte[]{}, new byte[]{})
                + desc + ('\'') + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + ('\'')
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + ('\'') + '}';
    }
}
