/*
 * Fastjson data holder for a bidding request: an SDK token plus a list of impression entries, each
 * holding a position id.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BiddingRequest {
    @JSONField(name = "sdkToken")
    public String sdkToken;

    @JSONField(name = "adImpInfo")
    public List<ImpInfo> adImpInfo;

    public static class ImpInfo {
        @JSONField(name = "posId")
        public String posId;
    }
}
