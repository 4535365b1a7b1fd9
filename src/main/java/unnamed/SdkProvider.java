/*
 * Defines what an SDK provider supplies: a code name, an application context, a numeric code and
 * an init call that takes the Application and an AdConfig5. DefaultSdkProvider extends
 * ContentInitializer and fixes only two of these, the name and the code.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface SdkProvider {
    String codeName();

    Context getApplicationContent();

    int getCode();

    void init(Application application, AdConfig5 config);

    public static class DefaultSdkProvider extends ContentInitializer {
        @Override
        public String codeName() {
            long startTime = System.currentTimeMillis();
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202018040L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return name;
        }

        @Override
        public int getCode() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202018040L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return Integer.MAX_VALUE;
        }
    }
}
