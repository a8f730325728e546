/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * the CSJ server-to-server bidding answer, with the members the project's code reads. */
package com.polestar.core.csjcore.bidding.pb;

import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.ProtocolStringList;

import java.util.List;

public final class CSJS2SBiddingBean {

    private CSJS2SBiddingBean() {
    }

    public static final class Resp {
        private final String adm;
        private final double price;
        private final LazyStringArrayList winNoticeUrls = new LazyStringArrayList();
        private final LazyStringArrayList lossNoticeUrls = new LazyStringArrayList();
        private final int statusCode;
        private final String desc;

        public Resp(String adm, double price, List<String> winNoticeUrls, List<String> lossNoticeUrls,
                    int statusCode, String desc) {
            this.adm = adm;
            this.price = price;
            if (winNoticeUrls != null) {
                this.winNoticeUrls.addAll(winNoticeUrls);
            }
            if (lossNoticeUrls != null) {
                this.lossNoticeUrls.addAll(lossNoticeUrls);
            }
            this.statusCode = statusCode;
            this.desc = desc;
        }

        public String getAdm() {
            return adm;
        }

        public double getPrice() {
            return price;
        }

        public ProtocolStringList getWinNoticeUrlList_2() {
            return winNoticeUrls;
        }

        public ProtocolStringList getLossNoticeUrlList_2() {
            return lossNoticeUrls;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getDesc() {
            return desc;
        }
    }
}
