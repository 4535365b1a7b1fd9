/*
 * Holds a request's name, path, handler and a flag saying whether the default is used; the
 * constructor is private, so instances come from Builder. builder(name) fixes the name, setPath
 * and setHandler fill in the rest, and build copies the builder's fields into a new instance
 * through the public static setters below. useDefault starts true and becomes false as soon as
 * setPath is called, so it records whether a path was supplied.
 */
package unnamed;

public final class RequestConfig {
    private AdStateListener config;
    private RequestHandler handler;
    private String name;
    private String path;
    private boolean useDefault;

    /**
     * Each call returns a new Builder, so builders are never shared between callers; the name is
     * stored as given, null included.
     */
    public static Builder builder(String name) {
        long l = System.currentTimeMillis();
        Builder builder = new Builder(name);
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202018050L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public RequestHandler getHandler() {
        long l = System.currentTimeMillis();
        RequestHandler requestHandler = this.handler;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202018050L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestHandler;
    }

    /**
     * True unless setPath was called on the builder; setPath(null) still makes it false, which
     * leaves path null while useDefault is false.
     */
    public boolean isUseDefault() {
        long l = System.currentTimeMillis();
        boolean z = this.useDefault;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202018050L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String getName() {
        long l = System.currentTimeMillis();
        String str = this.name;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202018050L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public AdStateListener getConfig() {
        long l = System.currentTimeMillis();
        AdStateListener adStateListener = this.config;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202018050L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStateListener;
    }

    public String getPath() {
        long l = System.currentTimeMillis();
        String str = this.path;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202018050L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    private RequestConfig() {
    }

    public static class Builder {
        private String path;
        private RequestHandler handler;
        private final String name;
        /**
         * Starts true, so a builder that never gets setPath yields a config that uses the default.
         */
        private boolean useDefault = true;

        private Builder(String name) {
            this.name = name;
        }

        /**
         * The flag is cleared here rather than in build, so any setPath call, even with null,
         * turns the default off for this builder, and later calls cannot turn it back on.
         */
        public Builder setPath(String str) {
            long l = System.currentTimeMillis();
            this.path = str;
            this.useDefault = false;
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1716202018050L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setHandler(RequestHandler requestHandler) {
            long l = System.currentTimeMillis();
            this.handler = requestHandler;
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1716202018050L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call makes a new RequestConfig from the builder's current values, so one builder
         * can produce several configs, and setter calls after a build do not change configs
         * already built.
         */
        public RequestConfig build() {
            long l = System.currentTimeMillis();
            RequestConfig requestConfig = new RequestConfig();
            RequestConfig.setHandler(requestConfig, this.handler);
            RequestConfig.setName(requestConfig, this.name);
            RequestConfig.setPath(requestConfig, this.path);
            RequestConfig.setUseDefault(requestConfig, this.useDefault);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1716202018050L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return requestConfig;
            }
            return requestConfig;
        }
    }

    /**
     * Static writers that build uses to fill the new instance; each changes the given config in
     * place and returns the value written, not the config, so the calls cannot be chained.
     */
    public static RequestHandler setHandler(RequestConfig requestConfig, RequestHandler requestHandler) {
        long l = System.currentTimeMillis();
        requestConfig.handler = requestHandler;
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1716202018050L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestHandler;
    }

    public static String setName(RequestConfig requestConfig, String str) {
        long l = System.currentTimeMillis();
        requestConfig.name = str;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202018050L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String setPath(RequestConfig requestConfig, String str) {
        long l = System.currentTimeMillis();
        requestConfig.path = str;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202018050L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Only build pairs this flag with the builder's path; calling it directly can leave useDefault
     * true next to a non-null path.
     */
    public static boolean setUseDefault(RequestConfig requestConfig, boolean z) {
        long l = System.currentTimeMillis();
        requestConfig.useDefault = z;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716202018050L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
