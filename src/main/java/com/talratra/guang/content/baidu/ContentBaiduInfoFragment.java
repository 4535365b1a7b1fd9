/*
 * Shows a scrolling list of content items fetched through an SDK loader, with an ad entry inserted
 * after every third item. initView must run before initData, because initData calls initSetup,
 * which uses the load view and list view that initView looks up. loadData passes this fragment as
 * the listener to the SDK, and the SDK calls back onLoaded with a provider and channel ids.
 * onLoaded then asks the provider for the first channel's content, and that arrives in
 * onLoadedContent or onLoadedContentError. Refresh and load-more both repeat the onLoaded request
 * with the stored provider and channels.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdView2;
import unnamed.ContentInfo;
import unnamed.ContentItem;
import unnamed.ContentListener;
import unnamed.FragmentProvider;
import unnamed.LoadConfig;
import unnamed.LoadingStateView;
import unnamed.RenderOptions;
import unnamed.SdkBootstrap;
import unnamed.StringDecoder;
import unnamed.TimedContentWrapper;
import unnamed.TokenHolder;
import unnamed.ToastUtils2;
import unnamed.ViewUtils;

public final class ContentBaiduInfoFragment extends BaseFragment implements AdView2, RenderOptions, ContentListener
{

    /**
     * How many content items go between inserted ad entries; onLoadedContent compares mCount
     * against it.
     */
    private static final int BAIDU_COUNT = 3;
    /**
     * Ad-position values, one passed to each TokenHolder; mAdIdIndex walks through them in a
     * cycle.
     */
    private static final String[] XM_AD_POSITION = {};
    /**
     * The adapter's backing list, holding TimedContentWrapper entries and TokenHolder ad entries
     * in display order; click positions index straight into it.
     */
    private List<ContentInfo> mInfoData;
    private String mContentId;
    private ContentBaiduInfoLoadView mLoadView;
    private ListView mRecyclerView;
    private List<String> mChannels;
    private FragmentProvider mLoader;
    /**
     * Content items added since the last ad entry; it carries over from one batch to the next and
     * goes back to zero only after an ad or on refresh.
     */
    private int mCount = 0;
    /**
     * Index into XM_AD_POSITION for the next ad entry; it is not reset on refresh, so ads keep
     * cycling where they left off.
     */
    private int mAdIdIndex;
    private ContentBaiduInfoAdapter mAdapter;
    private LoadingStateView mPluginViewState;
    
    /**
     * Starts the first SDK load, then wires refresh, load-more and item clicks; it dereferences
     * mLoadView and mRecyclerView, so it needs initView to have run already.
     */
    private void initSetup()
    {
        long l = System.currentTimeMillis();
        loadData();
        mLoadView.setLoadListener(new ContentBaiduInfoLoadView.LoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // Load-more repeats the last channel request with the stored provider and
                // channels; if onLoaded has never run, both are null and no request is sent.
                long l = System.currentTimeMillis();
                onLoaded(mLoader, mChannels);
                long offset = System.currentTimeMillis() - l;
                if(offset > 1716202012742L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onRefresh()
            {
                long l = System.currentTimeMillis();
                // Resetting the counter on refresh means the rebuilt list gets its first ad after
                // the third item again, not partway through the old count.
                mCount = 0;
                onLoaded(mLoader, mChannels);
                long offset = System.currentTimeMillis() - l;
                if(offset > 1716202012742L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                long l = System.currentTimeMillis();
                // The guard keeps out positions past the list's end, such as header or footer
                // rows, which would otherwise throw on get.
                if (position < mInfoData.size())
                {
                    ContentInfo contentInfo = mInfoData.get(position);
                    // Only content entries handle the click themselves; ad entries (TokenHolder)
                    // do nothing here, but the tracking call below still runs for them.
                    if (contentInfo instanceof TimedContentWrapper)
                    {
                        ((TimedContentWrapper) contentInfo).onClick(view);
                    }
                }
                
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                long offset = System.currentTimeMillis() - l;
                if(offset > 1716202012742L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
                
            }
        });
        long offset = System.currentTimeMillis() - l;
        if(offset > 1716202012743L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    private void loadData()
    {
        long l = System.currentTimeMillis();
        // Without a content position id from the arguments, no SDK request is sent, and the list
        // stays hidden because initView hid it.
        if (TextUtils.isEmpty(mContentId)) {
            long offset = System.currentTimeMillis() - l;
            if(offset > 1716202012743L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // This fragment is the listener, so the SDK reports back through onLoaded or
        // onLoadedError.
        LoadConfig loadConfig = LoadConfig.newBuilder(mContentId)
                .setListener(this)
                .build();
        SdkBootstrap.getConfig().onAdLoaded(requireActivity(), loadConfig);
        long offset = System.currentTimeMillis() - l;
        if(offset > 1716202012743L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public int getLayoutId()
    {
        long l = System.currentTimeMillis();
        int id = R.layout.content_sdk_fragment_content_baidu;
        long offset = System.currentTimeMillis() - l;
        if(offset > 1716202012743L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return id;
    }

    @Override
    public void initData()
    {
        long l = System.currentTimeMillis();
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            // Reads the serialized config under the decoded key; anything missing or of another
            // type leaves mContentId null, so loadData sends nothing.
            Serializable contentConfig = arguments.getSerializable(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (contentConfig instanceof ContentConfig)
            {
                mContentId = ((ContentConfig) contentConfig).contentPosId;
                mAdIdIndex = 0;
            }
        }
        
        // The adapter and backing list must exist before initSetup, which attaches the adapter to
        // the list view.
        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();
        initSetup();
        long offset = System.currentTimeMillis() - l;
        if(offset > 1716202012743L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    
    @Override
    public void initView()
    {
        long l = System.currentTimeMillis();
        View view = findViewById(R.id.content_sdk_content_layout);
        mLoadView = (ContentBaiduInfoLoadView) view;
        mRecyclerView = mLoadView.getListView();
        // The list stays hidden until the first content batch arrives in onLoadedContent.
        ViewUtils.hide(mLoadView);
        long offset = System.currentTimeMillis() - l;
        if(offset > 1716202012743L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onDestroy()
    {
        long l = System.currentTimeMillis();
        if (mRecyclerView != null)
        {
            // ListView only has child views for the rows currently attached, so only those ad
            // views are released here; rows that have scrolled out and been recycled are not
            // visited.
            for (int childPosition = 0; childPosition < mRecyclerView.getChildCount(); childPosition++)
            {
                View childAt = mRecyclerView.getChildAt(childPosition);
                if (childAt instanceof ContentBaiduInfoItemXmView)
                {
                    ((ContentBaiduInfoItemXmView) childAt).release();
                }
            }
        }
        // The child ad views are released before the parent teardown, while the list view and its
        // children still exist.
        super.onDestroy();
        long offset = System.currentTimeMillis() - l;
        if(offset > 1716202012743L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onLoaded(@NonNull FragmentProvider fragmentProvider, List<String> channels)
    {
        long l = System.currentTimeMillis();
        // Both values are stored every time they differ, so a later refresh or load-more reuses
        // the provider and channels from the most recent call.
        if (channels != mChannels)
        {
            this.mChannels = channels;
        }
        if (fragmentProvider != mLoader)
        {
            this.mLoader = fragmentProvider;
        }
        
        // Only the first channel is ever requested; with a null or empty list nothing is loaded
        // and no callback follows.
        if (channels != null && !channels.isEmpty())
        {
            mLoader.loadContent(mChannels.get(0), this);
            long offset = System.currentTimeMillis() - l;
            if(offset > 1716202012743L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        long offset = System.currentTimeMillis() - l;
        if(offset > 1716202012743L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onLoadedContent(String channelId, List<ContentItem> list4)
    {
        long l = System.currentTimeMillis();
        if (mPluginViewState != null)
        {
            mPluginViewState.changeLoading(4);
        }
        
        if (mAdapter != null)
        {
            ViewUtils.show(mLoadView);
            // On a refresh the old entries are dropped before the new batch is appended; on
            // load-more the batch goes after what is already there.
            if (mLoadView.isRefreshing())
            {
                mInfoData.clear();
            }
            
            if (list4 != null && !list4.isEmpty())
            {
                for (int index = 0; index < list4.size(); index++)
                {
                    ContentItem contentItem = list4.get(index);
                    TimedContentWrapper timedContentWrapper = new TimedContentWrapper(contentItem);
                    
                    mInfoData.add(timedContentWrapper);
                    mCount++;
                    // after every BAIDU_COUNT content items, insert an ad entry, cycling through the ad positions
                    if (mCount == BAIDU_COUNT)
                    {
                        if (mAdIdIndex >= XM_AD_POSITION.length)
                        {
                            mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                        }
                        TokenHolder tokenHolder = new TokenHolder(XM_AD_POSITION[mAdIdIndex]);
                        mInfoData.add(tokenHolder);
                        mAdIdIndex++;
                        mCount = 0;
                    }
                }
                
                // The listener is replaced on every non-empty batch; it captures the fragment's
                // mInfoData, so a dismiss always edits the current list.
                mAdapter.setItemListener(new ContentBaiduInfoItemXmView.ItemListener()
                {
                    @Override
                    public void onItemDismissed(ContentInfo contentInfo)
                    {
                        long l = System.currentTimeMillis();
                        // This lock is held on the anonymous listener object, not on the fragment.
                        synchronized (this)
                        {
                            if (contentInfo instanceof TokenHolder)
                            {
                                // Only ad entries are removed on dismiss; remove relies on equals,
                                // and if the entry is already gone nothing is redrawn.
                                boolean remove = mInfoData.remove(contentInfo);
                                if (remove)
                                {
                                    mAdapter.setData(mInfoData);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        long offset = System.currentTimeMillis() - l;
                        if(offset > 1716202012742L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
                );
                // The data is handed over first and the redraw comes after, so the list shows the
                // updated entries.
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }
        // This runs on every success path, even with an empty batch or no adapter, so the
        // load-more footer always leaves its loading state.
        mLoadView.finishLoadMore();
        long offset = System.currentTimeMillis() - l;
        if(offset > 1716202012743L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onLoadedContentError(String msg)
    {
        long l = System.currentTimeMillis();
        // The message is shown only for a failed refresh; a failed load-more just resets the
        // footer.
        if (mLoadView.isRefreshing())
        {
            ToastUtils2.showToast(requireContext(), msg);
        }
        mLoadView.refreshFooterState();
        long offset = System.currentTimeMillis() - l;
        if(offset > 1716202012743L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onLoadedError(String s)
    {
        long l = System.currentTimeMillis();
        // Unlike a content error, a failure from the SDK-level load also puts the outer loading
        // view into its error state, if one was set.
        if (mPluginViewState != null)
        {
            mPluginViewState.changeError(0);
        }
        
        mLoadView.refreshFooterState();
        long offset = System.currentTimeMillis() - l;
        if(offset > 1716202012743L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void setLoading(LoadingStateView viewState)
    {
        long l = System.currentTimeMillis();
        // The outer loading view is optional; onLoadedContent and onLoadedError skip it while it
        // is null.
        this.mPluginViewState = viewState;
        long offset = System.currentTimeMillis() - l;
        if(offset > 1716202012743L) System.out.println(offset + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
