/*
 * Detects the soft keyboard by comparing a window's visible display frame against a cached screen
 * height. getKeyboardHeight stores the screen height on its first call; a gap no larger than the
 * two looked-up dimension sizes is saved as a baseline and reported as 0, and a larger gap is
 * reported minus that baseline. attachSoftInputListener reruns this on every global layout of the
 * content view and notifies only when the value changes, storing its observer in a view tag so
 * unregisterSoftInputChangedListener can remove it. screenHeight and keyboardHeight are static and
 * shared by every window measured.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * 键盘工具类
 */
public final class KeyboardUtils3 {

	/**
	 * Tag key holding the layout observer on the content view; registering and unregistering must
	 * use the same key.
	 */
	private static final int KEYBOARD_LISTENER_TAG_KEY     = -8;
	/**
	 * Baseline gap recorded the last time no keyboard was detected; later gaps are reported minus
	 * it.
	 */
	private static       int keyboardHeight;
	/**
	 * Zero means not yet measured; after that it stays fixed for all windows.
	 */
	private static       int screenHeight;

	private KeyboardUtils3() {
		// Throwing here also stops instantiation through reflection.
		throw new UnsupportedOperationException(
				StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * 给软键盘加监听
	 */
	public static void registerSoftInputChangedListener(@NonNull final Activity activity,
											  @NonNull final OnSoftInputChangedListener listener) {
		attachSoftInputListener(activity.getWindow(), listener);
	}

	/**
	 * 查找尺寸资源，找不到时返回 0
	 */
	private static int lookupDimensionOrZero() {
		Resources res = Utils.getApp().getResources();
		int result = 0;
		int resourceId = res.getIdentifier(
				StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		// getIdentifier returns 0 when no resource matches, which this method maps to a size of 0.
		if (resourceId != 0) {
			result = res.getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * 监听返回的数字即为软件盘的高度
	 */
	public static void attachSoftInputListener(@NonNull final Window window,
											   @NonNull final OnSoftInputChangedListener listener) {
		// The measurement relies on the visible display frame, so the flag letting the window lay
		// out beyond screen limits is cleared first.
		if ((window.getAttributes().flags
				& WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
			window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		final FrameLayout contentView = window.findViewById(android.R.id.content);
		// A one-element array lets the anonymous listener update the last value; seeding it with
		// the current height means the first layout notifies only on a real change. It shadows the
		// static field.
		final int[] keyboardHeight = {getKeyboardHeight(window)};
		ViewTreeObserver.OnGlobalLayoutListener listenerWrapper =
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						int height = getKeyboardHeight(window);
						if (keyboardHeight[0] != height) {
							listener.onSoftInputChanged(height);
							keyboardHeight[0] = height;
						}
					}
				};
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(listenerWrapper);
		// Kept as a tag so unregisterSoftInputChangedListener can find the same observer instance.
		contentView.setTag(KEYBOARD_LISTENER_TAG_KEY, listenerWrapper);
	}

	/**
	 * 判断软件盘是否显示
	 */
	public static boolean isSoftInputVisible(@NonNull final Activity activity) {
		return getKeyboardHeight(activity.getWindow()) > 0;
	}

	private static int lookupDimension() {
		Resources resources = Utils.getApp().getResources();
		int resourceId = resources.getIdentifier(
				StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}),
				StringDecoder.decode(new byte[]{}, new byte[]{}));
		return resources.getDimensionPixelSize(resourceId);
	}

	public static int getKeyboardHeight(@NonNull final Window window) {
		final View decorView = window.getDecorView();
		Rect rect = new Rect();
		decorView.getWindowVisibleDisplayFrame(rect);
		if (screenHeight == 0) {
			// Taking the larger of the decor bottom and the frame bottom gives the full height
			// even if the frame is already shrunk.
			screenHeight = Math.max(decorView.getBottom(), rect.bottom);
		}
		// With screenHeight 2340, frame bottom 2214 and thresholds summing to 189, the gap 126
		// becomes the baseline and 0 is returned; a later bottom of 1400 gives 940 minus 126, or
		// 814.
		int diff = screenHeight - rect.bottom;
		// 差值不超过系统栏尺寸时视为键盘未弹出，并记为基准偏移
		if (diff <= lookupDimensionOrZero() + lookupDimension()) {
			keyboardHeight = diff;
			return 0;
		} else return diff - keyboardHeight;
	}

	public static void unregisterSoftInputChangedListener(@NonNull final Window window) {
		View contentView = window.findViewById(android.R.id.content);
		if (contentView == null) return;
		Object tag = contentView.getTag(KEYBOARD_LISTENER_TAG_KEY);
		if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener
				&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
		}
	}

	/**
	 * 软键盘监听接口
	 */
	public interface OnSoftInputChangedListener {
		/**
		 * 回调
		 * @param height 打开键盘的高度
		 */
		void onSoftInputChanged(int height);
	}
}
