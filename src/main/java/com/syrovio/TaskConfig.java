package com.syrovio;

/** How a task is set up. */
public class TaskConfig {
}
