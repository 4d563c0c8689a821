package com.syrovio;

/** What a task's end is reported with. */
public class TaskContext {
}
