package unnamed;

/**
 * 承载网页的页面，WebViewHolder 以弱引用持有
 */
public interface WebCallback {
}
