/*
 * Holds the state of one report as plain mutable fields: text such as label, path, host, header,
 * body and token, plus counters, scores, times and flags, each read and written through its own
 * accessor. Every accessor and helper takes two System.currentTimeMillis readings around its work
 * and, when their difference exceeds a fixed threshold, prints that difference followed by text
 * from StringDecoder.decode. applyStatusCode is the one place where one field drives another: it
 * stores a status code and then sets level from it, so level only tracks statusCode when codes go
 * through that method rather than setStatusCode. getDuration and getRemainingTime derive values
 * from startTime, finishTime and deadline, so those must be set before the results mean anything.
 * No method validates, copies or synchronizes anything.
 */
package unnamed;

/**
 * A new instance starts with null in every String, Long and Boolean field, zero in every number
 * and false in both boolean flags, since no constructor sets anything.
 */
public class ReportExtra {
    /**
     * Private levels assigned by applyStatusCode: 1 for the 501 to 504, 506 and 507 group, 2 for
     * 500, 505 and 509, 3 for any other code of 1000 or more, and 4 for every remaining code.
     */
    private static final int LEVEL_LARGE_CODE = 3;
    private static final int LEVEL_CRITICAL = 1;
    private static final int LEVEL_SERVER = 2;
    private static final int LEVEL_FALLBACK = 4;
    /**
     * formatCode gives CODE_NONE (-2) the decoded text instead of a number, while CODE_UNKNOWN
     * (-1) renders as "-1". applyStatusCode gives neither sentinel special treatment, so both fall
     * through to level 4.
     */
    public static final int CODE_UNKNOWN = -1;
    public static final int CODE_NONE = -2;
    /**
     * These public levels share the values 1 to 4 with the private ones, so callers can compare
     * getLevel() against them: LEVEL_URGENT is 1, LEVEL_MINOR and LEVEL_WARN are 2, LEVEL_HIGH is
     * 3, and LEVEL_LOWEST and LEVEL_DEFAULT are 4.
     */
    public static final int LEVEL_MINOR = 2;
    public static final int LEVEL_URGENT = 1;
    public static final int LEVEL_LOWEST = 4;
    public static final int LEVEL_HIGH = 3;
    public static final int LEVEL_DEFAULT = 4;
    public static final int LEVEL_WARN = 2;
    private String label;
    private String title;
    private String detail;
    private String summary;
    private String message;
    private String tag;
    private String path;
    private String url;
    private String query;
    private String host;
    private String header;
    private String body;
    private String accept;
    private String contentType;
    private String token;
    /**
     * level starts at 0, which matches none of the level constants, until applyStatusCode or
     * setLevel writes it.
     */
    private int level;
    private int attempts;
    private int retryCount;
    private int minLevel;
    private int statusCode;
    private int sequence;
    private int priority;
    private int errorCode;
    private int count;
    private int offset;
    private double ratio;
    private double weight;
    private double score;
    /**
     * timestamp is independent of startTime and finishTime; only those two, together with
     * deadline, feed getDuration and getRemainingTime.
     */
    private long timestamp;
    private long startTime;
    private long finishTime;
    /**
     * deadline is a Long so that null can mean no deadline, which getRemainingTime checks before
     * unboxing.
     */
    private Long deadline;
    /**
     * retryable has three states: null until set, then true or false.
     */
    private Boolean retryable;
    private boolean enabled;
    private boolean active;

