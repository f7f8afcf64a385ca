/*
 * Constants only. Each key names one entry in "Mypreference", and the two patterns are regex
 * source strings. Used with String.matches, the whole input must fit the pattern, so an Aadhaar
 * number of 11 or 13 digits, or one containing a space, fails.
 */
package app.utils;

import android.util.Patterns;

/**
 * Keys of the values kept in the "Mypreference" store, and the two input patterns the profile
 * form checks against.
 */
public class PrefKeys {
    public static final String AEPS_BALANCE = "aepsBalance";
    public static final String INSTAGRAM_URL = "instagramUrl";
    public static final String FACEBOOK_URL = "facebookUrl";
    public static final String YOUTUBE_URL = "youtubeUrl";
    public static final String TWITTER_URL = "twitterUrl";
    public static final String BC_ID = "bcId";
    /** Unread notifications: the push receiver counts up, the dashboard bell shows and clears it. */
    public static final String NOTIFICATION_COUNT = "notificationCount";
    /** URL of the one-time popup image on the dashboard. */
    public static final String POPUP_IMAGE = "popupImage";
    /** JSON of statecity_dto, the state and city lists. */
    public static final String STATE_CITY_KEY = "stateCity";

    /**
     * This is Android's built-in email regex as source text, so it can be passed where a String
     * pattern is expected.
     */
    public static final String EMAIL_PATTERN = Patterns.EMAIL_ADDRESS.pattern();
    /** An Aadhaar number: 12 digits. */
    public static final String AADHAR_PATTERN = "[0-9]{12}";
}
