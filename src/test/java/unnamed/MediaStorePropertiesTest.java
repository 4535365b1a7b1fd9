package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * The debug settings of a debuggable build on Android 10 and up, kept in one media-store entry: a value put there
 * keeps the other keys of the entry, and a shorter value leaves nothing of the longer one behind. The media store is a
 * provider over one file that opens it in the mode asked, as the platform does.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaStorePropertiesTest {

    @Test
    public void putKeepsTheOtherKeysOfTheEntry() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        String permission = StringDecoder.decode(new byte[]{}, new byte[]{});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions = new String[]{permission};
        shadowOf(app).grantPermissions(permission);
        Entry.file = new File(app.getFilesDir(), "entry");
        Robolectric.buildContentProvider(Entry.class).create("media");
        MediaStoreProperties.getInstance().put("a", "123");
        MediaStoreProperties.getInstance().put("b", "x");
        MediaStoreProperties.getInstance().put("a", "1");
        Properties stored = new Properties();
        try (FileInputStream in = new FileInputStream(Entry.file)) {
            stored.load(in);
        }
        Properties expected = new Properties();
        expected.setProperty("a", "1");
        expected.setProperty("b", "x");
        assertEquals(expected, stored);
    }

    public static class Entry extends ContentProvider {
        static File file;

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            if (file.exists()) cursor.addRow(new Object[]{1L});
            return cursor;
        }

        @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 1); }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override public String getType(Uri uri) { return null; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
