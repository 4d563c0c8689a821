/*
 * Shows "1/3" at once, then "2/3" and "3/3" by reposting itself every 400 ms. 400 ms after the
 * last step it clears done and runs the action once. reset removes pending posts, so the action
 * then never runs.
 */
package com.syrovio;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Shows its steps one after another, 400 ms apart, then runs the given action. */
public class StepView extends TextView implements Runnable {
    public static final int STEPS = 3;
    public int step;
    public Runnable done;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(Runnable action) {
        done = action;
        step = 0;
        run();
    }

    @Override
    public void run() {
        if (step < STEPS) {
            setText(++step + "/" + STEPS);
            postDelayed(this, 400);
        } else {
            Runnable action = done;
            // Cleared before running, so isAnimating is false during the action and the action may
            // start again.
            done = null;
            action.run();
        }
    }

    public boolean isAnimating() {
        return done != null;
    }

    public void reset() {
        removeCallbacks(this);
        done = null;
        setText("");
    }
}
