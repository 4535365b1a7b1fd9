/*
 * Supplies an AdPolicy, built as an ApiInterceptor given a null argument.
 */
package unnamed;

public class PolicyFactory {
    public AdPolicy createPolicy() {
        long startTime = System.currentTimeMillis();
        
        // A new instance on every call.
        ApiInterceptor interceptor = new ApiInterceptor(null);
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716202012069L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interceptor;
    }
}
