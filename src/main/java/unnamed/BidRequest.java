/*
 * Models a bid request as plain public fields that fastjson maps to and from JSON through the key
 * in each @JSONField annotation, so Java field names can change while the wire keys stay fixed. A
 * request carries currencies, a list of impressions, and one app, one device and one extension
 * block, each with its own nested static type. The keys and nesting line up with the protobuf
 * request that GdtBiddingClient fills in.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class BidRequest {

    @JSONField(name = "id")
    public String requestId;

    @JSONField(name = "cur")
    public List<String> currencies;

    /**
     * Each entry describes one ad slot under the JSON key "imp"; a missing key leaves the list
     * null rather than empty.
     */
    @JSONField(name = "imp")
    public List<Imp> impressions;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "ext")
    public BidRequestExt ext;

    public static class Imp {

        @JSONField(name = "id")
        public String impId;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCur;

        @JSONField(name = "tagid")
        public String tagId;

        @JSONField(name = "video")
        public Video video;

        public static class Video {

            /**
             * Primitive ints, so a missing "w" or "h" reads as 0, while the boxed Integer
             * durations below stay null when absent.
             */
            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;

            @JSONField(name = "minduration")
            public Integer minDuration;

            @JSONField(name = "maxduration")
            public Integer maxDuration;
        }
    }

    public static class App {

        @JSONField(name = "id")
        public String appId;

        @JSONField(name = "name")
        public String appName;

        @JSONField(name = "bundle")
        public String bundle;
    }

    public static class Device {

        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "geo")
        public Geo geo;

        /**
         * Width, height and connection type are primitives that default to 0 when the key is
         * absent; GdtBiddingClient uses 0 as its unknown connection type.
         */
        @JSONField(name = "w")
        public int width;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "ifa")
        public String ifa;

        @JSONField(name = "make")
        public String make;

        @JSONField(name = "model")
        public String model;

        @JSONField(name = "osv")
        public String osVersion;

        /**
         * Starts from a decoded constant instead of null, so a Device parsed from JSON without an
         * "os" key keeps this default.
         */
        @JSONField(name = "os")
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});

        @JSONField(name = "devicetype")
        public String deviceType;

        @JSONField(name = "language")
        public String language;

        @JSONField(name = "ext")
        public DeviceExt ext;

        public static class Geo {

            @JSONField(name = "country")
            public String country;

            /**
             * The field is named lon because long is a reserved word in Java, while the JSON key
             * stays "long"; both coordinates are kept as strings.
             */
            @JSONField(name = "long")
            public String lon;

            @JSONField(name = "lat")
            public String lat;
        }

        public static class DeviceExt {

            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "time_zone")
            public String timeZone;
        }
    }

    public static class BidRequestExt {

        @JSONField(name = "buyer_id")
        public String buyerId;

        @JSONField(name = "opensdk_ver")
        public String openSdkVersion;

        /**
         * Boxed Booleans let an absent flag stay null, which is distinct from an explicit false.
         */
        @JSONField(name = "support_h265")
        public Boolean supportH265;

        @JSONField(name = "support_splash_zoomout")
        public Boolean supportSplashZoomout;

        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;
    }
}
