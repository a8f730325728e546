/*
 * Public alias of the package-private StatUploader that adds no methods.
 */
package unnamed;

public interface StatUploadCallback extends StatUploader {
}
