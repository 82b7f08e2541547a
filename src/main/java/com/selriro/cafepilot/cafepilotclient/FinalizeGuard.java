/*
 * When this guard is garbage-collected, it takes the pool's lock, clears the pool runner's running
 * flag and wakes one thread waiting on that lock.
 */
package com.selriro.cafepilot.cafepilotclient;

class FinalizeGuard
{
    final ResourcePool pool;

    FinalizeGuard(final ResourcePool p)
    {
        this.pool = p;
    }

    protected void finalize() throws Throwable
    {
        synchronized(ResourcePool.getLock(this.pool))
        {
            ResourcePool.getRunner(this.pool).running = false;
            ResourcePool.getLock(this.pool).notify();
        }
    }
}
