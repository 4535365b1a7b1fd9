/*
 * Plain data model for a bid request that fastjson serializes. Each @JSONField annotation fixes
 * the wire key, so renaming a Java field leaves the JSON unchanged, while editing a name attribute
 * changes the protocol. The nested classes group request extension flags, impressions with an
 * optional video size, device details with geo and extension IDs, and app identity, and the
 * top-level fields join them into one object. Optional values use boxed types or @Nullable so they
 * can stay null; fastjson by default omits null fields instead of writing a default.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {
    /**
     * The flags are Boolean, not boolean, so an unset flag stays null and can be left out, rather
     * than being sent as false.
     */
    public static class RequestExt {
        @JSONField(name = "buyer_id")
        public String buyerId;

        @Nullable
        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;
        @Nullable
        @JSONField(name = "support_h265")
        public Boolean supportsH265;

        @Nullable
        @JSONField(name = "opensdk_ver")
        public String openSdkVersion;

        /**
         * 是否支持splash类型创意的zoomout样式
         */
        @Nullable
        @JSONField(name = "support_splash_zoomout")
        public Boolean supportsSplashZoomout;
    }

    /**
     * id, tagid and bidfloorcur are all strings. The nested video object is optional and stays
     * null for impressions that are not video.
     */
    public static class Impression {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "tagid")
        public String tagid;
        @JSONField(name = "bidfloorcur")
        public String bidfloorcur;

        @Nullable
        @JSONField(name = "video")
        public Video video;

        /**
         * w and h are primitive ints, so they are always serialized and read 0 when unset. The
         * durations are Integer, so they can be absent.
         */
        public static class Video {
            @JSONField(name = "w")
            public int w;
            @JSONField(name = "h")
            public int h;
            @Nullable
            @JSONField(name = "minduration")
            public Integer minduration;
            @Nullable
            @JSONField(name = "maxduration")
            public Integer maxduration;
        }
    }

    public static class Device {
        @JSONField(name = "ip")
        public String ip;
        @JSONField(name = "ipv6")
        public String ipv6;

        /**
         * A primitive int, so it is always present and defaults to 0 if the caller never sets it.
         */
        @JSONField(name = "connectiontype")
        public int connectiontype;
        @Nullable
        @JSONField(name = "devicetype")
        public String devicetype;

        @JSONField(name = "ua")
        public String ua;
        @Nullable
        @JSONField(name = "make")
        public String make;
        @Nullable
        @JSONField(name = "model")
        public String model;
        /**
         * Set to a decoded constant on every new Device, so it is serialized unless a caller
         * overwrites it with null.
         */
        @Nullable
        @JSONField(name = "os")
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});
        @Nullable
        @JSONField(name = "osv")
        public String osVersion;
        @Nullable
        @JSONField(name = "language")
        public String language;
        @JSONField(name = "w")
        public int w;
        @JSONField(name = "h")
        public int h;
        /**
         * The Java names differ from the wire keys here: didMd5 maps to didmd5, and advertisingId
         * maps to ifa.
         */
        @JSONField(name = "didmd5")
        public String didMd5;
        @JSONField(name = "ifa")
        public String advertisingId;
        @JSONField(name = "ext")
        public DeviceExt ext;

        @Nullable
        @JSONField(name = "geo")
        public Geo geo;

        public static class Geo {
            /**
             * Named lon in Java because long is a reserved word, while the annotation keeps the
             * wire key as long.
             */
            @JSONField(name = "long")
            public String lon;
            @JSONField(name = "lat")
            public String lat;
            @JSONField(name = "country")
            public String country;
        }

        /**
         * Serialized under the device's ext key. It is a separate object from the top-level
         * requestExt, which uses the same key name at the request level.
         */
        public static class DeviceExt {
            @JSONField(name = "android_id")
            public String androidId;
            @JSONField(name = "oaid")
            public String oaid;

            @Nullable
            @JSONField(name = "time_zone")
            public String timeZone;
        }
    }

    public static class App {
        @JSONField(name = "id")
        public String appId;
        @Nullable
        @JSONField(name = "name")
        public String appName;
        @JSONField(name = "bundle")
        public String bundle;
    }

    /**
     * The top-level id key for the whole request, separate from each Impression's own id.
     */
    @JSONField(name = "id")
    public String requestId;
    @Nullable
    @JSONField(name = "cur")
    public List<String> currencies;
    @JSONField(name = "ext")
    public RequestExt requestExt;
    @JSONField(name = "imp")
    public List<Impression> impressions;
    @JSONField(name = "device")
    public Device device;
    @JSONField(name = "app")
    public App app;
}
