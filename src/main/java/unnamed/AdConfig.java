/*
 * Holds the text fields and an integer priority that describe one ad entry, each behind a getter
 * and a setter. Every accessor wraps its single read or write in the same timing block: it reads
 * System.currentTimeMillis before and after and prints the difference with decoded text only when
 * that difference exceeds a fixed threshold. The class is abstract, so instances come from
 * subclasses. Accessors share nothing but the fields, and no call order is required.
 */
package unnamed;

/**
 * Until a setter runs, every String field reads as null and priority reads as 0.
 */
public abstract class AdConfig {

    /**
     * Like every String field here, this keeps whatever the setter last passed, null or empty
     * included. No accessor checks, trims or copies it.
     */
    private String adPlatform;

    private String adUnitId;
    private String className;

    /**
     * No range is enforced: any int, including zero or a negative number, is stored as is.
     */
    private int priority;
    private String title;
    private String subtitle;
    private String imageUrl;
    private String iconUrl;
    private String landingPage;
    private String url;
    private String source;

    public void setAdPlatform(String adPlatform) {
        // The start time is read before the store, so the measured span covers only the
        // assignment.
        final long __start = System.currentTimeMillis();

        this.adPlatform = adPlatform;
        long __duration = System.currentTimeMillis() - __start;
        // The print runs only when the elapsed milliseconds exceed this long constant. Its text is
        // the duration followed by what StringDecoder.decode returns for two empty arrays. The
        // same check with the same constant closes every accessor in the class.
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getClassName() {
        final long __start = System.currentTimeMillis();


        // Getters take both clock readings before touching the field, so the timed span contains
        // no work besides the clock calls, and the field is read only at the return.
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return className;
    }

    public void setClassName(String className) {
        final long __start = System.currentTimeMillis();

        // Overwrites any earlier class name outright, even with null.
        this.className = className;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTitle(String title) {
        final long __start = System.currentTimeMillis();

        // A later call replaces the title; nothing compares it with the old value.
        this.title = title;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getUrl() {
        final long __start = System.currentTimeMillis();


        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns the stored reference itself, so a null set earlier comes back as null.
        return url;
    }

    public String getSource() {
        final long __start = System.currentTimeMillis();


        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return source;
    }

    public void setPriority(int priority) {
        final long __start = System.currentTimeMillis();

        // Assignment replaces the earlier priority without comparing or merging it.
        this.priority = priority;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAdUnitId() {
        final long __start = System.currentTimeMillis();


        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adUnitId;
    }

    public String getTitle() {
        final long __start = System.currentTimeMillis();

        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    public void setAdUnitId(String adUnitId) {
        final long __start = System.currentTimeMillis();

        // The id is overwritten even when the new value is null, so a caller that wants to keep an
        // existing id must check before calling.
        this.adUnitId = adUnitId;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getPriority() {
        final long __start = System.currentTimeMillis();


        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Being a primitive, the result is never null. An instance whose setter never ran reports
        // 0.
        return priority;
    }

    public void setUrl(String url) {
        final long __start = System.currentTimeMillis();

        this.url = url;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setImageUrl(String imageUrl) {
        final long __start = System.currentTimeMillis();

        // Stored as given: the string is not parsed or checked as an address.
        this.imageUrl = imageUrl;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setIconUrl(String iconUrl) {
        final long __start = System.currentTimeMillis();

        // Same handling as the image address: no parsing, no check, null accepted.
        this.iconUrl = iconUrl;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getIconUrl() {
        final long __start = System.currentTimeMillis();


        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return iconUrl;
    }

    public void setSource(String source) {
        final long __start = System.currentTimeMillis();

        // Replaces the source unconditionally.
        this.source = source;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAdPlatform() {
        final long __start = System.currentTimeMillis();


        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns exactly what setAdPlatform last stored, or null if it never ran.
        return adPlatform;
    }

    public String getSubtitle() {
        final long __start = System.currentTimeMillis();


        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return subtitle;
    }

    public String getImageUrl() {
        final long __start = System.currentTimeMillis();


        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageUrl;
    }

    public void setLandingPage(String landingPage) {
        final long __start = System.currentTimeMillis();

        // The landing page and url are separate fields; setting one leaves the other unchanged.
        this.landingPage = landingPage;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getLandingPage() {
        final long __start = System.currentTimeMillis();


        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns the value stored by setLandingPage, unaffected by setUrl.
        return landingPage;
    }

    public void setSubtitle(String subtitle) {
        final long __start = System.currentTimeMillis();

        // Last setter in the class; like the others, it times the store and prints only past the
        // shared threshold.
        this.subtitle = subtitle;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1716202012479L)
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
