package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for Lottie's view (an AAR, not on this build's class path, and a renderer): keeps the animation it is given and whether it plays. */
public class LottieAnimationView extends ImageView {
    public String animation;
    public boolean playing;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(String assetName) {
        animation = assetName;
    }

    /**
     * Ignored here; Lottie loads the animation's images from this folder.
     */
    public void setImageAssetsFolder(String folder) {
    }

    public void playAnimation() {
        playing = true;
    }
}
