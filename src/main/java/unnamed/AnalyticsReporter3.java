/*
 * Assembles analytics events as JSON and hands them to a shared sender, and separately forwards
 * remote report requests to a JSON request client. Public track methods fix the event type and
 * either go straight to buildEvent with caller core parameters or pass through dispatchEvent,
 * which supplies none. buildEvent fills fixed fields, copies caller params, adds the user's city
 * and positive device version codes, then calls sendEvent. sendEvent maps the type to an event
 * name, drops the event when that name is empty, lifts a nested object's entries to the top level
 * and sends. One instance is shared process-wide and is built from the first context given.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter3 {
	
	/**
	 * Volatile so that a thread seeing it non-null in getInstance's unlocked check also sees the
	 * fully constructed object.
	 */
	private static volatile AnalyticsReporter3 instance;
	
	/**
	 * Keeps the application context and builds the request client from it, so the long-lived
	 * singleton holds no reference to an activity or other short-lived context.
	 */
	private AnalyticsReporter3(Context context) {
		appContext = context.getApplicationContext();
		httpClient = new JsonApiRequest(context.getApplicationContext());
	}
	
	/**
	 * Builds and sends an event without extra core parameters.
	 */
	private void dispatchEvent(String uid, String category, String label, int value, final int type, NamedValue namedValue, Map<String, Object> params) {
						long startTime = System.currentTimeMillis();
						// Null core parameters make buildEvent start from a fresh map, so only the
						// city entry ends up nested.
						buildEvent( uid,  category,  label,  value,  type,  namedValue,  params, null);
				long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716202012069L) {System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));}
					}
	
	/**
	 * Application context, used for the device version lookups and passed to the shared sender.
	 */
	private Context appContext;
	
	/**
	 * @return the lazily created singleton
	 */
	public static AnalyticsReporter3 getInstance(Context context) {
						long startTime = System.currentTimeMillis();
						// Double-checked locking: the unlocked check keeps later calls lock-free,
						// and the locked check stops two first callers from both constructing; a
						// context passed after the first call is ignored.
						if (instance == null) {
			synchronized (AnalyticsReporter3.class) {
				if (instance == null) {
					instance = new AnalyticsReporter3(context);
				}
			}
		}
		AnalyticsReporter3 result = instance;
				long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716202012069L) {System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));} return result;
					}
	
	/**
	 * Builds the event JSON, including the user's current city and device values, and sends it.
	 * @param uid parsed as an integer; -1 is used when it is not numeric
	 * @param type selects the event name in sendEvent
	 * @param params copied into the event as top-level entries
	 * @param coreParams nested into the event; a new map is used when null
	 */
	private void buildEvent(String uid, String category, String label, int value, int type, NamedValue namedValue, Map<String, Object> params, Map<String, Object> coreParams) {
						long startTime = System.currentTimeMillis();
						JSONObject event = new JSONObject();
		// Stays -1 when parsing fails, e.g. "42" gives 42, but "abc", "" or null give -1, and so
		// do digits beyond the int range.
		int parsedUid = -1;
		try {
			parsedUid = Integer.parseInt(uid);
		} catch (Exception e) {
			// do nothing
		}
		// A JSONException stops filling partway, yet the partly built event is still sent below.
		try {
			event.put(StringDecoder.decode(new byte[]{},new byte[]{}), parsedUid);
			event.put(StringDecoder.decode(new byte[]{},new byte[]{}), category);
			event.put(StringDecoder.decode(new byte[]{},new byte[]{}), type);
			event.put(StringDecoder.decode(new byte[]{},new byte[]{}), label);
			// Only positive values are written as text: 5 becomes "5", while 0 or -3 become an
			// empty string.
			event.put(StringDecoder.decode(new byte[]{},new byte[]{}), value > 0 ? String.valueOf(value) : "");
			
			// Writes one of two fixed strings, chosen by whether category equals a fixed category
			// string; TextUtils.equals also counts two nulls as equal.
			event.put(StringDecoder.decode(new byte[]{},new byte[]{}), TextUtils.equals(category, StringDecoder.decode(new byte[]{},new byte[]{})) ?
					StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}));
			
			// Caller params go in after the fixed fields, so a params key equal to one of those
			// keys replaces its value.
			if (params != null) {
				Iterator<Map.Entry<String, Object>> itor = params.entrySet().iterator();
				while (itor.hasNext()) {
					Map.Entry<String, Object> entry = itor.next();
					event.put(entry.getKey(), entry.getValue());
				}
			}
			
			// A non-null map passed by the caller is changed in place, because the city entry is
			// added to it.
			if (coreParams == null) {
				coreParams = new HashMap<>();
			}
			// A null user info gives a null city rather than a failure.
			UserInfo userInfo = ModuleRegistry.get(UserService.class).getUserInfo();
			String currentCity = userInfo == null ? null : userInfo.getCurrentCity();
			coreParams.put(StringDecoder.decode(new byte[]{},new byte[]{}), currentCity);
			JSONObject coreParamsJson = new JSONObject(coreParams);
			event.put(StringDecoder.decode(new byte[]{},new byte[]{}), coreParamsJson);
			
			DeviceInfo3 deviceInfo = ModuleRegistry.get(DeviceInfo3.class);
			
			// Version codes are added only when positive, so a zero or negative lookup leaves the
			// field out.
			int appVersionCode = deviceInfo.getAppVersionCode(appContext);
			if (appVersionCode > 0) {
				event.put(StringDecoder.decode(new byte[]{},new byte[]{}), appVersionCode);
			}
			int osVersionCode = deviceInfo.getOsVersionCode(appContext);
			if (osVersionCode > 0) {
				event.put(StringDecoder.decode(new byte[]{},new byte[]{}), osVersionCode);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Reached even when filling stopped on a JSONException.
		sendEvent(event, type);
				long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716202012070L) {System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));}
					}
	
	/**
	 * Picks the event name for the type, flattens the nested core parameters and sends the event.
	 * @param event the fully prepared event data
	 */
	private void sendEvent(@NonNull JSONObject event, int type) {
						long startTime = System.currentTimeMillis();
						String eventName = "";
		// A type with no name assigned, such as one outside 0 to 6, leaves the name empty.
		switch (type) {
			case 0:
				eventName = StringDecoder.decode(new byte[]{},new byte[]{});
				break;
			case 1:
				eventName = StringDecoder.decode(new byte[]{},new byte[]{});
				break;
			case 2:
				
				break;
			case 3:
				eventName = StringDecoder.decode(new byte[]{},new byte[]{});
				break;
			case 4:
				eventName = StringDecoder.decode(new byte[]{},new byte[]{});
				break;
			case 5:
				eventName = StringDecoder.decode(new byte[]{},new byte[]{});
				break;
			case 6:
				eventName = StringDecoder.decode(new byte[]{},new byte[]{});
		}
		
		if (TextUtils.isEmpty(eventName)) {
						long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716202012070L) {System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));}
				return; // 如果 eventName 为""，则不发送
		}
		
		// 把嵌套对象中的所有 k:v 对 add 进 event 中去
		JSONObject params = event.optJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));
		if (params != null) {
			// The nested object is removed before its entries are copied up, so only the lifted
			// entries remain, and a nested key equal to a top-level key overwrites that value.
			event.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
			try {
				Iterator<String> keys = params.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					event.put(key, params.opt(key));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		// Sending goes through the shared provider with the application context, not with anything
		// held per call.
		SingletonProvider.getInstance().send(appContext, eventName, event);
				long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716202012070L) {System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));}
					}
	
	/**
	 * Sends a type 3 event through dispatchEvent, so no caller core parameters are nested.
	 */
	public void trackTypeThree(String uid, String category, String label, int value, Map<String, Object> params) {
						long startTime = System.currentTimeMillis();
						dispatchEvent(uid, category, label, value, 3, null, params);
				long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716202012069L) {System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));}
					}
	
	/**
	 * Passes the values to the request client and logs the outcome.
	 */
	public void requestRemote(int uid, String searchType, String dateType, String start, String end) {
						long startTime = System.currentTimeMillis();
						// Both callbacks only log: success writes a debug entry, failure writes an
						// error with the exception message; nothing is passed back to the caller.
						httpClient.reportEvent(uid, searchType, dateType, start, end, arg -> {
			long callbackStart = System.currentTimeMillis();
						AppLogger.debugLong(null, StringDecoder.decode(new byte[]{},new byte[]{}));
				long callbackElapsed = System.currentTimeMillis() - callbackStart; if (callbackElapsed > 1716202012070L) {System.out.println(callbackElapsed +StringDecoder.decode(new byte[]{},new byte[]{}));}
							}, e -> {
			long callbackStart = System.currentTimeMillis();
						AppLogger.error(null, StringDecoder.decode(new byte[]{},new byte[]{}) + e.getMessage());
				long callbackElapsed = System.currentTimeMillis() - callbackStart; if (callbackElapsed > 1716202012070L) {System.out.println(callbackElapsed +StringDecoder.decode(new byte[]{},new byte[]{}));}
							});
				long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716202012070L) {System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));}
					}
	
	/**
	 * Uses namedValue's value as the uid, so namedValue must be non-null; coreParams may be null,
	 * and a given map gains the city entry.
	 */
	public void trackTypeOne(NamedValue namedValue, String category, String label, int value, Map<String, Object> params, Map<String, Object> coreParams) {
						long startTime = System.currentTimeMillis();
						buildEvent(namedValue.getValue(), category, label, value, 1, namedValue, params, coreParams);
				long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716202012069L) {System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));}
					}
	
	/**
	 * Routes a type 2 event through dispatchEvent, without caller core parameters.
	 */
	public void trackTypeTwo(String uid, String category, String label, int value, Map<String, Object> params) {
						long startTime = System.currentTimeMillis();
						dispatchEvent(uid, category, label, value, 2, null, params);
				long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716202012069L) {System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));}
					}
	
	/**
	 * Routes a type 4 event through dispatchEvent, without caller core parameters.
	 */
	public void trackTypeFour(String uid, String category, String label, int value, Map<String, Object> params) {
						long startTime = System.currentTimeMillis();
						dispatchEvent(uid, category, label, value, 4, null, params);
				long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716202012069L) {System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));}
					}
	
	/**
	 * Same path as trackTypeOne, but with type 0.
	 */
	public void trackTypeZero(NamedValue namedValue, String category, String label, int value, Map<String, Object> params, Map<String, Object> coreParams) {
						long startTime = System.currentTimeMillis();
						buildEvent(namedValue.getValue(), category, label, value, 0, namedValue, params, coreParams);
				long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716202012069L) {System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));}
					}
	
	/**
	 * Same path as trackTypeOne, but with type 6.
	 */
	public void trackTypeSix(NamedValue namedValue, String category, String label, int value, Map<String, Object> params, Map<String, Object> coreParams) {
						long startTime = System.currentTimeMillis();
						buildEvent(namedValue.getValue(), category, label, value, 6, namedValue, params, coreParams);
				long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716202012069L) {System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));}
					}
	
	/**
	 * Type 0 like trackTypeZero but without caller core parameters; namedValue must still be
	 * non-null.
	 */
	public void trackTypeZeroDirect(NamedValue namedValue, String category, String label, int value, Map<String, Object> params) {
						long startTime = System.currentTimeMillis();
						dispatchEvent(namedValue.getValue(), category, label, value, 0, namedValue, params);
				long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716202012069L) {System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));}
					}
	
	/**
	 * Type 1 like trackTypeOne but without caller core parameters; namedValue must still be
	 * non-null.
	 */
	public void trackTypeOneDirect(NamedValue namedValue, String category, String label, int value, Map<String, Object> params) {
						long startTime = System.currentTimeMillis();
						dispatchEvent(namedValue.getValue(), category, label, value, 1, namedValue, params);
				long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716202012069L) {System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));}
					}
	
	/**
	 * Sends a type 5 event under a fixed category.
	 */
	public void trackTypeFive(String uid, String label, int value, Map<String, Object> params) {
						long startTime = System.currentTimeMillis();
						// Because the category is fixed, the category-dependent field in
						// buildEvent gets the same value on every call.
						dispatchEvent(uid, StringDecoder.decode(new byte[]{},new byte[]{}), label, value, 5, null, params);
				long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1716202012069L) {System.out.println(elapsed +StringDecoder.decode(new byte[]{},new byte[]{}));}
					}
	
	/**
	 * Request client built from the application context; in this class only requestRemote uses it.
	 */
	private JsonApiRequest httpClient;
	
}
