/*
 * Orders ScoredItem objects by their ratio field and leaves the numeric comparison to compare2,
 * inherited from DoubleComparator. compare only hands its arguments to compareItems, so sorting
 * through either method gives the same order.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator extends DoubleComparator implements Comparator<ScoredItem> {
    @Override
    public int compare(ScoredItem o1, ScoredItem o2) {
        long startTime = System.currentTimeMillis();
        int result = compareItems(o1, o2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012298L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareItems(ScoredItem o1, ScoredItem o2) {
        long startTime = System.currentTimeMillis();
        // Both ratios are read before the identity check, so a null argument throws a
        // NullPointerException even when both arguments are null.
        double leftCost = o1.ratio;
        double rightCost = o2.ratio;
        // The same instance compares equal at once without calling compare2; distinct items with
        // equal ratios get whatever compare2 returns for equal values.
        if (o1 == o2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012298L) {
                System.out.println(elapsed
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = compare2(leftCost, rightCost);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012298L) {
            System.out.println(elapsed
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
