/*
 * Data model for the bid request JSON. fastjson writes each public field under the lowercase key
 * named in its @JSONField, with nested Imp, App and Device objects and a Geo object inside Device.
 * Fields left unset keep Java defaults: strings stay null and are left out, and ints are written
 * as 0.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class BidRequest2 {
    @JSONField(name = "id")
    public String id;

    @JSONField(name = "imp")
    public List<Imp> imp;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public Device device;

    /**
     * BidClient sets neither at nor test, so both go out as 0.
     */
    @JSONField(name = "at")
    public int at;

    /**
     * Carries the caller-supplied token passed into requestBid.
     */
    @JSONField(name = "sdktoken")
    public String sdkToken;

    @JSONField(name = "test")
    public int test;

    public static class Imp {

        @JSONField(name = "id")
        public String impId;

        @JSONField(name = "placementid")
        public String placementId;

        @JSONField(name = "displaymanager")
        public String displayManager;

        @JSONField(name = "displaymanagerver")
        public String displayManagerVersion;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;
    }

    public static class App {
        @JSONField(name = "id")
        public String appId;

        @JSONField(name = "ver")
        public String appVersion;

        @JSONField(name = "bundle")
        public String bundleId;

        @JSONField(name = "orientation")
        public int orientation;

        @JSONField(name = "name")
        public String appName;
    }

    public static class Device {
        @JSONField(name = "ua")
        public String userAgent;

        /**
         * BidClient never sets ip, ipv6, ifa, geo or timezone, so they stay null and are left out
         * of the JSON.
         */
        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        @JSONField(name = "devicetype")
        public int deviceType;

        @JSONField(name = "brand")
        public String brand;

        @JSONField(name = "make")
        public String make;

        @JSONField(name = "model")
        public String model;

        /**
         * This default comes from a constant, but BidClient overwrites os with its own constant
         * anyway.
         */
        @JSONField(name = "os")
        public String os = StringDecoder.decode(new byte[]{},
                new byte[]{});

        @JSONField(name = "osv")
        public String osVersion;

        @JSONField(name = "w")
        public int width;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "language")
        public String language;

        @JSONField(name = "mccmnc")
        public String mccmnc;

        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "ifa")
        public String ifa;

        @JSONField(name = "imei")
        public String imei;

        @JSONField(name = "imeimd5")
        public String imeiMd5;

        @JSONField(name = "oaid")
        public String oaid;

        @JSONField(name = "oaidmd5")
        public String oaidMd5;

        @JSONField(name = "dpid")
        public String dpid;

        @JSONField(name = "dpidmd5")
        public String dpidMd5;

        @JSONField(name = "geo")
        public Geo geo;

        @JSONField(name = "timezone")
        public String timezone;

        @JSONField(name = "screenheight")
        public int screenHeight;

        /**
         * The key is sent exactly as spelled here, so the receiving side must expect this
         * spelling, and changing it changes the wire format.
         */
        @JSONField(name = "scrennwidth")
        public int screenWidth;

        /**
         * Latitude, longitude and accuracy are strings, not numbers, in this model.
         */
        public static class Geo {
            @JSONField(name = "accuracy")
            public String accuracy;

            @JSONField(name = "lat")
            public String latitude;

            @JSONField(name = "lon")
            public String longitude;

        }
    }
}
