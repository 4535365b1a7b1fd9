package unnamed;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/** The request queues' response cache on disk: volley's DiskBasedCache. */
public class DiskCache extends DiskBasedCache {

    public DiskCache(File rootDirectory) {
        super(rootDirectory);
    }

    public DiskCache(File rootDirectory, int maxCacheSizeInBytes) {
        super(rootDirectory, maxCacheSizeInBytes);
    }
}
