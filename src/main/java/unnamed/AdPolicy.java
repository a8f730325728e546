/*
 * Contract for ad gating: checkAllowed returns an int code, while reportEvent and recordUsage
 * report events and outcomes along with their error code and message.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface AdPolicy {
    String TAG = StringDecoder.decodeOp(new byte[]{}, new byte[]{});
    int checkAllowed(String source, String adtype, String adTag, boolean isTest, boolean byPolicyControlled);
    void reportEvent(String source, String adtype, String adTag);
    void recordUsage(String source, String adtype, String adTag, int errorCode, String errorMsg);
}
