/*
 * Runs a string through a fixed chain of four handlers that is built once when the class loads,
 * and returns the boolean from the head handler's tryLoad. The timing code around that call in
 * check() leaves the result unchanged.
 */
package unnamed;

import android.content.Context;

/**
 * 责任链校验入口类
 * 外部通过调用 check() 方法触发从第一个节点到最后一个节点的校验流程
 */
public class ChainChecker {
    /**
     * Set only in the static block, so every check() call shares the same handler instances.
     */
    private static AbstractAdChain chainHead; // 责任链的头节点（从第一个处理类开始）

    // 静态代码块：初始化责任链的顺序（定义处理流程）
    static {
        // 1. 创建第一个处理类
        AbstractAdChain chain1 = new DeepLinkHandler();

        // 2. 创建第二个处理类
        AbstractAdChain chain2 = new WebJumpHandler();

        // 3. 创建第三个处理类
        AbstractAdChain chain3 = new JsonFieldChecker();

        // 4. 创建最后一个处理类
        AbstractAdChain chain4 = new ContextSkipFilter();

        // 构建责任链：chain1 → chain2 → chain3 → chain4
        chain1.setNext(chain2);
        chain2.setNext(chain3);
        chain3.setNext(chain4);

        // 设置链头为第一个节点
        chainHead = chain1;
    }

    /**
     * 触发责任链校验：外部调用的核心方法
     * @param context 上下文
     * @param adUrl 交给责任链处理的字符串
     * @return 责任链头节点返回的结果
     */
    public static boolean check(Context context, String adUrl) {
        // Taken before the try so the finally block can measure time even if tryLoad throws.
        long start1 = System.currentTimeMillis();
        try {
            return chainHead.tryLoad(context, adUrl);
        } finally {
            long cost = System.currentTimeMillis() - start1;
            // Prints only when the elapsed milliseconds exceed this threshold; otherwise check()
            // outputs nothing.
            if (cost > 1716202012505L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
