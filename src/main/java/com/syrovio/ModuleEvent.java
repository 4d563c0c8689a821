package com.syrovio;

/** An event from a module. */
public class ModuleEvent {
}
