package handball.huayu.com.barlibrary;

/**
 * Which system bars ImmersionBar.hideBar asks to hide: both bars for the full-screen player, or
 * none to bring them back.
 */
public enum BarHide {
    /**
     * Hides the status and navigation bars.
     */
    FLAG_HIDE_BAR,
    /**
     * Shows both bars; ImmersionBar's default.
     */
    FLAG_SHOW_BAR
}