    public String getLabel() {
        // The two clock readings bracket only the field access, so the measured difference is
        // normally zero or a few milliseconds. Since this is wall-clock time, it can also be
        // negative if the system clock moves back between reads.
        long start = System.currentTimeMillis();
        String value = label;
        long elapsed = System.currentTimeMillis() - start;
        // The print runs only when the difference exceeds the fixed threshold; the returned value
        // is read before this branch and does not depend on it.
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setLabel(String value) {
        long start = System.currentTimeMillis();
        // The reference is stored as given; null is accepted and later returned unchanged by
        // getLabel.
        label = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        String value = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setTitle(String value) {
        long start = System.currentTimeMillis();
        // Overwrites any earlier title without a check; null and empty text are both accepted.
        title = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDetail() {
        long start = System.currentTimeMillis();
        String value = detail;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setDetail(String value) {
        long start = System.currentTimeMillis();
        // detail and summary are separate fields; setting one never changes the other.
        detail = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getSummary() {
        long start = System.currentTimeMillis();
        String value = summary;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setSummary(String value) {
        long start = System.currentTimeMillis();
        summary = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getMessage() {
        long start = System.currentTimeMillis();
        String value = message;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setMessage(String value) {
        long start = System.currentTimeMillis();
        // The message is stored as given, with no trimming or length limit.
        message = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getTag() {
        long start = System.currentTimeMillis();
        String value = tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setTag(String value) {
        long start = System.currentTimeMillis();
        // tag is a single string; a second call replaces the earlier value rather than adding to
        // it.
        tag = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getPath() {
        long start = System.currentTimeMillis();
        String value = path;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setPath(String value) {
        long start = System.currentTimeMillis();
        // path, url, host and query are each stored on their own; no method builds one from the
        // others or checks that they agree.
        path = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getUrl() {
        long start = System.currentTimeMillis();
        String value = url;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setUrl(String value) {
        long start = System.currentTimeMillis();
        // The url is stored as text with no parsing, so a malformed value is kept exactly as
        // passed.
        url = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getQuery() {
        long start = System.currentTimeMillis();
        String value = query;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setQuery(String value) {
        long start = System.currentTimeMillis();
        query = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getHost() {
        long start = System.currentTimeMillis();
        String value = host;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setHost(String value) {
        long start = System.currentTimeMillis();
        // host is not derived from url, so the two can differ if set separately.
        host = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getHeader() {
        long start = System.currentTimeMillis();
        String value = header;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setHeader(String value) {
        long start = System.currentTimeMillis();
        // header holds one string; several header values must be joined by the caller before being
        // passed in.
        header = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getBody() {
        long start = System.currentTimeMillis();
        String value = body;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setBody(String value) {
        long start = System.currentTimeMillis();
        // body is kept as a String reference and not copied, so getBody returns the same object
        // that was passed in.
        body = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAccept() {
        long start = System.currentTimeMillis();
        String value = accept;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setAccept(String value) {
        long start = System.currentTimeMillis();
        accept = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getContentType() {
        long start = System.currentTimeMillis();
        String value = contentType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setContentType(String value) {
        long start = System.currentTimeMillis();
        // contentType and accept are independent strings with no format check.
        contentType = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getToken() {
        long start = System.currentTimeMillis();
        String value = token;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setToken(String value) {
        long start = System.currentTimeMillis();
        // The token is stored without copying, trimming or checking; getToken hands back this same
        // reference.
        token = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getPriority() {
        long start = System.currentTimeMillis();
        int value = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setPriority(int value) {
        long start = System.currentTimeMillis();
        // Any int is accepted, including negatives; nothing in this class ties priority to level.
        priority = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double getWeight() {
        long start = System.currentTimeMillis();
        double value = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setWeight(double value) {
        long start = System.currentTimeMillis();
        // Any double is stored, including NaN and the infinities; there is no range check.
        weight = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double getScore() {
        long start = System.currentTimeMillis();
        double value = score;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setScore(double value) {
        long start = System.currentTimeMillis();
        // score, like weight and ratio, is only stored and returned; no method here computes it
        // from other fields.
        score = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double getRatio() {
        long start = System.currentTimeMillis();
        double value = ratio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setRatio(double value) {
        long start = System.currentTimeMillis();
        // ratio is not limited to 0 to 1; any double passed in is kept.
        ratio = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Long getDeadline() {
        long start = System.currentTimeMillis();
        // May return null when no deadline has been set or setDeadline(null) was called; unboxing
        // the result into a long in the caller would then throw NullPointerException.
        Long value = deadline;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setDeadline(Long value) {
        long start = System.currentTimeMillis();
        // Passing null clears the deadline, after which getRemainingTime returns -1.
        deadline = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Boolean isRetryable() {
        long start = System.currentTimeMillis();
        // Returns the Boolean as stored, so it is null until setRetryable is called; using it
        // directly as an if condition would then throw NullPointerException on unboxing.
        Boolean value = retryable;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setRetryable(Boolean value) {
        long start = System.currentTimeMillis();
        retryable = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getStatusCode() {
        long start = System.currentTimeMillis();
        int value = statusCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setStatusCode(int value) {
        long start = System.currentTimeMillis();
        // Writes only statusCode and leaves level as it was, so call applyStatusCode when the two
        // must agree.
        statusCode = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getSequence() {
        long start = System.currentTimeMillis();
        int value = sequence;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setSequence(int value) {
        long start = System.currentTimeMillis();
        // sequence is only stored and returned; no method increments it.
        sequence = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();
        long value = timestamp;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setTimestamp(long value) {
        long start = System.currentTimeMillis();
        // timestamp is not read by getDuration or getRemainingTime, so setting it has no effect on
        // either.
        timestamp = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getStartTime() {
        long start = System.currentTimeMillis();
        long value = startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setStartTime(long value) {
        long start = System.currentTimeMillis();
        // startTime is the base for both derived values: getDuration subtracts it from finishTime
        // and getRemainingTime subtracts it from deadline.
        startTime = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getFinishTime() {
        long start = System.currentTimeMillis();
        long value = finishTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setFinishTime(long value) {
        long start = System.currentTimeMillis();
        // No ordering is enforced; a finishTime earlier than startTime makes getDuration negative.
        finishTime = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getRetryCount() {
        long start = System.currentTimeMillis();
        int value = retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setRetryCount(int value) {
        long start = System.currentTimeMillis();
        // retryCount and attempts are separate counters; the class never increments either, and
        // each changes only through its own setter.
        retryCount = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getErrorCode() {
        long start = System.currentTimeMillis();
        int value = errorCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setErrorCode(int value) {
        long start = System.currentTimeMillis();
        // errorCode is separate from statusCode; applyStatusCode neither reads nor writes it.
        errorCode = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getCount() {
        long start = System.currentTimeMillis();
        int value = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setCount(int value) {
        long start = System.currentTimeMillis();
        // count and offset are plain ints without range checks, so negative values are stored as
        // given.
        count = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getOffset() {
        long start = System.currentTimeMillis();
        int value = offset;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setOffset(int value) {
        long start = System.currentTimeMillis();
        offset = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getMinLevel() {
        long start = System.currentTimeMillis();
        int value = minLevel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setMinLevel(int value) {
        long start = System.currentTimeMillis();
        // minLevel is stored without comparing it to level, and any int is accepted.
        minLevel = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getLevel() {
        long start = System.currentTimeMillis();
        int value = level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setLevel(int value) {
        long start = System.currentTimeMillis();
        // A direct write bypasses the mapping in applyStatusCode, so level may then disagree with
        // statusCode; any int is accepted, not just 1 to 4.
        level = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getAttempts() {
        long start = System.currentTimeMillis();
        int value = attempts;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setAttempts(int value) {
        long start = System.currentTimeMillis();
        attempts = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setEnabled(boolean value) {
        long start = System.currentTimeMillis();
        // enabled and active are independent flags; no method reads one when writing the other.
        enabled = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean value = active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public void setActive(boolean value) {
        long start = System.currentTimeMillis();
        active = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Stores the code and derives the level from it.
    public void applyStatusCode(int code) {
        long start = System.currentTimeMillis();
        // The code is stored first and unconditionally, so even a code that only reaches the
        // default branch is kept in statusCode.
        setStatusCode(code);
        // Examples: 503 sets level 1, 505 sets 2, 1200 sets 3, and 508, 404 or -1 set 4. Level is
        // overwritten on every call, so the latest code decides it.
        switch (code) {
            case 503:
            case 501:
            case 502:
            case 504:
            case 507:
            case 506:
                setLevel(LEVEL_CRITICAL);
                break;
            case 500:
            case 509:
            case 505:
                setLevel(LEVEL_SERVER);
                break;
            default:
                // The bound is inclusive, so 1000 gives level 3 while 999 gives level 4. Codes
                // that would otherwise be listed cannot reach this test, because the listed cases
                // are all below 1000.
                if (code >= 1000) {
                    setLevel(LEVEL_LARGE_CODE);
                }
                else {
                    setLevel(LEVEL_FALLBACK);
                }
                break;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads and changes no field; the result depends only on the code argument.
     */
    public String formatCode(int code) {
        long start = System.currentTimeMillis();
        // This check comes before the general conversion, so CODE_NONE (-2) yields the decoded
        // text rather than "-2".
        if (code == CODE_NONE) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return text;
        }
        if (code == CODE_UNKNOWN) {
            // Produces "-1", the same text the general conversion below would give for this code.
            String text = String.valueOf(CODE_UNKNOWN);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return text;
        }
        // Any other code, negative ones included, is converted by String.valueOf; for example, 503
        // becomes "503".
        String text = String.valueOf(code);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return text;
    }

    public long getDuration() {
        long start = System.currentTimeMillis();
        // This is plain subtraction with no check. A start of 1000 and a finish of 1750 give 750,
        // while an unset finishTime of 0 gives minus startTime. Long arithmetic wraps silently on
        // overflow.
        long duration = finishTime - startTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return duration;
    }

    // Returns -1 when no deadline is set.
    public long getRemainingTime() {
        long start = System.currentTimeMillis();
        // Reading the field once into a local means the null check and the unboxing below use the
        // same value.
        Long currentDeadline = deadline;
        if (currentDeadline != null) {
            // This is measured from startTime, not from the current clock: a deadline of 5000 with
            // a startTime of 3000 gives 2000 whenever it is called. A deadline one below startTime
            // also gives -1, the same value as the no-deadline return.
            long remaining = currentDeadline - startTime;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return remaining;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716202012477L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This path is reached only when deadline is null, and it returns -1 without reading
        // startTime.
        return -1;
    }
}
