/*
 * Lets KycFragment and KycDocumentAdapter share one shimmer view through a static field.
 */
package ui;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The KYC screen's loading strip. KycFragment puts the strip of its page here when the page is
 * built, and KycDocumentAdapter hides it and stops its shimmer once the first document image has
 * loaded.
 */
public class KycScreen {
    /**
     * Static, so one value is shared process-wide; null until first set.
     */
    public static ShimmerFrameLayout loadingView;
}
