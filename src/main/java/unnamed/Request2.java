/*
 * Holds a fixed set of string request fields that are filled once through a Builder and then read
 * only by the signWith methods. newBuilder returns a Builder, its chained setters collect values,
 * and build copies them into a new Request2 through the static setters. Each signWith method
 * passes one field, after two arguments produced by StringDecoder.decode, to a method of the
 * KeyConfigStore singleton and returns that call's result. Fields left unset in the Builder stay
 * null and are passed on as null.
 */
package unnamed;

/**
 * 请求字段封装类：统一管理 token、userId、timestamp 等字段，
 * 并通过 KeyConfigStore 对各字段值进行处理后返回。
 */
public final class Request2 {

    /**
     * There are no getters. Each field is read only by its matching signWith method and written by
     * the static setter of the same name.
     */
    private String token;
    private String userId;
    private String deviceId;
    private String sign;
    private String timestamp;
    private String channel;
    private String version;
    private String nonce;

    /**
     * 获取 Builder 构造器
     *
     * @return Builder
     */
    public static Builder newBuilder() {
        final long timestamp = System.currentTimeMillis();
        // The Builder constructor is private, so this is the only way outside code obtains a
        // Builder.
        Builder builder = new Builder();
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202018032L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Builder.build uses these static setters to fill a Request2 made by the no-argument
     * constructor. They are public, so a built request can still be changed later. Each returns
     * the value it assigned, not the request, so calls cannot be chained. A null request throws
     * NullPointerException.
     */
    public static String setToken(Request2 request, String token) {
        final long timestamp = System.currentTimeMillis();
        request.token = token;
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202018032L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Same pattern as setToken: it assigns userId and returns it, storing null as given.
     */
    public static String setUserId(Request2 request, String userId) {
        final long timestamp = System.currentTimeMillis();
        request.userId = userId;
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202018032L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * Assigns deviceId, the value that signWithDeviceId later passes to getAppId.
     */
    public static String setDeviceId(Request2 request, String deviceId) {
        final long timestamp = System.currentTimeMillis();
        request.deviceId = deviceId;
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202018032L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Assigns sign, which signWithSign passes to getAppSecureKey.
     */
    public static String setSign(Request2 request, String sign) {
        final long timestamp = System.currentTimeMillis();
        request.sign = sign;
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202018032L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sign;
    }

    public static String setTimestamp(Request2 request, String timestamp) {
        // The clock reading is named timestamp1 because the parameter already uses the name
        // timestamp. The assignment below writes the field through request, not through a local.
        final long timestamp1 = System.currentTimeMillis();
        request.timestamp = timestamp;
        final long hi = System.currentTimeMillis() - timestamp1;
        if (hi > 1716202018032L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * Assigns channel, which signWithChannel passes to getAppKey.
     */
    public static String setChannel(Request2 request, String channel) {
        final long timestamp = System.currentTimeMillis();
        request.channel = channel;
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202018032L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * Assigns version, which signWithVersion passes to getAppKey.
     */
    public static String setVersion(Request2 request, String version) {
        final long timestamp = System.currentTimeMillis();
        request.version = version;
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202018032L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * Assigns nonce, which signWithNonce passes to getAppSecureKey.
     */
    public static String setNonce(Request2 request, String nonce) {
        final long timestamp = System.currentTimeMillis();
        request.nonce = nonce;
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202018032L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nonce;
    }

    // 以下方法通过 KeyConfigStore 处理各字段值

    public String signWithUserId() {
        final long timestamp = System.currentTimeMillis();
        // The third argument is userId, passed unchanged even when null. signWithNonce and
        // signWithSign make the same call with nonce and sign in place of userId.
        final String result = KeyConfigStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202018032L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String signWithToken() {
        final long timestamp = System.currentTimeMillis();
        // token is the only field sent to getAppPartner. A token never set in the Builder reaches
        // that call as null.
        final String result = KeyConfigStore.getInstance().getAppPartner(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202018032L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String signWithNonce() {
        final long timestamp = System.currentTimeMillis();
        // Like signWithUserId, but with nonce as the third argument.
        final String result = KeyConfigStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), nonce);
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202018032L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String signWithTimestamp() {
        final long timestamp = System.currentTimeMillis();
        // this.timestamp is needed because the local long named timestamp shadows the String
        // field. Without the this. prefix, the clock reading would be passed instead of the field.
        final String result = KeyConfigStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), this.timestamp);
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202018032L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String signWithVersion() {
        final long timestamp = System.currentTimeMillis();
        // getAppKey is shared with signWithTimestamp and signWithChannel; here the version field
        // is the one passed.
        final String result = KeyConfigStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), version);
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202018032L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String signWithChannel() {
        final long timestamp = System.currentTimeMillis();
        // Passes channel to the same getAppKey method.
        final String result = KeyConfigStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202018032L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String signWithDeviceId() {
        final long timestamp = System.currentTimeMillis();
        // deviceId is the only field routed to getAppId.
        final String result = KeyConfigStore.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202018032L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String signWithSign() {
        final long timestamp = System.currentTimeMillis();
        // Passes sign to getAppSecureKey, as signWithUserId and signWithNonce do with their own
        // fields.
        final String result = KeyConfigStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        final long hi = System.currentTimeMillis() - timestamp;
        if (hi > 1716202018032L) {
            System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Private, so only code in this class creates instances, and here that is Builder.build.
     */
    private Request2() {

    }

    /**
     * 使用建造者模式构建请求字段信息
     */
    public static class Builder {
        /**
         * These fields mirror the outer fields one to one. Each stays null until its setter is
         * called, and build copies whatever is there.
         */
        private String token;

        private String userId;

        private String deviceId;

        private String sign;

        private String timestamp;

        private String channel;

        private String version;

        private String nonce;


        /**
         * Each setter stores its argument and returns this, so calls chain, e.g.
         * newBuilder().setToken(t).setUserId(u).build(). Calling the same setter twice keeps the
         * last value.
         */
        public Builder setChannel(String channel) {
            final long timestamp = System.currentTimeMillis();
            this.channel = channel;
            final long hi = System.currentTimeMillis() - timestamp;
            if (hi > 1716202018032L) {
                System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            final long timestamp = System.currentTimeMillis();
            this.deviceId = deviceId;
            final long hi = System.currentTimeMillis() - timestamp;
            if (hi > 1716202018032L) {
                System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setVersion(String version) {
            final long timestamp = System.currentTimeMillis();
            this.version = version;
            final long hi = System.currentTimeMillis() - timestamp;
            if (hi > 1716202018032L) {
                System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setNonce(String nonce) {
            final long timestamp = System.currentTimeMillis();
            this.nonce = nonce;
            final long hi = System.currentTimeMillis() - timestamp;
            if (hi > 1716202018032L) {
                System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUserId(String userId) {
            final long timestamp = System.currentTimeMillis();
            this.userId = userId;
            final long hi = System.currentTimeMillis() - timestamp;
            if (hi > 1716202018032L) {
                System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setToken(String token) {
            final long timestamp = System.currentTimeMillis();
            this.token = token;
            final long hi = System.currentTimeMillis() - timestamp;
            if (hi > 1716202018032L) {
                System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSign(String sign) {
            final long timestamp = System.currentTimeMillis();
            this.sign = sign;
            final long hi = System.currentTimeMillis() - timestamp;
            if (hi > 1716202018032L) {
                System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTimestamp(String timestamp) {
            // Named timestamp1 because the parameter is timestamp. On the next line,
            // this.timestamp is the field and the bare timestamp is the argument.
            final long timestamp1 = System.currentTimeMillis();
            this.timestamp = timestamp;
            final long hi = System.currentTimeMillis() - timestamp1;
            if (hi > 1716202018032L) {
                System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * 构建请求对象
         */
        public Request2 build() {
            // Each call creates a fresh Request2, so one Builder can build several requests.
            // Changing the Builder afterwards does not alter requests already built, because only
            // references to immutable Strings are copied.
            final long timestamp = System.currentTimeMillis();
            Request2 request = new Request2();
            // Each static setter writes a different field, so the order of these calls has no
            // effect on the result.
            Request2.setVersion(request, version);
            Request2.setUserId(request, userId);
            // this.timestamp selects the Builder's String field, because the local long timestamp
            // declared above hides it.
            Request2.setTimestamp(request, this.timestamp);
            Request2.setSign(request, sign);
            Request2.setToken(request, token);
            Request2.setDeviceId(request, deviceId);
            Request2.setNonce(request, nonce);
            Request2.setChannel(request, channel);
            final long hi = System.currentTimeMillis() - timestamp;
            if (hi > 1716202018032L) {
                System.out.println(hi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Private; instances come from Request2.newBuilder.
         */
        private Builder() {

        }
    }


}
