/*
 * Binds a list of episode items to pages, each inflated from the inner video item layout with a
 * thumbnail and a player container. On bind, an item not yet marked cached has its video URL
 * handed to the page cache manager for preloading, keyed by its position, and its thumbnail is
 * then loaded with Glide. The holder keeps the position it was last bound to, so that detaching a
 * page can find the same item again and cancel that preload. The adapter keeps the list reference
 * passed to its constructor.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvetor.drama.R;

import java.util.List;

import unnamed.EpisodeItem;
import unnamed.PageCacheManager;
import unnamed.StringDecoder;

public class InnerVideoVPAdapter extends RecyclerView.Adapter<InnerVideoVPAdapter.ViewHolder> {

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{}) + InnerVideoVPAdapter.class.getSimpleName();
    private final List<EpisodeItem> innerVideoEpisodeItems;

    public InnerVideoVPAdapter(List<EpisodeItem> episodes) {
        innerVideoEpisodeItems = episodes;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages, so the adapter can be built before episodes are known.
        return innerVideoEpisodeItems != null ? innerVideoEpisodeItems.size() : 0;
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        final EpisodeItem item = innerVideoEpisodeItems.get(position);
        // Only uncached items start a preload; cached items skip straight to the thumbnail.
        if (item.cacheState.cached) {
            String log = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + position
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            String log = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + position
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            PageCacheManager.getInstance(context).preload(item.url, position);
        }
        // A black placeholder fills the page until the thumbnail arrives.
        Glide.with(context).load(item.imageUrl)
                .placeholder(android.R.color.black)
                .into(holder.thumb);

        // The detach callback reads this stored index to find which item's preload to cancel.
        holder.position = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gz_drama_inner_video_item, viewGroup, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        EpisodeItem item = innerVideoEpisodeItems.get(holder.position);
        // Cancels the preload by URL when the page leaves the window, so off-screen pages stop
        // fetching.
        PageCacheManager.getInstance(holder.itemView.getContext()).cancel(item.url);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout playerContainer;
        public ImageView thumb;
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_thumb);
            playerContainer = itemView.findViewById(R.id.container);
            // Tagging the item view with its holder lets code that only has the view reach the
            // player container and thumbnail.
            itemView.setTag(this);
        }
    }
}
