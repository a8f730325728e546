/*
 * Both paths are asked for once per download. The bytes go to the temp file, which is then renamed
 * to the final file unless the two are equal.
 */
package unnamed;

import java.io.File;

/**
 * Says where a download is written: the temp file it is fetched into and the file it ends as.
 */
public abstract class FileCreator {

    public abstract File createFile(UpdateInfo request);

    public abstract File createTempFile(UpdateInfo request);
}
