/*
 * Tests ResourcePool from outside: each task is a Recorder that appends its name to a shared log
 * when run, and each test polls that log with waitFor until the pool's thread has caught up. The
 * tests pass a delay and a period in milliseconds, with period 0 for tasks meant to run once. The
 * last test drops every reference to a pool and expects its runner thread to end.
 */
package com.selriro.cafepilot.cafepilotclient;

import static com.selriro.cafepilot.cafepilotclient.SwingSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ResourcePoolTest {
    /**
     * Written on the pool's thread and read on the test thread, so every access locks on the list
     * itself.
     */
    private final List<String> log = new ArrayList<String>();

    private class Recorder extends ScheduledTask {
        final String name;

        Recorder(String name) {
            this.name = name;
        }

        @Override
        public void run() {
            synchronized (log) {
                log.add(name);
            }
        }
    }

    private int count(String name) {
        synchronized (log) {
            int n = 0;
            for (String s : log) {
                if (s.equals(name)) n++;
            }
            return n;
        }
    }

    @Test
    public void tasksRunOnceInTimeOrder() throws Exception {
        ResourcePool pool = new ResourcePool();
        Recorder last = new Recorder("c");
        // Scheduled out of time order (300, 100, 200 ms), so only ordering by due time yields a,
        // b, c.
        pool.schedule(last, 300, 0);
        pool.schedule(new Recorder("a"), 100, 0);
        pool.schedule(new Recorder("b"), 200, 0);
        waitFor("three tasks", 3000, () -> count("c") == 1);
        // Extra wait after c runs, so a second run of any task would reach the log before the
        // exact-list check.
        Thread.sleep(300);
        synchronized (log) {
            assertEquals(Arrays.asList("a", "b", "c"), log);
        }
        assertEquals(ScheduledTask.STATE_EXECUTED, last.state);
    }

    @Test
    public void repeatingTasksRunAgainAtAFixedRateAndWithAFixedDelay() throws Exception {
        ResourcePool pool = new ResourcePool();
        pool.schedule(new Recorder("rate"), 0, 50);
        pool.schedule(new Recorder("delay"), 0, -50);
        waitFor("repeats", 3000, () -> count("rate") >= 4 && count("delay") >= 4);
    }

    @Test
    public void cancelledTasksDoNotRun() throws Exception {
        ResourcePool pool = new ResourcePool();
        Recorder cancelled = new Recorder("cancelled");
        Recorder repeating = new Recorder("repeating");
        pool.schedule(cancelled, 100, 0);
        pool.schedule(repeating, 0, 30);
        assertTrue(cancelled.cancel());
        waitFor("a repeat", 3000, () -> count("repeating") >= 2);
        assertTrue(repeating.cancel());
        int runs = count("repeating");
        pool.schedule(new Recorder("marker"), 200, 0);
        waitFor("the marker", 3000, () -> count("marker") == 1);
        assertEquals(0, count("cancelled"));
        // One more run is tolerated because the repeating task may already be running when
        // cancel() returns.
        assertTrue(count("repeating") <= runs + 1);
        assertFalse(cancelled.cancel());
    }

    @Test
    public void aCollectedPoolStopsItsRunner() throws Exception {
        // The pool is never stored, so only the runner stays reachable; the loop gives up after
        // about ten seconds (100 rounds with a 100 ms join).
        ResourcePoolRunner runner = ResourcePool.getRunner(new ResourcePool());
        for (int i = 0; i < 100 && runner.isAlive(); i++) {
            System.gc();
            System.runFinalization();
            runner.join(100);
        }
        assertFalse(runner.isAlive());
    }
}
