/*
 * Records a call: number and type are fixed at creation, while state and time are set later.
 */
package com.syrovio;

/** One call: its number, type, state and time. */
public class CallRecord {
    public final String number;
    public final int type;
    public int state;
    public long time;

    public CallRecord(String number, int type) {
        this.number = number;
        this.type = type;
    }

    /**
     * The argument type chooses the field: int sets state, long sets time.
     */
    public void a(int callState) {
        state = callState;
    }

    public void a(long callTime) {
        time = callTime;
    }
}
