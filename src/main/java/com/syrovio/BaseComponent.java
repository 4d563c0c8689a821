package com.syrovio;

/** What BaseApplication.d() builds: the app's component. */
public abstract class BaseComponent {
}
