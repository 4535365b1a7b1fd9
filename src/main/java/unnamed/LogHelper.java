/*
 * Wraps android.util.Log so each call first asks the shared sConfig whether its priority may be
 * logged, and drops the message otherwise. Tags pass through buildTag. Overloads taking an extra
 * Object prefix the tag with that object's class name and the calling method's name, while
 * Throwable overloads pass the throwable on to Log with the plain tag. isLoggable and
 * getStackTraceString call Log directly without consulting sConfig.
 */
package unnamed;

import android.util.Log;

/**
 * 日志工具类
 *
 */
public final class LogHelper {
	
	public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}
			,new byte[]{});
	
	/**
	 * Single shared config that gates every wrapper below.
	 */
	private static PriorityLevel sConfig = new PriorityLevel();
	
	public static final boolean isConfigured(){
		return sConfig.isConfigured();
	}
	
	public static final boolean isLoggingEnabled(){
		return sConfig.isEnabled();
	}
	
	/**
	 * These priority values equal the android.util.Log constants, VERBOSE 2 up to ASSERT 7, so
	 * they can be handed straight to Log.println.
	 */
	public static final int ASSERT_LEVEL = 7;
	
	public static final int DEBUG_LEVEL = 3;
	
	public static final int ERROR_LEVEL = 6;
	
	public static final int INFO_LEVEL = 4;
	
	public static final int VERBOSE_LEVEL = 2;
	
	public static final int WARN_LEVEL = 5;

	public static final int println(int priority, String tag, String msg) {
		if(sConfig.isLoggable(priority)){
			// Returns Log.println's written byte count when allowed, and -1 when sConfig filters
			// the priority out.
			return Log.println(priority, buildTag(tag , null), msg);
		}
		return -1;
	}

	public static final boolean isLoggable(String tag, int level) {
		// Consults only the platform's per-tag level, not sConfig, so true here does not mean the
		// wrappers will log.
		return Log.isLoggable(tag, level);
	}

	public static final void verbose(String tag, String msg) {
		if(sConfig.isLoggable(VERBOSE_LEVEL)){
		    Log.v(buildTag(tag , null), msg);
		}
	}

	public static final void verbose(String tag, String msg,  Throwable tr) {
		if(sConfig.isLoggable(VERBOSE_LEVEL)){
			Log.v(buildTag(tag , null), msg, tr);
		}
	}
	
	public static final void verbose(String tag, String msg,Object obj) {
		if(sConfig.isLoggable(VERBOSE_LEVEL)){
		    // obj only changes the tag; its contents are not logged.
		    Log.v(buildTag(tag , obj), msg);
		}
	}
	
	public static final void debug(String tag, String msg) {
		if(sConfig.isLoggable(DEBUG_LEVEL)){
		    Log.d(buildTag(tag , null), msg);
		}
	}
	
	public static final void debug(String tag, String msg,Object obj) {
		if(sConfig.isLoggable(DEBUG_LEVEL)){
		    Log.d(buildTag(tag , obj), msg);
		}
	}

	public static final void debug(String tag, String msg,Throwable tr) {
		if(sConfig.isLoggable(DEBUG_LEVEL)){
			 Log.d(buildTag(tag , null), msg, tr);
		}
	}
	
	public static final void info(String tag, String msg) {
		if(sConfig.isLoggable(INFO_LEVEL)){
		    Log.i(buildTag(tag , null), msg);
		}
	}
	
	public static final void info(String tag, String msg, Object obj) {
		if(sConfig.isLoggable(INFO_LEVEL)){
		    Log.i(buildTag(tag , obj), msg);
		}
	}
	
	public static final void info(String tag, String msg,Throwable tr) {
		if(sConfig.isLoggable(INFO_LEVEL)){
			Log.i(buildTag(tag , null), msg, tr);
		}
	}

	public static final void warn(String tag, String msg) {
		if(sConfig.isLoggable(WARN_LEVEL)){
		    Log.w(buildTag(tag , null), msg);
		}
	}
	
	public static final void warn(String tag, String msg, Object obj) {
		if(sConfig.isLoggable(WARN_LEVEL)){
		    Log.w(buildTag(tag , obj), msg);
		}
	}
	
	public static final void warn(String tag, String msg, Throwable tr) {
		if(sConfig.isLoggable(WARN_LEVEL)){
			 Log.w(buildTag(tag , null), msg, tr);
		}
	}

	public static final void error(String tag, String msg) {
		if(sConfig.isLoggable(ERROR_LEVEL)){
		    Log.e(buildTag(tag , null), msg);
		}
	}
	
	public static final void error(String tag, String msg,Object obj) {
		if(sConfig.isLoggable(ERROR_LEVEL)){
		    Log.e(buildTag(tag , obj), msg);
		}
	}
	
	public static final void error(String tag, String msg, Throwable tr) {
		if(sConfig.isLoggable(ERROR_LEVEL)){
			 Log.e(buildTag(tag , null), msg, tr);
		}
	}

	public static final String getStackTraceString(Throwable tr) {
		return Log.getStackTraceString(tr);
	}

	/**
	 * 拼接标签，传入对象时附加其类名与调用方法名
	 */
	private static final String buildTag(String tag,Object object){
		String name = StringDecoder.decode(new byte[]{},new byte[]{});

		try {
			if(object!=null){
				name = name + object.getClass().getName();

				name = name + StringDecoder.decode(new byte[]{},new byte[]{});

				// Frame 0 is buildTag, 1 is the wrapper such as debug, and 2 is that wrapper's
				// caller, whose method name is added; any other call path would name a different
				// frame.
				StackTraceElement element = new Exception().getStackTrace()[2];

				String methodName = element.getMethodName();

				name = name + methodName ;

				name = name + StringDecoder.decode(new byte[]{},new byte[]{});
			}

			name = name + tag;

		}catch(Exception e){

		}

		// If any step throws, the exception is swallowed and the partly built name is returned,
		// without the tag.
		return name;
	}

}
