/*
 * Supplies the application Context from a registered module and a persistent identifier kept in
 * shared preferences. getOrCreateId depends on getContext to open its preferences store.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class AppUtils3 {

	private AppUtils3() {
		// Throwing here blocks creating an instance, even through reflection, because the class
		// only has static members.
		throw new RuntimeException(AppUtils3.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	public static Context getContext() {
		long startTime = System.currentTimeMillis();
		Context result;
		// The Context is looked up in the module registry on every call; this class does not cache
		// it.
		Context context = ModuleRegistry2.getModule(ContentLoaderProvider.class).getApplicationContent();
		result = context;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716202018069L) {
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	// Returns the stored id, generating and storing a 16-character one on first use.
	public static String getOrCreateId() {
		long startTime = System.currentTimeMillis();
		String result;
		SharedPrefsHelper preferences = new SharedPrefsHelper(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		String id = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		// isEmpty treats both null and an empty stored string as missing, so either one causes a
		// new id to be generated and saved.
		if (TextUtils.isEmpty(id)) {
			id = UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").substring(0, 16);
			preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
		}
		result = id;
		long endTime = System.currentTimeMillis();
		long executionTime = endTime - startTime;
		if (executionTime > 1716202018069L) {
			System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}
}
