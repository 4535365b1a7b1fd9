package unnamed;

import java.util.List;

/**
 * 内容配置接口的结果：三组应用包名（安装了其中一个时才启用对应的内容）
 */
public class ConfigResult {

    /** 首选的包名，按顺序取第一个已安装的 */
    public List<String> names;
    /** 候选包名，保留其中已安装的 */
    public List<String> ids;
    /** 校验用的包名，保留其中已安装的 */
    public List<String> tags;
}
