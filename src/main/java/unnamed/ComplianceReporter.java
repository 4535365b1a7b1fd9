/*
 * Sends the user's compliance degree as an analytics profile property by wrapping the given string
 * in a JSON object with a single key.
 */
package unnamed;

import org.json.JSONObject;

/**
 * @Description: 上报用户的合规程度
 */
public class ComplianceReporter {

    private static final String USER_COMPLIANCE_DEGREE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reportComplianceDegree(String userComplianceDegree) {
        // Any exception from building the JSON or from setProfile is swallowed, so the caller
        // never sees a reporting failure.
        try {
            JSONObject complianceDegreeJson = new JSONObject();
            complianceDegreeJson.put(USER_COMPLIANCE_DEGREE_KEY, userComplianceDegree);
            AnalyticsReporter.setProfile(complianceDegreeJson, false);
        } catch (Exception ignore) {
        }
    }

}
