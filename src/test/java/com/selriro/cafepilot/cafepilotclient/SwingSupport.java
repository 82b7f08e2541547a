/*
 * Drives Swing components from the test thread: find walks a container tree, button picks one by
 * label, click runs a mouse event on the event thread and waits, and waitFor polls with a
 * deadline.
 */
package com.selriro.cafepilot.cafepilotclient;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;

/** Test helpers: find components, click them as a user would, wait for a condition. */
class SwingSupport {

    /**
     * Depth-first in child order; a matching container comes before matches nested inside it.
     */
    static <T> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    static AbstractButton button(Container container, String text) {
        for (AbstractButton b : find(container, AbstractButton.class)) {
            // Exact match, first in find's order; a null text never matches.
            if (text.equals(b.getText())) {
                return b;
            }
        }
        throw new AssertionError("no button " + text);
    }

    static void click(Component c, int count) throws Exception {
        // Only MOUSE_CLICKED with the left button at (1, 1) is sent, with no press or release.
        EventQueue.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 1, 1, count, false, MouseEvent.BUTTON1)));
    }

    static void click(Component c) throws Exception {
        click(c, 1);
    }

    static void waitFor(String what, long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            // A condition true at once never sleeps; a timeout fails with an AssertionError naming
            // what was awaited.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
