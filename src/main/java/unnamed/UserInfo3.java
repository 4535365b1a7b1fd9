package unnamed;

/** The signed-in user's session as the user provider keeps it: the user id, when the account was registered and when the session started. */
public class UserInfo3 {

    public String uid;
    /** Registration time of the account, ms. */
    public long registerTime;
    /** Start of the current session, ms. */
    public long timestamp;
    /** The user's AES key that signs the drama requests; empty when the server gave none. */
    public String aesKey;
}
