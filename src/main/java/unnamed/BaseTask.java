package unnamed;

import java.io.File;

/**
 * A step run on a downloaded file: the file it checks, the check itself, and whether a failed check may be retried.
 */
public abstract class BaseTask {

    public File file;

    public abstract void execute() throws Exception;

    public abstract boolean canRetry() throws Exception;
}
