/*
 * Supplies one kind of content, always reported as INFO_BAIDU, to a FragmentProvider caller.
 * loadContent starts a CpuAdLoader for a placement and sends an event. createFragment builds a
 * BaiduInfoFragment whose arguments carry the shared ContentConfig and the placement id. Both
 * paths share the context, settings and config given to the constructor. onDestroy clears the
 * loader map and drops the context, so it belongs after the last load.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

public final class BaiduContentController implements FragmentProvider {
	/**
	 * onDestroy clears this map and sets it to null; the null check there makes a second onDestroy
	 * call leave it untouched.
	 */
	private Map<String, CpuAdLoader> loaders;
	private Context context;
	private final ContentConfig config;
	private final LoadConfig settings;

	public BaiduContentController(Context context, LoadConfig settings, ContentConfig config) {
		this.context = context;
		this.config = config;
		this.settings = settings;
	}

	@Override
	public ContentType getType() {
		// Each method repeats this timing pattern: the print runs only when the elapsed
		// milliseconds exceed the fixed threshold.
		long beginMillis = System.currentTimeMillis();
		ContentType result = ContentType.INFO_BAIDU;
		long elapsedMillis = System.currentTimeMillis() - beginMillis;
		if (elapsedMillis > 1716202018066L) {
			System.out.println(elapsedMillis + StringDecoder.decode(new byte[] { }, new byte[] { }));
		}
		return result;
	}

	@Override
	public void loadContent(String placementId, ContentListener listener) {
		long beginMillis = System.currentTimeMillis();
		DebugLog2.logDebug(StringDecoder.decode(new byte[] { }, new byte[] { }) + placementId);
		// TextUtils.isEmpty is true for both null and "", so either value stops here after an
		// error log, with no loader built and the listener never handed on.
		if (TextUtils.isEmpty(placementId)) {
			DebugLog2.logErrorWithTag(StringDecoder.decode(new byte[] { }, new byte[] { }), StringDecoder.decode(new byte[] { }, new byte[] { }));
			long elapsedMillis = System.currentTimeMillis() - beginMillis;
			if (elapsedMillis > 1716202018066L) {
				System.out.println(elapsedMillis + StringDecoder.decode(new byte[] { }, new byte[] { }));
			}
			return;
		}

		// The request builder bundles settings, config and placement id, and the listener goes to
		// the loader instead of being called here.
		CpuAdLoader loader = new CpuAdLoader(context,
				new ContentAdRequestBuilder(settings, config, placementId),
				listener);

		loader.requestLoad();

		EventLogger.createEvent(StringDecoder.decode(new byte[] { }, new byte[] { }))
				.withContent(config)
				.send();

		long elapsedMillis = System.currentTimeMillis() - beginMillis;
		if (elapsedMillis > 1716202018066L) {
			System.out.println(elapsedMillis + StringDecoder.decode(new byte[] { }, new byte[] { }));
		}
	}

	@Override
	public Fragment createFragment(String placementId) {
		long beginMillis = System.currentTimeMillis();
		BaiduInfoFragment fragment = new BaiduInfoFragment();
		Bundle bundle = new Bundle();
		// The fragment gets config and placement id through this bundle, and putSerializable means
		// ContentConfig must be Serializable.
		bundle.putSerializable(StringDecoder.decode(new byte[] { }, new byte[] { }), config);
		bundle.putString(StringDecoder.decode(new byte[] { }, new byte[] { }), placementId);
		fragment.setArguments(bundle);
		fragment.loadInfo(settings);

		EventLogger.createEvent(StringDecoder.decode(new byte[] { }, new byte[] { }))
				.withContent(config)
				.send();

		// Only when settings.isEnabled() is true does this ask the SDK's AppActivity to allow
		// landing pages over the lock screen; when false, nothing is reset here.
		if (settings.isEnabled()) {
			AppActivity.canLpShowWhenLocked(true);
		}

		long elapsedMillis = System.currentTimeMillis() - beginMillis;
		if (elapsedMillis > 1716202018066L) {
			System.out.println(elapsedMillis + StringDecoder.decode(new byte[] { }, new byte[] { }));
		}
		return fragment;
	}

	@Override
	public void onDestroy() {
		long beginMillis = System.currentTimeMillis();
		if (loaders != null) {
			loaders.clear();
			loaders = null;
		}

		// Once the context is dropped, a later loadContent call would hand a null context to the
		// new loader.
		context = null;
		long elapsedMillis = System.currentTimeMillis() - beginMillis;
		if (elapsedMillis > 1716202018066L) {
			System.out.println(elapsedMillis + StringDecoder.decode(new byte[] { }, new byte[] { }));
		}
	}
}
