/*
 * Base class for runnable tasks whose state, time and period are read and written under the
 * per-task lock. cancel moves any state to cancelled and reports whether the task was still
 * scheduled.
 */
package com.selriro.cafepilot.cafepilotclient;

public abstract class ScheduledTask implements Runnable
{
    final Object lock = new Object();
    int state = STATE_IDLE;
    long time;
    long period = 0;

    static final int STATE_IDLE = 0;
    static final int STATE_SCHEDULED = 1;
    static final int STATE_EXECUTED = 2;
    static final int STATE_CANCELLED = 3;

    protected ScheduledTask()
    {
    }

    public abstract void run();

    public boolean cancel()
    {
        boolean result;
        synchronized (lock)
        {
            result = (state == STATE_SCHEDULED);
            state = STATE_CANCELLED;
        }
        return result;
    }

    public long scheduledExecutionTime()
    {
        long nextExecutionTime;
        synchronized (lock)
        {
            // A negative period is added and any other period is subtracted, so time 1000 with
            // period 200 gives 800.
            nextExecutionTime = period < 0 ? time + period : time - period;
        }
        return nextExecutionTime;
    }
}
