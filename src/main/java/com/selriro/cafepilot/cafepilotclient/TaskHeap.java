/*
 * Binary min-heap of tasks ordered by their time field and stored from index 1, so tasks[1] is the
 * earliest and node k has children 2k and 2k+1. push appends a task and sifts it up, while pop and
 * resetTopTime change the root and sift it down. removeAt moves the last task into the gap without
 * re-sifting, and heapify reorders the whole array. Storage starts at 128 slots and doubles when
 * it fills.
 */
package com.selriro.cafepilot.cafepilotclient;

class TaskHeap
{
    private ScheduledTask[] tasks = new ScheduledTask[128];
    private int count = 0;

    int size()
    {
        return count;
    }

    void push(ScheduledTask task)
    {
        // count is raised before the write because slot 0 is unused, so the 128th push into 128
        // slots doubles the array first.
        if(++count == tasks.length)
        {
            ScheduledTask[] temp = new ScheduledTask[2 * tasks.length];
            System.arraycopy(tasks, 0, temp, 0, count);
            tasks = temp;
        }

        tasks[count] = task;
        siftUp(count);
    }

    ScheduledTask peek()
    {
        // Returns null when the heap is empty, because slot 1 is then unset.
        return tasks[1];
    }

    ScheduledTask getAt(int i)
    {
        return tasks[i];
    }

    void pop()
    {
        tasks[1] = tasks[count];
        tasks[count--] = null;
        siftDown(1);
    }

    void removeAt(int i)
    {
        assert (i <= count);

        tasks[i] = tasks[count];
        tasks[count--] = null;
    }

    void resetTopTime(long newTime)
    {
        tasks[1].time = newTime;
        siftDown(1);
    }

    boolean isEmpty()
    {
        return count == 0;
    }

    void clear()
    {
        for (int i = 1; i <= count; i++)
        {
            tasks[i] = null;
        }
        count = 0;
    }

    private void siftUp(int k)
    {
        while (k > 1)
        {
            int j = k >> 1;
            if (tasks[j].time <= tasks[k].time)
            {
                break;
            }
            ScheduledTask tmp = tasks[j];
            tasks[j] = tasks[k];
            tasks[k] = tmp;
            k = j;
        }
    }

    private void siftDown(int k)
    {
        while (true)
        {
            int j = k << 1;
            // j <= 0 stops the loop if k << 1 overflows int.
            if (j > count || j <= 0)
            {
                break;
            }
            // The earlier of the two children is chosen so that the smaller time rises.
            if (j < count && tasks[j].time > tasks[j + 1].time)
            {
                j++;
            }
            if (tasks[k].time <= tasks[j].time)
            {
                break;
            }

            ScheduledTask tmp = tasks[j];
            tasks[j] = tasks[k];
            tasks[k] = tmp;
            k = j;
        }
    }

    void heapify()
    {
        // Nodes past count/2 are leaves, so sifting starts at the last parent and works back to
        // the root.
        for (int k = count / 2; k >= 1; k--)
        {
            siftDown(k);
        }
    }
}
