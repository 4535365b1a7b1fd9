package unnamed;

import android.util.Log;

/** How a log line is written: tag, whether the thread name and the caller's stack frames are shown. */
public final class LogFormat {

    private final boolean showThreadInfo;
    private final int methodCount;
    private final int methodOffset;
    private final String tag;

    private LogFormat(Builder builder) {
        this.showThreadInfo = builder.showThreadInfo;
        this.methodCount = builder.methodCount;
        this.methodOffset = builder.methodOffset;
        this.tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Writes one message with the configured decorations. */
    public void log(int priority, String onceOnlyTag, String message) {
        StringBuilder sb = new StringBuilder();
        if (showThreadInfo) {
            sb.append('[').append(Thread.currentThread().getName()).append("] ");
        }
        if (methodCount > 0) {
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            int end = Math.min(trace.length, methodOffset + methodCount);
            for (int i = methodOffset; i < end; i++) {
                sb.append(trace[i].getClassName()).append('.').append(trace[i].getMethodName())
                        .append('(').append(trace[i].getFileName()).append(':')
                        .append(trace[i].getLineNumber()).append(")\n");
            }
        }
        sb.append(message);
        String logTag = onceOnlyTag != null && !onceOnlyTag.isEmpty() ? onceOnlyTag : tag;
        Log.println(priority, logTag == null ? "" : logTag, sb.toString());
    }

    public static final class Builder {
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private int methodOffset;
        private String tag = "";

        private Builder() {
        }

        public Builder showThreadInfo(boolean value) {
            this.showThreadInfo = value;
            return this;
        }

        public Builder methodCount(int value) {
            this.methodCount = value;
            return this;
        }

        public Builder methodOffset(int value) {
            this.methodOffset = value;
            return this;
        }

        public Builder tag(String value) {
            this.tag = value;
            return this;
        }

        public LogFormat build() {
            return new LogFormat(this);
        }
    }
}
