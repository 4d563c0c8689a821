/*
 * Shows the number it is started with as one large line of text, with no layout file.
 */
package com.syrovio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The call screen: shows the incoming number that it is given. */
public class Art17 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView number = new TextView(this);
        number.setTextSize(32);
        // The number comes only from the EXTRA6_KEY_NUMBER extra of the starting intent; the
        // screen keeps no other state.
        number.setText(getIntent().getStringExtra("EXTRA6_KEY_NUMBER"));
        setContentView(number);
    }
}
