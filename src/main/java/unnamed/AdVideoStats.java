package unnamed;

/** The eCPM threshold of a range of finished reward videos (from the start count to the end count). */
public class AdVideoStats {

    public long startVideoTimes;
    public long endVideoTimes;
    public String ecpm;

    @Override
    public String toString() {
        return "AdVideoStats{" + startVideoTimes + ".." + endVideoTimes + ", ecpm=" + ecpm + '}';
    }
}
