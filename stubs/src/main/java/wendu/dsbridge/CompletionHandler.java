/** Stand-in for DSBridge 2.x (wendu.dsbridge, not served by any registry): how a Java method answers a call
 * from the page, once (complete) or several times (setProgressData, then complete). */
package wendu.dsbridge;

public interface CompletionHandler {
    void complete(String retValue);

    void complete();

    void setProgressData(String value);
}
