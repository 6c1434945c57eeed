package app.res;

/**
 * All menu used in app
 *
 */
public abstract class Menu2 {
    /**
     * Menu used for bottom navigation bar in main screen
     */
    public static int bottom_menu_main = 2131689472;
    /**
     * Menu used for bottom navigation bar in visualizer screen
     */
    public static int bottom_menu_visualizer_theme = 2131689473;
    /**
     * Menu used for toolbar
     */
    public static int menu_toolbar = 2131689474;
}
