/*
 * Models one followed drama as fastjson reads and writes it. It holds up to three source-specific
 * objects plus viewing, unlock and reward progress. dramaSourceType (1, 2 or 3) says which source
 * object applies, but most accessors instead check the source objects for null in the fixed order
 * gzdpDrama, gzKsDrama, gzZpDrama. Per-episode state lives in the Episode list, addressed by
 * 1-based episode number, and counts such as finishedNum are derived from it. copy builds a
 * detached item, and many short getters only forward to a few underlying accessors.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DramaItem {
    @JSONField(name = "gzdpDrama")
    public DramaScript gzdpDrama;
    @JSONField(name = "gzKSDrama")
    public DramaEpisode gzKsDrama;
    @JSONField(name = "gzZPDrama")
    public UserProfile.ConfigInfo.TopDramaConfig gzZpDrama;
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    @JSONField(name = "heatNum")
    public long heatNum = 0;
    @JSONField(name = "heatType")
    public int heatType;
    @JSONField(name = "lastViewNo")
    public int lastViewNo;
    @JSONField(name = "lastViewTime")
    public String lastViewTime;
    @JSONField(name = "unLockEpisodes")
    public List<String> unlockEpisodes;
    @JSONField(name = "finishEpisodes")
    public List<String> finishEpisodes;
    //总解锁数
    @JSONField(name = "indexUnlock")
    public int unlockIndex;
    //短剧状态
    @JSONField(name = "gzType")
    public int gzType;

    //是否需要领取播放完成的金币，-1 表示不需要领取
    @JSONField(name = "receiveFinishAwardNo")
    public int receiveFinishAwardNo = -1;

    @JSONField(name = "episode")
    public List<Episode> episodes;

    @JSONField(name = "isFinishedNum")
    public int finishedNum;

    @JSONField(name = "isFinishedMaxNum")
    public int finishedMaxNum;

    @JSONField(name = "viewOrder")
    public int viewOrder;

    //----------缓存字段-------------------

    //存储用于缓存文件的key
    @JSONField(serialize = false)
    public String localKey;
    //存储用于缓存文件的追剧的排列顺序
    @JSONField(serialize = false)
    public Integer localIndex;
    /**
     * Like the two cache fields above, this is left out of JSON output and is not carried over by
     * copy.
     */
    @JSONField(serialize = false)
    public String localTag;
    //-----------------------------------



    public static DramaItem copy(DramaItem dramaItem){
        // Builds a new item in which the current type's source object and each Episode are copied,
        // while gzKsDrama and the unlock and finish string lists are assigned, so the copy shares
        // those with the original.
        DramaItem item = new DramaItem();
        String name = "";
        // The name only feeds the heat fallback below: for types 1 and 3 it is read from the
        // copied source object, and for type 2 it stays empty.
        if(dramaItem.dramaSourceType == 1){
            item.gzdpDrama = DramaScript.copy(dramaItem.gzdpDrama);
            name = item.getName();
        }else if(dramaItem.dramaSourceType == 3){
            item.gzZpDrama = UserProfile.ConfigInfo.TopDramaConfig.copy(dramaItem.gzZpDrama);
            name = item.gzZpDrama.dramaName;
        }else if(dramaItem.dramaSourceType == 2){
            item.gzKsDrama = dramaItem.gzKsDrama;
        }
        if(dramaItem.heatNum == 0){
            // For example, a name whose hashCode is -123456 gives 123456 % 10000 = 3456.
            item.heatNum = toHeatNum(name.hashCode());
        }else{
            item.heatNum = dramaItem.heatNum;
        }

        item.heatType = dramaItem.heatType;
        item.lastViewNo = dramaItem.lastViewNo;
        item.lastViewTime = dramaItem.lastViewTime;
        item.unlockEpisodes = dramaItem.unlockEpisodes;
        item.finishEpisodes = dramaItem.finishEpisodes;
        item.unlockIndex = dramaItem.unlockIndex;
        item.gzType = dramaItem.gzType;
        item.receiveFinishAwardNo = dramaItem.receiveFinishAwardNo;
        if (dramaItem.episodes != null) {
            List<Episode> episodes = new ArrayList<>();
            for (Episode episode : dramaItem.episodes) {
                episodes.add(Episode.copyOf(episode));
            }
            item.episodes = episodes;
        }
        // These two values are recomputed from the copied episodes rather than copied, so counts
        // stored in the original are not carried over; with no episode list both become 0.
        item.finishedNum = item.countFinishedEpisodes();
        item.finishedMaxNum = item.getMaxFinishedEpisodeIndex();
        item.viewOrder = dramaItem.viewOrder;
        // Copied last; nothing above reads item.dramaSourceType, so this position does not change
        // the result.
        item.dramaSourceType = dramaItem.dramaSourceType;
        return item;
    }

    public static long toHeatNum(int hashCode){
        // Maps any hash into 0..9999, except Integer.MIN_VALUE, whose Math.abs stays negative and
        // gives -3648.
        return Math.abs(hashCode) % 10000;
    }



    /** 调用方以 scene 设置 / 读取的短剧来源类型（1 穿山甲、2 快手、3 自有） */
    @JSONField(serialize = false, deserialize = false)
    public void setScene(int scene) {
        this.dramaSourceType = scene;
    }

    /**
     * Both flags keep fastjson from treating scene as a JSON property, so only dramaSourceType
     * appears in the data.
     */
    @JSONField(serialize = false, deserialize = false)
    public int getScene() {
        return dramaSourceType;
    }

    public int getGzdpStatus(){
        // Status comes only from gzdpDrama; items from the other sources report 0.
        if(gzdpDrama != null){
            return gzdpDrama.status;
        }
        return 0;
    }


    public int getMaxLockedIndex(){
        // Keeps the highest episodeIndex among locked episodes, so locked indices 3 and 5 give 5;
        // the result is 0 when the list is null or nothing is locked.
        int maxIndex =  0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if(episode.locked){
                    maxIndex = maxIndex > episode.episodeIndex ? maxIndex : episode.episodeIndex;
                }
            }
        }
        return maxIndex;
    }

    public boolean isEpisodeLocked(int episodeNo){
        if (this.episodes != null) {
           // episodeNo is 1-based, so episode 1 is list position 0; there is no range check here,
           // so the caller must pass 1..size, whereas getEpisode returns null for other numbers.
           return this.episodes.get(episodeNo - 1).locked;
        }
        return false;
    }


    public Episode getEpisode(int episodeNo){
        if (this.episodes != null) {
            int index = episodeNo - 1;
            // Out-of-range numbers such as 0 or size+1 return null.
            if(index >=0 && this.episodes.size() > index){
                return this.episodes.get(index);
            }
        }
        return null;
    }

    public int getMaxFinishedEpisodeIndex(){
        // Same scan as getMaxLockedIndex but over finished episodes; copy stores the result in
        // finishedMaxNum.
        int maxIndex =  0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if(episode.finished){
                    maxIndex = maxIndex > episode.episodeIndex ? maxIndex : episode.episodeIndex;
                }
            }
        }
        return maxIndex;
    }

    public String getName(){
        // Stops at the first non-null source object, whatever its name field holds, and returns an
        // empty string when no source is set.
        if(gzdpDrama != null){
            return gzdpDrama.title;
        }else if(gzKsDrama != null){
            return gzKsDrama.videoInfo.name;
        }else if(gzZpDrama != null){
            return gzZpDrama.dramaName;
        }
        return "";
    }

    public int countFinishedEpisodes() {
        // copy stores this count in finishedNum; a null list counts as 0.
        int result = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if(episode.finished){
                    result++;
                }
            }
        }
        return result;
    }

    public int countUnlockedEpisodes() {
        // Counts episodes whose locked flag is false, so a list of 10 with 3 locked gives 7.
        int result = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (!episode.locked) {
                    result++;
                }
            }
        }
        return result;
    }

    public String getBannerUrl(){
        // Unlike getName, a source whose image is null falls through to the next source, and
        // gzZpDrama.coverUrl is returned as it is, even when null.
        if(gzdpDrama != null){
            if(gzdpDrama.coverImage != null){
                return gzdpDrama.coverImage;
            }
        }
        if(gzKsDrama != null){
            if(gzKsDrama.videoInfo != null && gzKsDrama.videoInfo.bannerUrl != null){
                return gzKsDrama.videoInfo.bannerUrl;
            }
        }
        if(gzZpDrama != null){
            return gzZpDrama.coverUrl;
        }
        return "";
    }

    public String getDisplayTitle(){
        // Falls through the sources like getBannerUrl; for gzZpDrama a null or empty desc is
        // replaced by dramaName.
        if(gzdpDrama != null){
            if(gzdpDrama.desc != null){
                return gzdpDrama.desc;
            }
        }
        if(gzKsDrama != null){
            if(gzKsDrama.videoInfo != null && gzKsDrama.videoInfo.title != null){
                return gzKsDrama.videoInfo.title;
            }
        }
        if(gzZpDrama != null){
            if(TextUtils.isEmpty(gzZpDrama.desc)){
                return gzZpDrama.dramaName;
            }else{
                return gzZpDrama.desc;
            }
        }
        return "";
    }


    public String getDramaId(){
        // The ids of gzdpDrama and gzKsDrama are converted with String.valueOf, while gzZpDrama's
        // id is returned as it is.
        if(gzdpDrama != null){
            return String.valueOf(gzdpDrama.dramaId);
        }else if(gzKsDrama != null){
            return String.valueOf(gzKsDrama.videoInfo.dramaId);
        }else if(gzZpDrama != null){
            return gzZpDrama.dramaId;
        }
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    public String getCoverUrl(){
        // Returns gzdpDrama.type or gzZpDrama.typeName; gzKsDrama is not consulted.
        if(gzdpDrama != null){
            return gzdpDrama.type;
        }else if(gzZpDrama != null){
            return gzZpDrama.typeName;
        }
        return "";
    }

    /**
     * 设置短剧当前观看到的集数
     * @param viewNo 集数
     */
    public void setCurrentViewNo(int viewNo){
        // Both source objects are written when both exist, and gzKsDrama is left unchanged, so for
        // type 2 getTotalCount does not reflect this call.
        if(gzdpDrama != null){
            gzdpDrama.current = viewNo;
        }
        if(gzZpDrama != null){
            gzZpDrama.current = viewNo;
        }
    }

    /**
     * 获取短剧当前观看到的集数
     * @return viewNo
     */
    public int getTotalCount(){
        // Reads current from gzdpDrama or gzZpDrama, but videoInfo.status from gzKsDrama.
        if(gzdpDrama != null){
            return gzdpDrama.current;
        }else if(gzKsDrama != null){
            return gzKsDrama.videoInfo.status;
        }else if(gzZpDrama != null){
            return gzZpDrama.current;
        }
        return 0;
    }

    /**
     * 获取短剧当前完播总集数
     * @return viewNo
     */
    public int getFinishedMaxNum(){
        // Returns the source's total episode figure: total for gzdpDrama and gzKsDrama, and
        // maxEpisodeNo for gzZpDrama.
        if(gzdpDrama != null){
            return gzdpDrama.total;

        }else if(gzKsDrama != null){
            return gzKsDrama.videoInfo.total;
        }else if(gzZpDrama != null){
            return gzZpDrama.maxEpisodeNo;
        }
        return 0;
    }

    // 调用方以下列名字读取上面的数值

    /** 总集数 */
    public int getEpisodeCount() {
        // getEpisodeCount, episodeCount and getTotalNo all end in getFinishedMaxNum.
        return getFinishedMaxNum();
    }

    public int episodeCount() {
        return getEpisodeCount();
    }

    public int getTotalNo() {
        return getEpisodeCount();
    }

    /** 当前观看到的集数 */
    public int getWatchedNo() {
        // getWatchedNo and getCurrentViewNo both end in getTotalCount.
        return getTotalCount();
    }

    public int getCurrentViewNo() {
        return getTotalCount();
    }

    public int getStatus() {
        return getGzdpStatus();
    }

    public String getTitle() {
        return getDisplayTitle();
    }

    public String getId() {
        return getDramaId();
    }

    /** 看完整部剧可得的奖励份数（按总集数计，调用方乘以每集奖励） */
    @JSONField(serialize = false)
    public int getMoney() {
        // Left out of JSON output; a drama whose source reports 30 episodes returns 30.
        return getEpisodeCount();
    }

    /** 短剧来源：1 穿山甲，2 快手，3 自制 */
    public int getDramaType() {
        return dramaSourceType;
    }

    /**
     * Holds one episode's lock and finish state; DramaItem addresses lists of these by 1-based
     * episode number.
     */
    public static class Episode implements Comparable<Episode>{
        @JSONField(name = "episodeIndex")
        public Integer episodeIndex;
        @JSONField(name = "episode")
        public String text;
        @JSONField(name = "isLock")
        public boolean locked;
        @JSONField(name = "isFinished")
        public boolean finished;

        public static Episode create(int episodeIndex , boolean islock){
            Episode episode = new Episode();
            episode.episodeIndex = episodeIndex;
            episode.text = StringDecoder.decode(new byte[]{},new byte[]{}) + episodeIndex + StringDecoder.decode(new byte[]{},new byte[]{});
            // finished is left false, so a newly created episode counts as unfinished.
            episode.locked = islock;
            return episode;
        }

        public static Episode copyOf(Episode origin) {
            // Copies field by field into a new object, so changing the copy's flags leaves the
            // original untouched.
            Episode episode = new Episode();
            episode.episodeIndex = origin.episodeIndex;
            episode.text = origin.text;
            episode.locked = origin.locked;
            episode.finished = origin.finished;
            return episode;
        }

        @Override
        public int compareTo(Episode o) {
            // Orders by episodeIndex ascending; sorting a list whose indices run 1..n puts episode
            // n at position n-1, which is the position getEpisode and isEpisodeLocked read.
            return episodeIndex.compareTo(o.episodeIndex);
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{},new byte[]{}) + episodeIndex + StringDecoder.decode(new byte[]{},new byte[]{}) + locked + '}';
        }
    }

    @Override
    public String toString() {
        // Prints gzdpDrama and some progress fields only; the other two source objects, gzType and
        // the finish data are not included.
        return StringDecoder.decode(new byte[]{},new byte[]{}) + gzdpDrama +
                StringDecoder.decode(new byte[]{},new byte[]{}) + heatNum +
                StringDecoder.decode(new byte[]{},new byte[]{}) + lastViewNo +
                StringDecoder.decode(new byte[]{},new byte[]{}) + lastViewTime + '\'' +
                StringDecoder.decode(new byte[]{},new byte[]{}) + unlockEpisodes +
                StringDecoder.decode(new byte[]{},new byte[]{}) + unlockIndex +
                StringDecoder.decode(new byte[]{},new byte[]{}) + episodes +
                '}';
    }
}
