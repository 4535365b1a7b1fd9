/*
 * Immutable bid record: rank, price and timestamp are final, set once by the constructor and
 * exposed only through getters, each of which times itself and prints only past the large
 * constant.
 */
package unnamed;

/**
 * 竞价结果
 */
public class BidResult {
	/**
	 * Returns the stored price unchanged, with no conversion or rounding.
	 */
	public double getPrice() {
        long method_execute_time_start = System.currentTimeMillis();
        double result = price;
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012501L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    public long getTimestamp() {
        long method_execute_time_start = System.currentTimeMillis();
        long result = timestamp;
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012501L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    public int getRank() {
        long method_execute_time_start = System.currentTimeMillis();
        int result = rank;
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012501L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }


	private final int rank;
    private final long timestamp;
    private final double price;
	
	/**
	 * Argument order is rank, price, timestamp, which differs from the field declaration order, so
	 * callers must pass price before timestamp.
	 */
	public BidResult(int rank, double price, long timestamp) {
        this.rank = rank;
        this.price = price;
        this.timestamp = timestamp;
    }
}
