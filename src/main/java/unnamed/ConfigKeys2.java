package unnamed;

public class ConfigKeys2 {
    public static final String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyValue = StringDecoder.decode(new byte[]{}, new byte[]{});
}
