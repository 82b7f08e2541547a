/*
 * Runs the tasks of one shared TaskHeap on this thread as each comes due. It picks the earliest
 * task while holding the heap's monitor and reads or updates that task's fields under the task's
 * own lock. It runs the task only after releasing both locks. Between tasks it sleeps on the
 * heap's monitor, which ResourcePool.schedule notifies when a newly pushed task becomes the
 * earliest.
 */
package com.selriro.cafepilot.cafepilotclient;

/**
 * The thread of a {@link ResourcePool}: runs the tasks of its heap when they are due.
 */
class ResourcePoolRunner extends Thread
{
    /**
     * Read only while holding the heap's monitor. Once it is false, the thread returns the next
     * time it finds the heap empty, but tasks still queued are run first.
     */
    boolean running = true;
    private final TaskHeap heap;

    ResourcePoolRunner(final TaskHeap heap)
    {
        this.heap = heap;
    }

    public void run()
    {
        try
        {
            while (true)
            {
                ScheduledTask task;
                boolean due;
                synchronized (heap)
                {
                    // The loop re-checks after every wake-up, so a spurious wake-up or a notify
                    // for an empty heap puts the thread back to sleep.
                    while (heap.isEmpty() && running)
                    {
                        heap.wait();
                    }
                    // Reached with an empty heap only when running is false.
                    if (heap.isEmpty())
                    {
                        return;
                    }
                    task = heap.peek();
                    long now;
                    long time;
                    synchronized (task.lock)
                    {
                        // Cancelled tasks are dropped here, only once they reach the top, and the
                        // loop moves on to the next earliest task.
                        if (task.state == ScheduledTask.STATE_CANCELLED)
                        {
                            heap.pop();
                            continue;
                        }
                        now = System.currentTimeMillis();
                        time = task.time;
                        due = time <= now;
                        if (due)
                        {
                            // A period of 0 means one run: the task is popped and marked executed
                            // before it runs.
                            if (task.period == 0)
                            {
                                heap.pop();
                                task.state = ScheduledTask.STATE_EXECUTED;
                            }
                            else
                            {
                                // A positive period counts from the planned time: time 1000 and
                                // period 500 give 1500, however late the run starts. A negative
                                // period counts from now: now 1200 and period -500 give 1700.
                                heap.resetTopTime(task.period < 0 ? now - task.period : time + task.period);
                            }
                        }
                    }
                    if (!due)
                    {
                        // time - now is above 0 here; a notify from schedule ends the wait early
                        // so the new top is examined.
                        heap.wait(time - now);
                    }
                }
                if (due)
                {
                    // No lock is held while the task runs, and a repeating task's next time is
                    // already in the heap.
                    task.run();
                }
            }
        }
        catch (InterruptedException ignored)
        {
            //-- the runner ends
        }
    }
}
