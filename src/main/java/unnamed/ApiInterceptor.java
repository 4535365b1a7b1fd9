/*
 * Decides, as one link in a chain of AdPolicy objects, whether a request to a URL with a given
 * JSON response should be intercepted. It reads a URL whitelist from the AdConfig4 module in
 * ModuleRegistry, compares the URL with three decoded rule strings, and tests fields of the
 * response. If none of its own conditions returns true, it defers to the next policy, or returns
 * false when there is none.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ApiInterceptor implements AdPolicy {

    private final AdPolicy next;

    public ApiInterceptor(AdPolicy next) {
        this.next = next;
    }

    @Override
    public boolean shouldIntercept(String url, JSONObject resp) {
        List<String> whitelist = ModuleRegistry.get(AdConfig4.class).getWhitelist();
        boolean ruleMatchFailed;
        boolean unknownRequestIntercepted = false;
        // True when a decoded int field is 0 and a decoded boolean field is false; optInt and
        // optBoolean give 0 and false for missing keys, so an empty response makes this true.
        boolean systemRequestIntercepted = resp.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}))
                == 0 && !resp.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty whitelist leaves unknownRequestIntercepted false, so only the rule
        // checks and the next policy can intercept.
        if (whitelist != null && whitelist.size() > 0) {
            unknownRequestIntercepted = whitelist.contains(url);
        }
        if (unknownRequestIntercepted) {
            // Only whitelisted URLs can fail here; a missing status field reads as 0, which counts
            // as not 200.
            ruleMatchFailed = resp.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != 200;
        } else {
            ruleMatchFailed = false;
        }
        String rule1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String rule2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String rule3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean ruleMatch = rule1.equals(url) || rule2.equals(url) || rule3.equals(url);
        // A whitelisted URL matching none of the three rules is intercepted at once; a
        // non-whitelisted one falls through to the next policy.
        if (!ruleMatch) {
            if (unknownRequestIntercepted) {
                return true;
            }
        } else if ((rule1.equals(url) && systemRequestIntercepted)
                || (rule2.equals(url) && ruleMatchFailed)
                || (rule3.equals(url) && unknownRequestIntercepted)) {
            return true;
        }
        // Otherwise let the next policy in the chain decide
        return next != null && next.shouldIntercept(url, resp);
    }

}
