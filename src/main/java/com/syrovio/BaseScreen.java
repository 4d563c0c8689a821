/*
 * Holds a screen's logic apart from its host activity. The host passes on lifecycle calls and the
 * back key, and it must be an Activity, since getActivity casts the context. root stays null until
 * initContentView runs, so findViewById only works after it.
 */
package com.syrovio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/** A screen that its host activity creates with args and hands its lifecycle and back key to. */
public abstract class BaseScreen<A> {
    public final Context context;
    /**
     * Set by the host; the screen does nothing with it here.
     */
    public A args;
    public View root;

    public BaseScreen(Context context) {
        this.context = context;
    }

    public Activity getActivity() {
        // Throws ClassCastException when the context is not an Activity.
        return (Activity) context;
    }

    public <T extends View> T findViewById(int id) {
        // Throws a NullPointerException if initContentView has not run yet.
        return root.findViewById(id);
    }

    public String getString(int id, Object... formatArgs) {
        return context.getString(id, formatArgs);
    }

    public int getColor(int id) {
        return context.getColor(id);
    }

    /** Inflates getLayoutRes() as the activity's content, then calls onViewInflated. */
    public void initContentView() {
        // With no parent passed, the layout's root loses its layout_ attributes; setContentView
        // then applies the window's defaults.
        root = LayoutInflater.from(context).inflate(getLayoutRes(), null);
        getActivity().setContentView(root);
        onViewInflated(root);
    }

    public void sendEvent(int what) {
        // Shorthand for an event that carries no object.
        handleEvent(what, null);
    }

    public abstract int getLayoutRes();

    public abstract void handleEvent(int what, Object obj);

    public void onViewInflated(View rootView) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** True when the screen took the back key. */
    public boolean onBackPressed() {
        return false;
    }
}
