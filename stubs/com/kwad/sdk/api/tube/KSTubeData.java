// Stand-in for the Kuaishou short-drama (tube) SDK: one episode of a drama.
package com.kwad.sdk.api.tube;

public class KSTubeData {
    private final KSTubeChannelData channel;
    private final int episodeNumber;
    private final boolean locked;

    public KSTubeData(KSTubeChannelData channel, int episodeNumber, boolean locked) {
        this.channel = channel;
        this.episodeNumber = episodeNumber;
        this.locked = locked;
    }

    public long getTubeId() { return channel.getTubeId(); }

    public String getTubeName() { return channel.getTubeName(); }

    public long getAuthorId() { return channel.getAuthorId(); }

    public String getAuthorName() { return channel.getAuthorName(); }

    public String getCoverUrl() { return channel.getCoverUrl(); }

    public int getEpisodeNumber() { return episodeNumber; }

    public int getTotalEpisodeCount() { return channel.getTotalEpisodeCount(); }

    public long getPlayCount() { return channel.getPlayCount(); }

    public boolean isFinished() { return channel.isFinished(); }

    public boolean isLocked() { return locked; }

    public int getFreeEpisodeCount() { return channel.getFreeEpisodeCount(); }

    public int getUnlockEpisodeCount() { return channel.getUnlockEpisodeCount(); }
}
