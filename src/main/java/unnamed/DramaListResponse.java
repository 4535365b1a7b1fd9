package unnamed;

/**
 * 播放页红包查询的结果：进度红包或雷达红包（优先进度红包）
 */
public class DramaListResponse {

    public ProgressRedpackBean progressRedpackBean;
    public RadarRedpackBean radarRedpackBean;
}
