package unnamed;

/**
 * Marks an entry of the bottom tab bar of the review pages (title, icons, selection and page).
 */
public interface TabInfo {
}
