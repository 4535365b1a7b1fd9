package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Marks an entry of the bottom tab bar of the review pages (title, icons, selection and page).
 */
public interface TabInfo {

    /** The tab's title, shown by CommonFragmentAdapter as the page title. */
    String title();

    /** The tab's page, handed out by CommonFragmentAdapter. */
    Fragment getFragment();
}
