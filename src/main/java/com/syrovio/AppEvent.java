package com.syrovio;

/** An event from the app. */
public class AppEvent {
}
