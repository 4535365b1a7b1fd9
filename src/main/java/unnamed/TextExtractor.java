/*
 * Slices text around decoded marker strings; a null text throws, and no start marker gives null.
 */
package unnamed;

public class TextExtractor {
    // Returns the text after the start marker, cut at an end marker when one follows it
    public static String extractBetween(String text) {
        int startIndex = text
                .indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIndex != -1) {
            int endIndex = text.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (endIndex != -1) {
                // Content starts 6 characters past the start index. If the first end marker is not
                // beyond that point, the last one is tried; for example, a start at 4 with ends at
                // 3 and 20 gives characters 10 to 19.
                if (startIndex + 6 < endIndex) {
                    return text.substring(startIndex + 6, endIndex);
                }
                int lastEndIndex = text.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (lastEndIndex != -1 && startIndex + 6 < lastEndIndex) {
                    return text.substring(startIndex + 6, lastEndIndex);
                }
            }
            return text.substring(startIndex + 6);
        }
        return null;
    }
}
