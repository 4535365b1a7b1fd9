/*
 * Static helpers for a video player: readable labels for state and screen-mode codes, reflective
 * reads of private fields from the control wrapper, the video view and the global config,
 * resolving a content Uri to a path, and detaching a view from its parent. The reflective helpers
 * print any exception and return null, so callers must handle a null result.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 功能描述：视频工具类
 */
public final class VideoPlayerUtils {

    /**
     * Private constructor, since the class holds only static methods.
     */
    private VideoPlayerUtils() {
    }

    /**
     * 获取播放状态字符串
     *
     * @param playerState 播放器状态
     * @return 播放状态
     */
    public static String getPlayerStateName(int playerState) {
        // Codes without a case, such as 0 or 5, keep this default label before it is formatted.
        String stateName = StringDecoder.decode(new byte[]{}, new byte[]{});
        switch (playerState) {
            case -1:
                stateName = StringDecoder.decode(new byte[]{}, 
                        new byte[]{});
                break;
            case 1:
                stateName = StringDecoder.decode(new byte[]{}, 
                        new byte[]{});
                break;
            case 2:
                stateName = StringDecoder.decode(new byte[]{}, 
                        new byte[]{});
                break;
            case 3:
                stateName = StringDecoder.decode(new byte[]{}, 
                        new byte[]{});
                break;
            case 4:
                stateName = StringDecoder.decode(new byte[]{}, 
                        new byte[]{});
                break;
            case 6:
                stateName = StringDecoder.decode(new byte[]{}, 
                        new byte[]{});
                break;
            case 7:
                stateName = StringDecoder.decode(new byte[]{}, 
                        new byte[]{});
                break;
        }
        return String.format(StringDecoder.decode(new byte[]{}, 
                new byte[]{}), stateName);
    }

    /**
     * 获取播放器
     *
     * @param controlWrapper 视频控制类
     * @return 播放器
     */
    public static Object getVideoView(ControlWrapper controlWrapper) {
        try {
            // getDeclaredField looks only at fields declared by the wrapper's runtime class itself
            // and not at its superclasses, so if the field is declared elsewhere it throws
            // NoSuchFieldException and the method returns null.
            Field mMediaPlayerField = controlWrapper.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
            mMediaPlayerField.setAccessible(true);
            Object mediaPlayer = mMediaPlayerField.get(controlWrapper);
            // Only a MyVideoView value is unwrapped further through getMediaPlayer; any other
            // value, including null, ends in a null return.
            if (mediaPlayer instanceof MyVideoView) {
                return getMediaPlayer((MyVideoView) mediaPlayer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取屏幕模式字符串
     *
     * @param screenMode 屏幕模式
     * @return 屏幕模式
     */
    public static String getScreenModeName(int screenMode) {
        // Only modes 11 and 12 get their own label; any other mode keeps this default.
        String screenModeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        switch (screenMode) {
            case 11:
                screenModeStr = StringDecoder.decode(new byte[]{}, 
                        new byte[]{});
                break;
            case 12:
                screenModeStr = StringDecoder.decode(new byte[]{}, 
                        new byte[]{});
                break;
        }
        return String.format(StringDecoder.decode(new byte[]{}, 
                new byte[]{}), screenModeStr);
    }

    /**
     * 将Uri转换成 文件的绝对路径
     *
     * @param context context
     * @param uri     uri
     * @return 绝对路径
     */
    public static String getContentPath(Context context, Uri uri) {
        String data = null;
        if (null == uri) return null;
        // A Uri whose scheme equals this fixed string is returned as its own text, without
        // querying the resolver.
        if (StringDecoder.decode(new byte[]{}, 
                new byte[]{}).equals(uri.getScheme())) {
            return uri.toString();
        }
        final String[] projection = {};
        // The query uses an empty projection; the value is then read from the first row, in the
        // column looked up by name, and the cursor is closed afterwards.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        // A null cursor from the resolver leaves data null, and that null is returned.
        if (null != cursor) {
            cursor.moveToFirst();
            data = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 
                    new byte[]{})));
            cursor.close();
        }
        return data;
    }

    /**
     * 获取 MediaPlayer
     *
     * @param videoView videoView
     * @return MediaPlayer
     */
    public static Object getMediaPlayer(MyVideoView videoView) {
        Object mediaPlayer = null;
        try {
            Field mMediaPlayerField = videoView.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
            mMediaPlayerField.setAccessible(true);
            // Any reflection failure, such as a missing field, leaves mediaPlayer null.
            mediaPlayer = mMediaPlayerField.get(videoView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mediaPlayer;
    }

    /**
     * 获取config
     *
     * @return Config
     */
    public static Object getConfigValue() {
        // The config comes from VideoViewManager, so the result reflects whatever global settings
        // were installed there.
        VideoViewConfig config = VideoViewManager.getConfig();
        Object configValue = null;
        try {
            Field field = config.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
            field.setAccessible(true);
            configValue = field.get(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configValue;
    }

    /**
     * 从父容器移除View
     *
     * @param child 子view
     */
    public static void removeFromParent(View child) {
        if (child == null) return;
        ViewParent parent = child.getParent();
        // Only FrameLayout parents are handled; a view inside any other kind of parent stays
        // attached, and a null child returns at once.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(child);
        }
    }
}
