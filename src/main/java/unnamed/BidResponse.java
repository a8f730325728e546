/*
 * fastjson fills these public fields from the annotated keys, so a response nests a list of seat
 * bids, each holding its own list of bids.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * BidResponse 类定义了广告招标响应。
 * 它包括一个令牌，坐席出价列表和一个不招标理由。
 */
public class BidResponse {

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "nbr")
    public String noBidReason;

    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    public static class SeatBid {

        @JSONField(name = "bid")
        public List<Bid> bids;

        public static class Bid {

            /**
             * Kept as the raw JSON string; nothing here parses it as a number.
             */
            @JSONField(name = "price")
            public String price;

            @JSONField(name = "nurl")
            public String noticeUrl;

            @JSONField(name = "lurl")
            public String lossUrl;

        }
    }
}
