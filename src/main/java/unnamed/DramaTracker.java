/*
 * Builds analytics events about a drama item and hands them to the Sensors Data SDK. Every public
 * sender follows one path. buildDramaInfo collects the item's properties plus profile values
 * cached in DataCenter. buildEvent then adds the numeric event code, the event name, the module
 * name and order, and the search keywords. The sender may add a few event-specific properties
 * before sendEvent tracks the result. The many track and report methods near the end only forward
 * to one of these senders, and a JSONException from any put drops that one event without telling
 * the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static methods and no fields, so every call builds its own JSONObject and calls may
 * come in any order.
 */
public class DramaTracker {
    // Properties of the drama and the cached member info shared by every event
    private static JSONObject buildDramaInfo(DramaItem item) throws JSONException {
        // A new object is made for each call, so the event-specific puts that a sender makes never
        // reach another event.
        JSONObject jsonObject = new JSONObject();
        // A null item gives an empty object instead of an exception. The method returns here
        // before any DataCenter lookup, so such an event carries only the fields that buildEvent
        // and the sender add.
        if (item == null) {
            return jsonObject;
        }
        // Each key comes from StringDecoder.decode. The drama id is stored as a string through
        // String.valueOf, while the type and total count below are stored as ints, so the JSON
        // types differ between these properties.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(item.getDramaId()));
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getName());
        int type = item.getDramaType();
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        // The cover URL is added only when the item's gzdpDrama field is non-null; otherwise its
        // key is absent.
        if (item.gzdpDrama != null) {
            String coverUrl = item.getCoverUrl();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), coverUrl);
        }
        int totalCount = item.getTotalCount();
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalCount);
        // The three checks are independent ifs on dramaSourceType. Values 1, 2 and 3 each put one
        // decoded key and value; any other value, for example 0, adds nothing here.
        if (item.dramaSourceType == 1) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (item.dramaSourceType == 2) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (item.dramaSourceType == 3) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The DataCenter instance is reached through its Companion and is used again for the level
        // and cached-int lookups further down.
        DataCenter.Companion companion = DataCenter.Companion;
        // When the cached profile is null, the ticket, balance, experience, level and
        // episode-progress fields are all skipped, but the level and cached int below can still be
        // added.
        UserProfile info = companion.getInstance().getCachedDramaInfo();
        if (info != null) {
            int movieTicket = info.currMovieTicket;
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicket);
            // The balance is turned into text by DecimalUtils.formatWithPattern, unlike the raw
            // double that sendTicketBalance6 writes.
            UserProfile.BalanceInfo balanceInfo = info.balanceInfo;
            if (balanceInfo != null) {
                double balance = balanceInfo.balance;
                String str = DecimalUtils.formatWithPattern(balance);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            }
            // effectTime and balanceVersion come from the same balanceInfo and are likewise
            // omitted when it is null.
            if (info.balanceInfo != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.balanceInfo.effectTime);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.balanceInfo.balanceVersion);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.userExp);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.userLevel);

            // Episode progress is read from the item but sits inside the profile check, so an item
            // with progress still sends no progress fields when the cached profile is null.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.countFinishedEpisodes());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getMaxFinishedEpisodeIndex());
            // localKey is added only when it is neither null nor empty, since TextUtils.isEmpty
            // treats both alike.
            String localKey = item.localKey;
            if (!TextUtils.isEmpty(localKey)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), localKey);
            }
        }
        // The item is non-null here because of the early return. Only a positive result is sent,
        // so a level of 0 and a missing level look the same to the receiver.
        int level = companion.getInstance().resolveLevel(item);
        if (level > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
        }

        // Follows the same rule as the level: for example, 30 is sent while 0 or a negative value
        // leaves the key out.
        int second = companion.getInstance().getCachedIntValue();
        if (second > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        }
        return jsonObject;
    }

    /**
     * The parameter order differs from the public senders: the event code comes first and the item
     * last.
     */
    private static JSONObject buildEvent(int event, String eventName, String moduleName, int moduleOrder, String searchKeywords, DramaItem item) throws JSONException {
        // The drama properties go in first. JSONObject.put replaces an existing mapping, so any
        // key below that matches one of them keeps the event's value.
        JSONObject jsonObject = buildDramaInfo(item);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleOrder);
        // With Android's org.json, putting a null value removes the mapping. As a result,
        // sendDrama1 and sendDrama2, which pass null keywords, produce events without this key,
        // and a null moduleName likewise leaves its key out.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
        return jsonObject;
    }

    /**
     * This is the last step of every sender. It gets a fully built object and does no checking of
     * its own.
     */
    private static void sendEvent(final JSONObject jsonObject) {
        // Tracks the properties through the shared SensorsDataAPI instance under a decoded event
        // name; the numeric code and the name stored by buildEvent travel as properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        if (DebugConfig.isEnabled()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        }
    }

    /**
     * Code 1 without keywords; only trackModuleShow forwards here.
     */
    public static void sendDrama1(DramaItem info, String moduleName, int moduleOrder) {
        try {
            // The null keywords mean the keyword key is absent, as described in buildEvent.
            JSONObject jsonObject = buildEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, info);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 50, with the pop name added on top of the shared fields; a null pop name leaves that
     * key out.
     */
    public static void sendPop50(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName) {
        try {
            JSONObject jsonObject = buildEvent(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendEvent(jsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * Copies each field of the TrackData bundle into locals, then builds the same code-50 event as
     * sendPop50 plus extra text, the autoplay flag and the source type. data must be non-null,
     * because only JSONException is caught.
     */
    public static void sendTrack50(TrackData data) {
        try {
            String moduleName;
            int moduleOrder;
            String searchKeywords;
            DramaItem item;
            String popName;
            String extraText;
            boolean autoPlay;
            int sourceType;
            moduleName = data.moduleName;
            moduleOrder = data.moduleOrder;
            searchKeywords = data.searchKeywords;
            item = data.dramaItem;
            popName = data.popName;
            extraText = data.extraText;
            autoPlay = data.isAutoPlay;
            sourceType = data.sourceType;

            // Uses code 50, the same code as sendPop50 and sendPopEcpm50, so the receiver sees
            // these as one event code with different property sets.
            JSONObject jsonObject = buildEvent(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            // Extra text is optional, and null or empty skips it. Autoplay and source type below
            // are always written, as false and 0 when the caller never set them.
            if (!TextUtils.isEmpty(extraText)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraText);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), autoPlay);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType);
            sendEvent(jsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * A variant of sendPop50 that also stores ecpm. Here ecpm is a String, unlike the double taken
     * by sendAdEcpm9.
     */
    public static void sendPopEcpm50(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName, String ecpm) {
        try {
            JSONObject jsonObject = buildEvent(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendEvent(jsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * Code 9 with a numeric ecpm. JSONObject.put rejects NaN and infinite doubles with a
     * JSONException, which drops the whole event.
     */
    public static void sendAdEcpm9(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, double ecpm) {
        try {
            JSONObject jsonObject = buildEvent(9, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendEvent(jsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * Code 2, reached from the five three-argument click aliases below; like sendDrama1, it sends
     * no keywords.
     */
    public static void sendDrama2(DramaItem info, String moduleName, int moduleOrder) {
        try {
            JSONObject jsonObject = buildEvent(2, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, info);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 3 with keywords; the play-start and episode-switch aliases forward here.
     */
    public static void sendDrama3(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject jsonObject = buildEvent(3, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 53. This and the senders for 54 and 56 through 59 share one shape: only the code and
     * the decoded name change, and no extra properties are added.
     */
    public static void sendDrama53(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject jsonObject = buildEvent(53, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            sendEvent(jsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * Code 54, reached from the three resume aliases.
     */
    public static void sendDrama54(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject jsonObject = buildEvent(54, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            sendEvent(jsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * Code 56, reached from the two episode-select aliases.
     */
    public static void sendDrama56(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject jsonObject = buildEvent(56, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 57, reached from trackEpisodeUnlock and reportPlay.
     */
    public static void sendDrama57(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject jsonObject = buildEvent(57, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 58, reached only from the four-argument trackShow overload.
     */
    public static void sendDrama58(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject jsonObject = buildEvent(58, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 59, reached only from trackRequest.
     */
    public static void sendDrama59(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject jsonObject = buildEvent(59, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 51 with both the pop name and the button name; a null value for either leaves that key
     * out.
     */
    public static void sendDrama51(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton) {
        try {
            JSONObject jsonObject = buildEvent(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * The Track51Data counterpart of sendTrack50: the same fields plus popButton, sent under code
     * 51, and data must be non-null for the same reason.
     */
    public static void sendTrack51(Track51Data data) {
        try {
            String moduleName;
            int moduleOrder;
            String searchKeywords;
            DramaItem item;
            String popName;
            String popButton;
            String extraText;
            boolean autoPlay;
            int sourceType;

                moduleName = data.moduleName;
                moduleOrder = data.moduleOrder;
                searchKeywords = data.searchKeywords;
                item = data.dramaItem;
                popName = data.popName;
                extraText = data.extraText;
                autoPlay = data.isAutoPlay;
                sourceType = data.sourceType;
                // The Track51Data constructor does not copy popButton, so it stays null unless the
                // caller sets it after construction, and a null button leaves its key out.
                popButton = data.popButton;

            JSONObject jsonObject = buildEvent(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            if (!TextUtils.isEmpty(extraText)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraText);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), autoPlay);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * A code-51 variant carrying the pop name, the button and a String ecpm.
     */
    public static void sendPopEcpm51(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton, String ecpm) {
        try {
            JSONObject jsonObject = buildEvent(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendEvent(jsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * Code 7. The price may be null, as trackRedpackClick passes it, and then only the red packet
     * type key is written.
     */
    public static void sendRedpacket7(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String floatingRedpacketType, String redpacketPrice) {
        try {
            JSONObject jsonObject = buildEvent(7, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), floatingRedpacketType);
            sendEvent(jsonObject);
        } catch (JSONException e) {

        }
    }


    /**
     * Code 5 plus the item's localIndex. Unlike the other senders, it reads a field of info
     * directly, so info must not be null; a NullPointerException here is not caught.
     */
    public static void sendLastViewed5(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject jsonObject = buildEvent(5, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.localIndex);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 52 with a quit state string; both trackExit and trackDramaLeave reach it.
     */
    public static void sendQuit52(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String quitState) {
        try {
            JSONObject jsonObject = buildEvent(52, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), quitState);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 4 with a long view time. No alias in this class forwards to it.
     */
    public static void sendViewTime4(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, long viewTime) {
        try {
            JSONObject jsonObject = buildEvent(4, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), viewTime);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Code 8 with only the shared fields. No alias in this class forwards to it either.
     */
    public static void sendDrama8(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject jsonObject = buildEvent(8, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, info);
            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }


    /**
     * A mutable bundle read by sendTrack50. All fields are public and may be left unset, which
     * gives null, 0 or false through Java defaults.
     */
    public static class TrackData {
        public String moduleName;
        public int moduleOrder;
        public String searchKeywords;
        public DramaItem dramaItem;
        public String popName;
        public String extraText;
        public boolean isAutoPlay;
        public int sourceType;

    }

    /**
     * Adds the button name that event 51 carries.
     */
    public static class Track51Data extends TrackData {
        public String popButton;


        /**
         * Copies all eight TrackData fields from an existing bundle, so a code-50 bundle can feed
         * a code-51 event. The item reference is shared, not copied.
         */
        public Track51Data(TrackData data) {
            this.dramaItem = data.dramaItem;
            this.moduleName = data.moduleName;
            this.moduleOrder = data.moduleOrder;
            this.searchKeywords = data.searchKeywords;
            this.popName = data.popName;
            this.extraText = data.extraText;
            this.isAutoPlay = data.isAutoPlay;
            this.sourceType = data.sourceType;

        }
    }

    /**
     * Code 6. The balance bean is optional, and each of its three values is checked against -1 on
     * its own.
     */
    public static void sendTicketBalance6(DramaItem item, String moduleName, int moduleOrder, String searchKeywords, MovieTicketBalanceBean movieTicketBalance) {
        try {
            JSONObject jsonObject = buildEvent(6, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, item);

            // Without a bean, the event still goes out with only the shared fields.
            if (movieTicketBalance == null) {
                sendEvent(jsonObject);
                return;
            }

            // -1 marks a value that is not available
            if (movieTicketBalance.ticketCount != -1) {
                // Example: ticketCount 3, balance -1.0 and timestamp -1 add only the ticket count.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalance.ticketCount);
            }

            // The comparison is an exact match with -1.0, so only that value is skipped. The
            // balance is written as a double, not as the formatted string used in buildDramaInfo.
            if (movieTicketBalance.balance != -1.0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalance.balance);
            }

            if (movieTicketBalance.timestamp != -1L) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalance.timestamp);
            }

            sendEvent(jsonObject);
        } catch (JSONException e) {
        }
    }

    // 调用方以下列名字上报上面的事件

    /** 列表中点击一部短剧（事件 2） */
    public static void trackClick(DramaItem info, String moduleName, int moduleOrder) {
        // The three-argument trackClick sends code 2, while the six-argument overload further down
        // sends code 51, so the argument count decides the event.
        sendDrama2(info, moduleName, moduleOrder);
    }

    /**
     * Has the same target as trackClick; all five of these three-argument names send an identical
     * event.
     */
    public static void trackItemClick(DramaItem info, String moduleName, int moduleOrder) {
        sendDrama2(info, moduleName, moduleOrder);
    }

    public static void trackDramaClick(DramaItem info, String moduleName, int moduleOrder) {
        sendDrama2(info, moduleName, moduleOrder);
    }

    public static void reportClick(DramaItem info, String moduleName, int moduleOrder) {
        sendDrama2(info, moduleName, moduleOrder);
    }

    public static void trackSelect(DramaItem info, String moduleName, int moduleOrder) {
        sendDrama2(info, moduleName, moduleOrder);
    }

    /** 列表中展示一部短剧（事件 1） */
    public static void trackModuleShow(DramaItem info, String moduleName, int moduleOrder) {
        sendDrama1(info, moduleName, moduleOrder);
    }

    /** 弹窗展示（事件 50） */
    public static void trackDialogShow(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName) {
        // This five-argument form sends code 50 directly. The TrackData overload below goes
        // through sendTrack50 and also adds extra text, autoplay and source type.
        sendPop50(info, moduleName, moduleOrder, searchKeywords, popName);
    }

    public static void trackDramaShow(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName) {
        sendPop50(info, moduleName, moduleOrder, searchKeywords, popName);
    }

    public static void trackDialogShow(TrackData data) {
        // Sends the same code 50 as the other trackDialogShow, but builds it from a bundle.
        sendTrack50(data);
    }

    public static void trackUnlockDialogShow(TrackData data) {
        sendTrack50(data);
    }

    public static void sendTrackData(TrackData data) {
        sendTrack50(data);
    }

    /** 弹窗按钮点击（事件 51） */
    public static void trackDialogClick(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton) {
        // The direct form of code 51. The Track51Data aliases below add extra text, autoplay and
        // source type on top.
        sendDrama51(info, moduleName, moduleOrder, searchKeywords, popName, popButton);
    }

    public static void trackButtonClick(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton) {
        sendDrama51(info, moduleName, moduleOrder, searchKeywords, popName, popButton);
    }

    public static void trackDialogButton(Track51Data data) {
        // All three Track51Data aliases reach sendTrack51 unchanged.
        sendTrack51(data);
    }

    public static void track51Event(Track51Data data) {
        sendTrack51(data);
    }

    public static void track(Track51Data data) {
        sendTrack51(data);
    }

    /** 退出播放页（事件 52） */
    public static void trackExit(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String quitState) {
        // Passes the quit state through unchanged.
        sendQuit52(info, moduleName, moduleOrder, searchKeywords, quitState);
    }

    /** 红包点击，带红包类型与金额（事件 7） */
    public static void trackRedpackClickWithExtra(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String redpacketType, String redpacketPrice) {
        // The caller's redpacketType fills the floatingRedpacketType parameter of sendRedpacket7,
        // and the price fills the last one.
        sendRedpacket7(info, moduleName, moduleOrder, searchKeywords, redpacketType, redpacketPrice);
    }

    /** 观影券 / 余额到账（事件 6） */
    public static void trackRewardArrived(DramaItem item, String moduleName, int moduleOrder, String searchKeywords, MovieTicketBalanceBean balance) {
        // All three balance aliases reach sendTicketBalance6 unchanged, and the bean may be null.
        sendTicketBalance6(item, moduleName, moduleOrder, searchKeywords, balance);
    }

    public static void trackReward(DramaItem item, String moduleName, int moduleOrder, String searchKeywords, MovieTicketBalanceBean balance) {
        sendTicketBalance6(item, moduleName, moduleOrder, searchKeywords, balance);
    }

    public static void trackExposure(DramaItem item, String moduleName, int moduleOrder, String searchKeywords, MovieTicketBalanceBean balance) {
        sendTicketBalance6(item, moduleName, moduleOrder, searchKeywords, balance);
    }

    /** 播放页按钮 / 红包动作，带弹窗名与按钮名（事件 51） */
    public static void trackClick(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton) {
        // The six-argument trackClick sends code 51, not the code 2 of its three-argument
        // overload.
        sendDrama51(info, moduleName, moduleOrder, searchKeywords, popName, popButton);
    }

    public static void trackDramaClick(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton) {
        sendDrama51(info, moduleName, moduleOrder, searchKeywords, popName, popButton);
    }

    public static void trackUnlockDrama(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton) {
        sendDrama51(info, moduleName, moduleOrder, searchKeywords, popName, popButton);
    }

    public static void trackEventDetail(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton) {
        sendDrama51(info, moduleName, moduleOrder, searchKeywords, popName, popButton);
    }

    public static void trackAction(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton) {
        sendDrama51(info, moduleName, moduleOrder, searchKeywords, popName, popButton);
    }

    /** 弹窗 / 红包展示（事件 50） */
    public static void trackShow(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName) {
        // The five-argument trackShow sends code 50, while the four-argument overload below sends
        // code 58.
        sendPop50(info, moduleName, moduleOrder, searchKeywords, popName);
    }

    public static void trackFinish(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName) {
        sendPop50(info, moduleName, moduleOrder, searchKeywords, popName);
    }

    public static void trackEvent(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName) {
        sendPop50(info, moduleName, moduleOrder, searchKeywords, popName);
    }

    /** 弹窗事件，带一个取值（广告位、结果信息、标题） */
    public static void trackPlay(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName, String value) {
        // value fills the ecpm parameter of sendPopEcpm50, whatever it holds.
        sendPopEcpm50(info, moduleName, moduleOrder, searchKeywords, popName, value);
    }

    public static void trackRedpackResult(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName, String value) {
        sendPopEcpm50(info, moduleName, moduleOrder, searchKeywords, popName, value);
    }

    public static void trackAdUnitEvent(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName, String value) {
        sendPopEcpm50(info, moduleName, moduleOrder, searchKeywords, popName, value);
    }

    public static void trackValidCache(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String value) {
        // Passes null as the pop name, so this event has no pop-name key, only the value.
        sendPopEcpm50(info, moduleName, moduleOrder, searchKeywords, null, value);
    }

    public static void trackRedpackResultWithExtra(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton, String value) {
        // Code 51, with value in the ecpm parameter of sendPopEcpm51.
        sendPopEcpm51(info, moduleName, moduleOrder, searchKeywords, popName, popButton, value);
    }

    public static void trackWatchAdResult(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton, String value) {
        sendPopEcpm51(info, moduleName, moduleOrder, searchKeywords, popName, popButton, value);
    }

    /** 红包点击，只带红包类型（事件 7） */
    public static void trackRedpackClick(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String redpacketType) {
        // Passes a null price, so only the red packet type is written.
        sendRedpacket7(info, moduleName, moduleOrder, searchKeywords, redpacketType, null);
    }

    /** 切到后台离开播放页（事件 52） */
    public static void trackDramaLeave(DramaItem info, String moduleName, int moduleOrder, String searchKeywords, String quitState) {
        // Sends the same code 52 as trackExit.
        sendQuit52(info, moduleName, moduleOrder, searchKeywords, quitState);
    }

    /** 开始播放一部短剧 / 一集（事件 3） */
    public static void trackDramaPlay(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        // All four play aliases send code 3 with keywords.
        sendDrama3(info, moduleName, moduleOrder, searchKeywords);
    }

    public static void trackPlayStart(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        sendDrama3(info, moduleName, moduleOrder, searchKeywords);
    }

    public static void reportDetail(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        sendDrama3(info, moduleName, moduleOrder, searchKeywords);
    }

    public static void trackEpisodeSwitch(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        sendDrama3(info, moduleName, moduleOrder, searchKeywords);
    }

    /** 上一集的集数（事件 5），调用方在 localIndex 有值时上报 */
    public static void trackEpisodeFinished(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        // Both names reach sendLastViewed5, which needs a non-null info.
        sendLastViewed5(info, moduleName, moduleOrder, searchKeywords);
    }

    public static void trackDramaStart(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        sendLastViewed5(info, moduleName, moduleOrder, searchKeywords);
    }

    /** 暂停（事件 53） */
    public static void trackPassivePause(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        // Both pause names send code 53.
        sendDrama53(info, moduleName, moduleOrder, searchKeywords);
    }

    public static void trackPause(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        sendDrama53(info, moduleName, moduleOrder, searchKeywords);
    }

    /** 续播（事件 54） */
    public static void trackPassiveResume(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        // All three resume names send code 54.
        sendDrama54(info, moduleName, moduleOrder, searchKeywords);
    }

    public static void trackResume(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        sendDrama54(info, moduleName, moduleOrder, searchKeywords);
    }

    public static void trackPlayResume(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        sendDrama54(info, moduleName, moduleOrder, searchKeywords);
    }

    /** 点击选集（事件 56） */
    public static void trackEpisodeClick(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        // Both episode-select names send code 56.
        sendDrama56(info, moduleName, moduleOrder, searchKeywords);
    }

    public static void trackSelectEpisode(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        sendDrama56(info, moduleName, moduleOrder, searchKeywords);
    }

    /** 剧集解锁（事件 57） */
    public static void trackEpisodeUnlock(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        // Both names send code 57.
        sendDrama57(info, moduleName, moduleOrder, searchKeywords);
    }

    public static void reportPlay(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        sendDrama57(info, moduleName, moduleOrder, searchKeywords);
    }

    /** 进度红包展示（事件 58） */
    public static void trackShow(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        // Code 58. The five-argument trackShow above sends code 50 instead.
        sendDrama58(info, moduleName, moduleOrder, searchKeywords);
    }

    /** 雷达红包请求广告（事件 59） */
    public static void trackRequest(DramaItem info, String moduleName, int moduleOrder, String searchKeywords) {
        // Code 59, with only the shared fields.
        sendDrama59(info, moduleName, moduleOrder, searchKeywords);
    }
}
