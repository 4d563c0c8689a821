package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for Material Components' button (an AAR from Google's repository, not on this build's class path): a plain Button. */
public class MaterialButton extends Button {
    /**
     * Only this constructor exists here; Material's button also has one- and three-argument forms.
     */
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
