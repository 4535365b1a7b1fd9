package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/** Text-file writes of the app's logs, off the calling thread and in call order. */
public final class FileUtils {

    private FileUtils() {
    }

    /** Appends the text to the file (made with its directories when missing) on the serial executor. */
    public static void writeTextFileAsync(final String path, final String text) {
        VolleyHelper.SERIAL_EXECUTOR.execute(() -> appendText(path, text));
    }

    static boolean appendText(String path, String text) {
        if (path == null || text == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(text);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
