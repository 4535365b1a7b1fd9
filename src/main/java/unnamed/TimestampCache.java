/*
 * Keeps an in-memory, process-wide table of when each key was last set, through one lazily created
 * instance. Missing or null keys read as zero, and nothing is persisted.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/*
 * 时间戳的保存以及读取工具类
 */
public class TimestampCache {
    /**
     * ConcurrentHashMap rejects null keys, which is why both accessors guard against null first.
     */
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    /**
     * 双重校验锁，防止重复创建实例
     */
    private static volatile TimestampCache instance = null;

    //获取当前对象
    public static TimestampCache getInstance() {
        long startTime = System.currentTimeMillis();

        // The instance field is volatile, so a thread that skips the lock still sees a fully built
        // object.
        if (instance == null) {
            synchronized (TimestampCache.class) {
                if (instance == null) {
                    instance = new TimestampCache();
                }
            }
        }
        TimestampCache result = instance;

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716202012306L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public long getTimestamp(String key) {
        long startTime = System.currentTimeMillis();

        // Returns 0 for a null key, the same value as a key that was never set.
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1716202012306L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return 0;
        }
        Long timestamp = timestamps.get(key);

        long value = timestamp != null ? timestamp : 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716202012306L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value;
    }

    /*
     * 根据key值写入时间
     */
    public void setTimestamp(String key) {
        long startTime = System.currentTimeMillis();

        // A null key is silently ignored; a repeated key overwrites the earlier time.
        if (key != null)
            timestamps.put(key, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1716202012306L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
