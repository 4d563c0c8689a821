package com.syrovio;

/** What BaseApplication.createComponent() builds: the app's component. */
public abstract class BaseComponent {
}
