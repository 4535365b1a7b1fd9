/*
 * Walks an AdLoader chain with slow and fast pointers to find a cycle, returning two loaders where
 * it closes, or null if the chain ends.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 使用快慢指针法检测链表中的循环，如果存在则返回循环的两个节点
 */
public class AdLoaderCycleDetector {
    /**
     * Slow starts at the second loader, fast at the third, and previous trails slow. Chains of one
     * or two loaders return null. Example: with A→B→A, slow is B and fast is A; A's next is B, so
     * the result is {A, B}.
     */
    public static AdLoader[] findLoopPair(AdLoader head) {
        long startTime = System.currentTimeMillis();
        long endTime = startTime;
        
        if (head == null || head.getNextLoader() == null) {
            endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716202012607L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        AdLoader previous = head;
        AdLoader slow = head.getNextLoader();
        AdLoader fast = head.getNextLoader().getNextLoader();

        while (fast != null && fast.getNextLoader() != null) {
            // If fast's next is slow, the result is {fast, slow}. If fast equals slow, the result
            // is {previous, slow}.
            if (fast.getNextLoader() == slow || fast == slow) {
                if (fast.getNextLoader() == slow) {
                    endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716202012607L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return new AdLoader[]{fast, slow}; // 检测到环，返回包含环的两个节点
                }
                endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716202012607L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return new AdLoader[]{previous, slow}; // 检测到环，返回慢指针及其前一个节点
            }
            // Slow moves one step and fast two; the loop ends with null once fast or its next is
            // null, meaning no cycle.
            previous = slow;
            slow = slow.getNextLoader();
            fast = fast.getNextLoader().getNextLoader();
        }
        
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012607L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null; // 未检测到环
    }
}
