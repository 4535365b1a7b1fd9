package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A text file in external storage: a write and an append that succeed say so, and the text reads back. */
@RunWith(RobolectricTestRunner.class)
public class ByteStringsTest {

    @Test
    public void writeAndAppendReportSuccess() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(ByteStrings.writeTextFile(context, "notes.txt", "first"));
        assertTrue(ByteStrings.appendExternalText(context, "notes.txt", "second", "\n"));
        assertEquals("firstsecond\n", ByteStrings.readStoredFileText(context, "notes.txt"));
    }
}
