/*
 * Mutable pair of strings with plain getters and setters. The empty-string field defaults are
 * always replaced by the constructor, so a null argument leaves a null field and getters can
 * return null.
 */
package unnamed;

public class KeyValue {
    /**
     * No validation: null or empty keys are stored as given and overwrite the previous key.
     */
    public void setKey(String key) {
        long method_execute_time_start = System.currentTimeMillis();
        this.key = key;
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012524L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    public void setValue(String value) {
        long method_execute_time_start = System.currentTimeMillis();
        this.value = value;
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012524L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    public String getKey() {
        long method_execute_time_start = System.currentTimeMillis();
        String result = key;
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012524L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    public String getValue() {
        long method_execute_time_start = System.currentTimeMillis();
        String result = value;
        long method_execute_time_end = System.currentTimeMillis();
        if (method_execute_time_end - method_execute_time_start > 1716202012524L) {
            System.out.println(method_execute_time_end - method_execute_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        return result;
    }

    private String value = "";
	private String key = "";
	
	/**
	 * Order is key then value; both are assigned directly, without trimming or checks.
	 */
	public KeyValue(String key, String value) {
        this.key = key;
		this.value = value;
	}
}
