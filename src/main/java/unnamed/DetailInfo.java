package unnamed;

import java.util.List;

/**
 * The user's profile and login state as the server sends it: who the user is, what the
 * user may use, the page to show, and how the login page behaves.
 */
public class DetailInfo extends AdConfig2 {

    // user
    public String userId;
    public int userLevel;
    public boolean loggedIn;
    public boolean canUse;
    public boolean verified;
    public String sessionToken;
    public boolean tokenPresent;
    public List<String> allowedCodes;
    public AdStrategy2 strategy;

    // response state
    public int status;
    public int statusCode;
    public int code;
    public String message;
    public int retryCount;
    public boolean fromCache;

    // login page
    public boolean autoReturnFlag;
    public boolean keepPendingFlag;
    public Long timeoutMillis;

    // content
    public int type;
    public String name;
    public String title;
    public String subtitle;
    public String content;
    public String footer;
    public boolean clickable;
    public boolean hidden;
    public long timestamp;
    public boolean checked;
    public String url;
    public String label;
    public List<String> tags;
    public String icon;
    public String extra;

    public String getMessage() {
        return message;
    }
}
