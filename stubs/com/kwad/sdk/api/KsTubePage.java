// Stand-in for the Kuaishou short-drama (tube) SDK: the drama pages of the catalogue (paged, or looked up by id), a list of
// them whose items report a click, and a player page for one drama.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import contentstub.Catalogue;

public class KsTubePage {
    private final KSTubeParam param;
    private final Handler main = new Handler(Looper.getMainLooper());
    private PageInteractListener interactListener;
    private Fragment fragment;

    public KsTubePage(KSTubeParam param) {
        this.param = param == null ? KSTubeParam.obtain() : param;
    }

    private List<KSTubeChannelData> all() {
        List<KSTubeChannelData> out = new ArrayList<>();
        for (JSONObject d : Catalogue.dramas()) out.add(new KSTubeChannelData(d, param));
        return out;
    }

    /** Page {@code page} (from 1) of {@code count} dramas. */
    public void requestTube(int page, int count, KSTubeLoadListener listener) {
        List<KSTubeChannelData> all = all();
        List<KSTubeChannelData> part = Catalogue.page(all, page, count);
        boolean more = (long) page * count < all.size();
        main.post(() -> listener.onSuccess(new KSTubeResult(part, more)));
    }

    /** The dramas with these ids, in the order asked; unknown ids are left out. */
    public void requestTube(List<Long> tubeIds, KSTubeLoadListener listener) {
        List<KSTubeChannelData> found = new ArrayList<>();
        for (Long id : tubeIds) {
            JSONObject d = id == null ? null : Catalogue.drama(id);
            if (d != null) found.add(new KSTubeChannelData(d, param));
        }
        main.post(() -> listener.onSuccess(new KSTubeResult(found, false)));
    }

    /** The player page of a drama given as the KSTubeChannelData this page handed out (else null). */
    public KsContentPage loadTubeContentPage(Object tube) {
        return tube instanceof KSTubeChannelData ? new KsContentPage((KSTubeChannelData) tube) : null;
    }

    public void setPageInteractListener(PageInteractListener listener) { interactListener = listener; }

    /** A list of the catalogue's dramas; a tap reports the drama to the interact listener. */
    public Fragment getFragment() {
        if (fragment == null) fragment = new TubeList().of(this);
        return fragment;
    }

    public interface PageInteractListener {
        void onTubeClick(KSTubeChannelData tube);
    }

    public static class TubeList extends Fragment {
        private KsTubePage page;

        TubeList of(KsTubePage page) {
            this.page = page;
            return this;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ListView list = new ListView(inflater.getContext());
            if (page == null) return list;
            List<KSTubeChannelData> tubes = page.all();
            List<String> names = new ArrayList<>();
            for (KSTubeChannelData t : tubes) names.add(t.getTubeName());
            list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, names));
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (page.interactListener != null) page.interactListener.onTubeClick(tubes.get(position));
            });
            return list;
        }
    }
}
