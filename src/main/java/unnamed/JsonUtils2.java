/*
 * Pretty-prints a JSON string and reads optional string fields from org.json objects. formatJson
 * does not parse the text; it scans it once, character by character, tracking whether it is inside
 * a quoted string and how deeply it is nested, and calls appendIndent after each line break it
 * inserts. Because nothing is validated, malformed input is reformatted as-is rather than
 * rejected. Null or empty input, and any exception during the scan, yield an empty string.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

    /**
     * Example: {"a":[1,2]} becomes "{\n\t\"a\":[\n\t\t1,\n\t\t2\n\t]\n}". Each opener adds a line
     * and one tab of depth, each comma breaks the line at the same depth, and each closer steps
     * back one level. No space is added after colons.
     */
    public static String formatJson(String json) {
        long startTime = System.currentTimeMillis();
        if (json != null && !"".equals(json)) {
            try {
                StringBuilder result = new StringBuilder();
                int index = 0;
                char prev = '\0';
                // While inQuotes is true, brackets and commas are copied verbatim, so string
                // contents such as "x,{y}" are not split across lines.
                boolean inQuotes = false;
                int indentLevel = 0;

                while (index < json.length()) {
                    char current = json.charAt(index);
                    switch (current) {
                        case '"':
                            // A quote preceded by a backslash is an escaped character inside a
                            // string and must not end the string.
                            if (prev != '\\') {
                                inQuotes = !inQuotes;
                            }
                            result.append(current);
                            break;
                        case '[':
                        case '{':
                            result.append(current);
                            if (!inQuotes) {
                                result.append('\n');
                                indentLevel++;
                                appendIndent(result, indentLevel);
                            }
                            break;
                        case ',':
                            result.append(current);
                            if (prev != '\\' && !inQuotes) {
                                result.append('\n');
                                appendIndent(result, indentLevel);
                            }
                            break;
                        case ']':
                        case '}':
                            if (!inQuotes) {
                                result.append('\n');
                                // The depth is decreased before indenting so the closer lines up
                                // with the line that holds its opener. Extra closers can push
                                // indentLevel below zero, in which case appendIndent writes
                                // nothing.
                                indentLevel--;
                                appendIndent(result, indentLevel);
                            }
                            result.append(current);
                            break;
                        default:
                            result.append(current);
                            break;
                    }
                    ++index;
                    // After an escaped backslash pair, prev is reset to '\0' so the pair does not
                    // make the next quote look escaped. Example: in "a\\" the second backslash
                    // sets prev to '\0', so the closing quote still toggles inQuotes off.
                    prev = prev == '\\' && current == '\\' ? '\0' : current;
                }

                String formatted = result.toString();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012799L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return formatted;
            } catch (Exception e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716202012799L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return "";
            }
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012799L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
    }

    /**
     * The has and isNull guard turns both a missing key and a JSON null into a Java null.
     * JSONException can then only come from getString itself.
     */
    public static String getStringOrNull(JSONObject json, String key) throws JSONException {
        long startTime = System.currentTimeMillis();
        String value;
        if (json.has(key) && !json.isNull(key)) {
            value = json.getString(key);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012799L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return value;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716202012799L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    /**
     * Appends one tab per level; a level of zero or below leaves the builder unchanged.
     */
    private static void appendIndent(StringBuilder result, int level) {
        long startTime = System.currentTimeMillis();
        try {
            int index = 0;
            while (index < level) {
                result.append('\t');
                ++index;
            }
        } catch (Exception e) {
            // stop indenting on failure
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012799L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
