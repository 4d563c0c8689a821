package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for AppCompat's image view (an AAR from Google's repository, not on this build's class path): a plain ImageView. */
public class AppCompatImageView extends ImageView {
    /**
     * Only this constructor exists here; AppCompat also has one- and three-argument forms.
     */
    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
