package unnamed;

/** Orders by a double score, the highest first. */
public abstract class DoubleComparator {

    public int compare2(double left, double right) {
        return Double.compare(right, left);
    }
}
