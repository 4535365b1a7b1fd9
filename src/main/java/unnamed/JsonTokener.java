/*
 * Parses JSON-like text by moving a single cursor, index, over a fixed input string. nextValue is
 * the entry point. It skips whitespace and comments through nextClean, then dispatches to
 * readObject, readArray, nextString or readLiteral, and these call back into nextValue for nested
 * values. The grammar is lenient: ';' also separates items, '=' may replace ':', strings may use
 * single or double quotes, and bare words become JSONObject2.NULL, Booleans, numbers or plain
 * strings. Each parse error comes from syntaxError.
 */
package unnamed;

import org.json.JSONException;

public class JsonTokener {
    private final String input;
    private int index;


    /**
     * If the input starts with the decoded prefix, exactly one character is dropped, whatever the
     * prefix's length.
     */
    public JsonTokener(String input) {
        if (input != null && input.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            input = input.substring(1);
        }
        this.input = input;
    }

    /**
     * Runs after '[' has been consumed. A ',' or ';' with no value before it adds a null, and a
     * ']' right after a separator also adds one. So "[1,]" yields 1 then null, "[,]" yields two
     * nulls, and "[]" stays empty. After a value, only a separator or ']' may follow.
     */
    private JSONArray2 readArray() throws JSONException {
        JSONArray2 result = new JSONArray2();
        boolean needComma = false;
        while (true) {
            int i = nextClean();
            if (i == -1) {
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (i != 44 && i != 59) {
                if (i == ']') {
                    if (needComma) {
                        result.appendObject(null);
                    }
                    return result;
                } else {
                    // Steps back so nextValue sees the value's first character again.
                    --index;
                    result.appendObject(nextValue());
                    i = nextClean();
                    if (i != 44 && i != 59) {
                        if (i == ']') {
                            return result;
                        }
                        throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                result.appendObject(null);
            }
            needComma = true;
        }
    }

    /**
     * Runs after '{' has been consumed, and "{}" returns at once. Keys are read with nextValue, so
     * a quoted string or a bare word that readLiteral leaves as a string is accepted. A key that
     * parses as a number, Boolean, null marker or nested value is rejected. Pairs repeat while ','
     * or ';' follows, and the loop must end on '}'.
     */
    private JSONObject2 readObject() throws JSONException {
        JSONObject2 result = new JSONObject2();
        int i = nextClean();
        if (i == '}') {
            return result;
        }

        // At end of input nothing was consumed, so the cursor stays put and nextValue then raises
        // its end-of-input error.
        if (i != -1) {
            --index;
        }

        do {
            Object name = nextValue();
            if (name instanceof String) {
                i = nextClean();
                if (i != '=' && i != ':') {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
                }

                // Skips an optional '>' after the separator, so "key=>value" and "key:>value"
                // parse like "key:value".
                if (index < input.length() && this.input.charAt(index) == '>') {
                    ++index;
                }

                result.put((String) name, nextValue());
                i = nextClean();
            } else {
                if (name != null) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + name.getClass().getName());
                }

                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } while (i == ',' || i == ';');

        if (i != '}') {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return result;
        }
    }

    /**
     * Runs with the cursor just past a backslash. The letters b, f, n, r and t map to backspace,
     * form feed, newline, carriage return and tab. A u takes exactly four hex digits, so u0041
     * gives 'A', and fewer than four remaining characters is an error. Any other character, such
     * as a quote or backslash, stands for itself.
     */
    private char readEscape() throws JSONException {
        char escaped = this.input.charAt(index++);
        switch (escaped) {
            case 98:
                return 8;
            case 102:
                return 12;
            case 110:
                return 10;
            case 114:
                return 13;
            case 116:
                return 9;
            case 117:
                if (index + 4 > input.length()) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    String hen = this.input.substring(index, index + 4);
                    index += 4;

                    try {
                        return (char) Integer.parseInt(hen, 16);
                    } catch (NumberFormatException e) {
                        throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + hen);
                    }
                }
            default:
                return escaped;
        }
    }

    /**
     * Advances to the first CR, LF or delimiter, which is left unconsumed, and returns the text
     * before it. When none is found, it returns the rest of the input and leaves the cursor at the
     * end.
     */
    private String nextUntil(String delimiters) {
        int i = index;
        int length = this.input.length();

        while (true) {
            if (index < length) {
                char c = this.input.charAt(index);
                if (c == 13 || c == 10 || delimiters.indexOf(c) != -1) {
                    break;
                }
                ++index;
                continue;
            }
            return this.input.substring(i);
        }

        return this.input.substring(i, index);
    }

    /**
     * Consumes up to and including the first CR or LF, or runs to the end. With CRLF only the CR
     * is consumed; the LF is skipped later as whitespace.
     */
    private void skipToEndOfLine() {
        int length = this.input.length();

        while (true) {
            if (index < length) {
                char c = this.input.charAt(index);
                if (c == 13 || c == 10) {
                    ++index;
                    break;
                }

                ++index;
                continue;
            }
            break;
        }

    }

