package unnamed;

import java.io.File;

/** Path pieces that PathConstants joins. */
public interface ObfuscationKeys {

    String fileSeparator = File.separator;
}
