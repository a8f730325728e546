/*
 * Adds only a factory to UpdateBuilder, and all download behaviour is inherited unchanged.
 */
package unnamed;

/**
 * The parts of one app download; each download gets its own builder, so the parts of one never join another.
 */
public class DownloadTaskBuilder extends UpdateBuilder {

    /**
     * Returns a new builder on every call, never a shared instance.
     */
    public static DownloadTaskBuilder getInstance() {
        return new DownloadTaskBuilder();
    }
}
