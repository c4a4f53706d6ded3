/*
 * Two public mutable statics, not constants; the share text is app_name + " Create By : " +
 * package_name.
 */
package galaxy.citybillboardphotoframe.utility;

/**
 * The app's name and package, joined into the text that goes with a shared image.
 */
public class Utils {
    public static String app_name = "City Billboard Photo Frame";
    public static String package_name = "galaxy.citybillboardphotoframe";
}
