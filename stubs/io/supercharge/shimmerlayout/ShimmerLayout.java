package io.supercharge.shimmerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the shimmer layout (an AAR, not on this build's class path): a FrameLayout that keeps whether it shimmers. */
public class ShimmerLayout extends FrameLayout {
    public boolean shimmering;

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only sets the flag; the real layout animates its shimmer.
     */
    public void startShimmerAnimation() {
        shimmering = true;
    }

    public void stopShimmerAnimation() {
        shimmering = false;
    }
}
