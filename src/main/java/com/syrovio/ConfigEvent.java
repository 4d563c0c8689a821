/*
 * Holds one event's category, action, label, value and once flag, all fixed at creation. Read them
 * through a() to e(), which return action, category, label, value and once in that order.
 */
package com.syrovio;

/** An event that a message carries to be logged: a negative value means none; a once-event is logged once. */
public class ConfigEvent {
    public final String category;
    public final String action;
    public final String label;
    /**
     * A negative value stands for no value.
     */
    public final long value;
    /**
     * When true, the event is meant to be logged only once.
     */
    public final boolean once;

    public ConfigEvent(String category, String action, String label, long value, boolean once) {
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
        this.once = once;
    }

    public String a() {
        return action;
    }

    public String b() {
        return category;
    }

    public String c() {
        return label;
    }

    public long d() {
        return value;
    }

    public boolean e() {
        return once;
    }
}
