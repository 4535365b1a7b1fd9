package unnamed;

public interface TagConstants {

    String TAG_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
