/*
 * Abstract base that keeps the aspect ratio passed to setAspectRatio in a public field for
 * subclasses to read.
 */
package unnamed;

public abstract class AspectRatioHolder implements AspectRatioSettable {
    /**
     * About 16:9. The ratio field is not initialised from it here and starts at 0.0f until
     * setAspectRatio runs.
     */
    public static final float DEFAULT_RATIO = 1.7777778F;
    public float ratio;

    @Override
    public void setAspectRatio(float ratio) {
        long start = System.currentTimeMillis();
        this.ratio = ratio;
        long end = System.currentTimeMillis();
        long timeTaken = end - start;
        if (timeTaken > 1716202012575L) {
            System.out.println(timeTaken + StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{
                    }
            ));
        }
    }
}
