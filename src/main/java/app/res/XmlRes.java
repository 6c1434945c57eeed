package app.res;

/**
 * Ids of the resource files in the xml directory
 *
 */
public abstract class XmlRes {
    /**
     * Each value must match a file in the xml resource directory with the same name. The ids are
     * not contiguous.
     */
    public static int ad_services_config = 2132148224;
    public static int app_widget_info = 2132148225;
    public static int file_provider_paths = 2132148228;
    public static int provider_paths = 2132148232;
    public static int remote_config_defaults = 2132148233;
}