    /**
     * Runs with the cursor on a bare token, which is read up to the decoded delimiter set. Three
     * case-insensitive words give JSONObject2.NULL and the two Booleans. A token without '.' is
     * tried as a whole number: base 16 after one of two prefixes, whose two leading characters are
     * dropped; base 8 after a third prefix when more follows; otherwise base 10.
     */
    private Object readLiteral() throws JSONException {
        String hen = this.nextUntil(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty token arises when the cursor already sits on a delimiter, CR or LF.
        if (hen.length() == 0) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(hen)) {
            return JSONObject2.NULL;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(hen)) {
            return Boolean.TRUE;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(hen)) {
            return Boolean.FALSE;
        } else if (hen.indexOf(46) == -1) {
            int base = 10;
            String hex = hen;
            if (!hen.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !hen.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (hen.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (hen.length() > 1) {
                        base = 8;
                        hex = hen.substring(1);
                    }
                }
            } else {
                base = 16;
                hex = hen.substring(2);
            }

            try {
                long myLong = Long.parseLong(hex, base);
                return myLong <= 2147483647L && myLong >= -2147483648L ? (int) myLong : myLong;
            } catch (NumberFormatException e) {
            }
        }

        // This step handles tokens with '.', tokens Long rejects, and prefixed tokens whose
        // remainder is not valid: "1e5" becomes 100000.0. Anything Double also rejects is returned
        // as the token string itself.
        try {
            return new Double(hen);
        } catch (NumberFormatException e) {
            return new String(hen);
        }
    }

    private int nextClean() throws JSONException {
        int length = this.input.length();

        while (true) {
            int c;
            do {
                if (index >= length) {
                    return -1;
                }

                int i = index++;
                c = this.input.charAt(i);
            } while (c == 9 || c == 10 || c == 13 || c == 32);

            switch (c) {
                case 35:
                    this.skipToEndOfLine();
                    break;
                case 47:
                    if (index == length) {
                        return c;
                    }

                    switch (this.input.charAt(index)) {
                        case '*':
                            ++index;
                            int endComment = this.input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}), index);
                            if (endComment == -1) {
                                throw this.syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            // Moves two characters past where the terminator starts.
                            this.index = endComment + 2;
                            continue;
                        case '/':
                            ++index;
                            this.skipToEndOfLine();
                            continue;
                    }

                    return c;
                default:
                    return c;
            }
        }
    }

    /**
     * Reads up to c, CR or LF without consuming it, and trims the result.
     */
    public String nextToChar(char c) {
        return nextUntil(String.valueOf(c)).trim();
    }

    /**
     * Every message has toString appended, which includes the whole input, so a large input gives
     * a long message.
     */
    public JSONException syntaxError(String message) {
        return new JSONException(message + this);
    }

    public String nextToString(String value) {
        if (value == null) {
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return nextUntil(value).trim();
        }
    }

    /**
     * One character is consumed even on a mismatch; at end of input next gives 0, which fails
     * unless expect is 0.
     */
    public char expectChar(char expect) throws JSONException {
        char c = this.next();
        if (c != expect) {
            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}) + expect + StringDecoder.decode(new byte[]{}, new byte[]{}) + c);
        } else {
            return c;
        }
    }

    /**
     * Fails without moving the cursor when fewer than i characters remain; i = 0 returns an empty
     * string.
     */
    public String nextChars(int i) throws JSONException {
        if (index + i > input.length()) {
            throw this.syntaxError(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String hen = input.substring(index, index + i);
            index += i;
            return hen;
        }
    }

    /**
     * '{' and '[' are consumed before their readers run, a quote becomes the string's closing
     * delimiter, and any other character is pushed back for readLiteral.
     */
    public Object nextValue() throws JSONException {
        int c = nextClean();
        switch (c) {
            case -1:
                throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            case 123:
                return readObject();
            case 91:
                return readArray();
            case 34:
            case 39:
                return nextString((char) c);
        }

        --index;
        return readLiteral();
    }

    /**
     * Returns 0 at end of input without moving, so a real NUL character and the end look the same.
     */
    public char next() {
        return index < input.length() ? input.charAt(index++) : 0;
    }

    /**
     * Runs after the opening quote; the other quote character needs no escaping. Text is copied in
     * runs, and the StringBuilder is created only at the first backslash. For "a\nb", the run a is
     * appended, the escape adds a newline, and start moves past it. A trailing backslash or a
     * missing closing quote is an error.
     */
    public String nextString(char quote) throws JSONException {
        int start = this.index;
        StringBuilder builder = null;

        while (true) {
            if (index < input.length()) {
                char c = input.charAt(index++);
                if (c == quote) {
                    if (builder == null) {
                        return new String(input.substring(start, index - 1));
                    }

                    builder.append(input, start, index - 1);
                    return builder.toString();
                }

                if (c != '\\') {
                    continue;
                }

                if (index == input.length()) {
                    throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (builder == null) {
                    builder = new StringBuilder();
                }

                builder.append(this.input, start, index - 1);
                builder.append(this.readEscape());
                start = index;
                continue;
            }

            throw syntaxError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean more() {
        return index < input.length();
    }

    /**
     * Steps back one character, but never below 0.
     */
    public void back() {
        if (--index == -1) {
            index = 0;
        }

    }

    /**
     * Puts the cursor just after the first match of thing at or beyond it, or at the end when
     * there is no match.
     */
    public void skipPast(String thing) {
        int t = input.indexOf(thing, this.index);
        this.index = t == -1 ? this.input.length() : t + thing.length();
    }

    public char nextCleanChar() throws JSONException {
        int c = nextClean();
        return c == -1 ? 0 : (char) c;
    }

    /**
     * Leaves the cursor on the found character, not after it, and leaves the cursor unmoved when
     * the character is absent.
     */
    public char skipTo(char to) {
        int at = this.input.indexOf(to, this.index);
        if (at != -1) {
            index = at;
            return to;
        } else {
            return 0;
        }
    }

    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + input;
    }

    /**
     * Converts one hex digit to its value: '7' gives 7, and both 'C' and 'c' give 12. Any other
     * character gives -1.
     */
    public static int dehexchar(char ch) {
        if (ch >= 48 && ch <= 57) {
            return ch - 48;
        } else if (ch >= 65 && ch <= 70) {
            return ch - 65 + 10;
        } else {
            return ch >= 97 && ch <= 102 ? ch - 97 + 10 : -1;
        }
    }
}
