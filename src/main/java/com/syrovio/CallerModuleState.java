package com.syrovio;

/** The caller module's state. */
public class CallerModuleState {
}
