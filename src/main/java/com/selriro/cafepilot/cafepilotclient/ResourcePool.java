package com.selriro.cafepilot.cafepilotclient;

/**
 * The client's timer: a {@link TaskHeap} of {@link ScheduledTask}s in time order,
 * run by one {@link ResourcePoolRunner} thread.
 */
class ResourcePool
{
    private final TaskHeap heap = new TaskHeap();
    private final ResourcePoolRunner runner = new ResourcePoolRunner(heap);
    //-- Lets the runner end once this pool is garbage-collected
    private final FinalizeGuard guard = new FinalizeGuard(this);

    ResourcePool()
    {
        runner.start();
    }

    /**
     * Runs the task after delay ms; a period above 0 repeats it at a fixed rate,
     * below 0 with a fixed delay, and 0 runs it once.
     */
    void schedule(ScheduledTask task, long delay, long period)
    {
        long time = System.currentTimeMillis() + delay;
        synchronized (heap)
        {
            synchronized (task.lock)
            {
                task.time = time;
                task.period = period;
                task.state = ScheduledTask.STATE_SCHEDULED;
            }
            heap.push(task);
            if (heap.peek() == task)
            {
                heap.notify();
            }
        }
    }

    static TaskHeap getLock(ResourcePool pool)
    {
        return pool.heap;
    }

    static ResourcePoolRunner getRunner(ResourcePool pool)
    {
        return pool.runner;
    }
}
