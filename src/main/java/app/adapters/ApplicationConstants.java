package app.adapters;

/**
 * Values fixed for this build of the app.
 */
public class ApplicationConstants {
    /** The app version sent with the denomination margin update. */
    public static final String version = "1.0";
}
