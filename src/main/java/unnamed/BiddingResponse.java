/*
 * Fastjson model of a bidding reply: a request id and a wrapped origin response. Its adBids list
 * holds, for each creative, prices and win or loss notice URLs. Every value, prices included, is
 * kept as a String, so callers parse ecpm and bidEcpm themselves.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BiddingResponse {
    @JSONField(name = "ksOriginResponse")
    public OriginResponse ksOriginResponse;

    @JSONField(name = "requestId")
    public String requestId;

    public static class OriginResponse {
        @JSONField(name = "result")
        public String result;

        @JSONField(name = "errorMsg")
        public String errorMsg;

        @JSONField(name = "llsid")
        public String llsid;

        @JSONField(name = "cookie")
        public String cookie;

        @JSONField(name = "extra")
        public String extra;

        @JSONField(name = "egid")
        public String egid;

        @JSONField(name = "impAdInfo")
        public String impAdInfo;

        /**
         * Stays null when the JSON has no adBids, so callers should check it before iterating.
         */
        @JSONField(name = "adBids")
        public List<AdBid> adBids;

        public static class AdBid {
            @JSONField(name = "creativeId")
            public String creativeId;

            @JSONField(name = "ecpm")
            public String ecpm;

            @JSONField(name = "bidEcpm")
            public String bidEcpm;

            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;

            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;

        }
    }

}
