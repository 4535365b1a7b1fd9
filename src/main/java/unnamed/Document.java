package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动策略文档：各广告位类型的策略（{@link Section}），每个策略含按 eCPM 区间划分的策略表（{@link Block}），
 * 表中各行是 eCPM 差值区间与概率（{@link Metrics}）。由服务端 protobuf 转来，以 JSON 缓存。
 */
public class Document {

    /** 简单策略 */
    private ArrayList<Section> sections;

    /** 完整策略 */
    private ArrayList<Section> appendices;

    public ArrayList<Section> getSections() {
        return sections;
    }

    public void setSections(ArrayList<Section> sections) {
        this.sections = sections;
    }

    public ArrayList<Section> getAppendices() {
        return appendices;
    }

    public void setAppendices(ArrayList<Section> appendices) {
        this.appendices = appendices;
    }

    /**
     * 一个策略：策略 id（title）、适用的广告位类型（count）、版本标记（subtitle）与策略表
     */
    public static class Section {

        private String title;

        private String subtitle;

        private int count;

        private ArrayList<Block> blocks;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<Block> getBlocks() {
            return blocks;
        }

        public void setBlocks(ArrayList<Block> blocks) {
            this.blocks = blocks;
        }
    }

    /**
     * 策略表：适用的出价区间 [position, priority)、广告平台标签与各行
     */
    public static class Block {

        private int level;

        private int position;

        private int priority;

        private List<String> tags;

        private ArrayList<Metrics> metrics;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public ArrayList<Metrics> getMetrics() {
            return metrics;
        }

        public void setMetrics(ArrayList<Metrics> metrics) {
            this.metrics = metrics;
        }
    }

    /**
     * 策略表的一行：eCPM 差值区间 [width, depth)、纵坐标与概率
     */
    public static class Metrics {

        private int width;

        private int depth;

        private int height;

        private double ratio;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getDepth() {
            return depth;
        }

        public void setDepth(int depth) {
            this.depth = depth;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public double getRatio() {
            return ratio;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }
    }
}
