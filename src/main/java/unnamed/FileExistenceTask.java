/*
 * A task step that throws FileNotFoundException when AppUtils4 rejects the archive at the
 * inherited file's path, and never allows a retry.
 */
package unnamed;

import java.io.FileNotFoundException;

/**
 * 校验文件，不通过时抛出 FileNotFoundException
 */
public class FileExistenceTask extends BaseTask {

    @Override
    public void execute() throws Exception {
        if (!AppUtils4.isArchivePackageValid(AppUtils2.getApplication(), file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canRetry() throws Exception {
        return false;
    }
}
