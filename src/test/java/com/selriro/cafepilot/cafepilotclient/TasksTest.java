/*
 * Runs SlideshowTask, ShowHideTask and TimerDisplayTask directly, one run per tick, against
 * windows that each test recreates in Main's static fields. Tests set the counters and session
 * fields the tasks read, run a task a few times, then check labels, colours, visibility and money
 * amounts. A private static field of SlideshowTask is swapped by reflection so the fixed image
 * comes from a temporary file.
 */
package com.selriro.cafepilot.cafepilotclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JLabel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The three scheduled tasks, run one tick at a time on the windows that Main holds. */
public class TasksTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void createWindows() {
        // Fresh windows for each test, since the tasks change their state.
        Main.lockScreen = new ClientWindow();
        Main.sessionFrame = new ClientFrame();
        Main.statusWindow = new DetailsFrame();
        // Made visible with a fixed size and validated so the image label has real bounds to scale
        // icons against.
        Main.lockScreen.setSize(800, 600);
        Main.lockScreen.setVisible(true);
        Main.lockScreen.validate();
    }

    private File picture(String name, int width, int height) throws Exception {
        // Writes a blank RGB PNG of the given size into the temporary folder.
        File file = folder.newFile(name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static ScaledIcon slideshowTick() {
        new SlideshowTask().run();
        // The cast fails if the label holds an icon of any other type.
        return (ScaledIcon) Main.lockScreen.imageLabel.getIcon();
    }

    @Test
    public void slideshowShowsTheFixedImageThenEachPictureScaledToTheLabel() throws Exception {
        // 200x50 is 4:1 and 100x1200 is 1:12, so the test expects one fitted to the label's width
        // and the other to its height; the text file is not a picture.
        Main.slideFiles = new File[] {picture("a.png", 200, 50), picture("b.png", 100, 1200), folder.newFile("c.txt")};
        Main.setTick(0);
        Main.fixedImageCountdown = 0;
        JLabel label = Main.lockScreen.imageLabel;
        java.lang.reflect.Field fixedPath = SlideshowTask.class.getDeclaredField("iconPath");
        fixedPath.setAccessible(true);
        Object hidden = fixedPath.get(null);
        // Swapped in for the first tick only and restored right after, so the fixed image shown at
        // countdown 0 is the 40x20 file.
        fixedPath.set(null, picture("f.png", 40, 20).getPath());

        ScaledIcon fixed = slideshowTick();
        fixedPath.set(null, hidden);
        assertEquals(label.getWidth(), fixed.getIconWidth());
        assertEquals(Color.white, label.getBackground());
        ScaledIcon wide = slideshowTick();
        assertEquals(label.getWidth(), wide.getIconWidth());
        assertEquals(Color.black, label.getBackground());
        ScaledIcon tall = slideshowTick();
        assertEquals(label.getHeight(), tall.getIconHeight());
        assertEquals(Color.black, label.getBackground());
        // The text file's tick and the next one leave the label's preferred height below its
        // actual height; the sixth tick shows a width-fitted picture again with Main's tick at 1.
        slideshowTick();
        assertEquals(Color.white, label.getBackground());
        assertTrue(label.getPreferredSize().height < label.getHeight());
        slideshowTick();
        assertTrue(label.getPreferredSize().height < label.getHeight());
        assertEquals(label.getWidth(), slideshowTick().getIconWidth());
        assertEquals(1, Main.getTick());
    }

    @Test
    public void slideshowRestsWhileTheLockScreenIsHiddenAndSurvivesNoPictures() {
        Main.slideFiles = new File[0];
        Main.setTick(0);
        Main.fixedImageCountdown = 1;
        new SlideshowTask().run();
        // With no pictures the tick stays 0 while the countdown drops from 1 to 0, and nothing
        // throws.
        assertEquals(0, Main.getTick());
        assertEquals(0, Main.fixedImageCountdown);
        Main.lockScreen.setVisible(false);
        new SlideshowTask().run();
        // With the lock screen hidden, the countdown must stay at 0.
        assertEquals(0, Main.fixedImageCountdown);
    }

    @Test
    public void indicatorHidesAfterFourTicksWithoutAnswer() {
        JLabel indicator = Main.lockScreen.statusIndicator;
        indicator.setVisible(true);
        Main.setCounter(0);
        Main.connectedFlag = true;
        // The first run clears the answer flag; runs two to four keep the indicator visible, and
        // the fifth, the fourth without an answer, hides it.
        new ShowHideTask().run();
        assertTrue(indicator.isVisible());
        assertFalse(Main.connectedFlag);
        for (int i = 0; i < 3; i++) {
            new ShowHideTask().run();
        }
        assertTrue(indicator.isVisible());
        new ShowHideTask().run();
        assertFalse(indicator.isVisible());
    }

    /**
     * Sets the session fields directly and swaps the windows the way a started session shows them;
     * the prepaid amount equals the starting balance.
     */
    private static void startSession(double balance, double ratePerSecond, int remainingSeconds) {
        ClientFrame s = Main.sessionFrame;
        s.balance = balance;
        s.prepaidAmount = balance;
        s.ratePerSecond = ratePerSecond;
        s.remainingSeconds = remainingSeconds;
        s.elapsedSeconds = 0;
        s.chargedAmount = 0;
        Main.lockScreen.setVisible(false);
        s.setVisible(true);
    }

    @Test
    public void timerKeepsTheLockScreenFullScreen() {
        new TimerDisplayTask().run();
        // The lock screen is visible from createWindows, so one tick must make it the default
        // screen's full-screen window.
        assertSame(Main.lockScreen, GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getFullScreenWindow());
    }

    @Test
    public void timerCountsDownAndWarnsUnderWarningMinutes() {
        // 301 s at 0.01 per second: one tick leaves 300 s, 3.01 left and 0.01 charged; 300 s is
        // not yet a warning but 299 s on the next tick is, so the label turns red and the
        // iconified frame is restored.
        startSession(3.02, 0.01, 301);
        ClientFrame s = Main.sessionFrame;
        new TimerDisplayTask().run();
        assertEquals(300, s.remainingSeconds);
        assertEquals(1, s.elapsedSeconds);
        assertEquals(3.01, s.balance, 1e-9);
        assertEquals(0.01, s.chargedAmount, 1e-9);
        assertEquals(Color.black, s.remainingLabel.getForeground());
        assertEquals(ClientUtil.formatDuration(300, true), s.remainingLabel.getText());
        assertEquals(ClientUtil.formatDuration(1, true), s.elapsedLabel.getText());
        assertEquals(s.remainingLabel.getText(), s.getTitle());
        s.setExtendedState(Frame.ICONIFIED);
        new TimerDisplayTask().run();
        assertEquals(Color.red, s.remainingLabel.getForeground());
        assertEquals(Frame.NORMAL, s.getExtendedState());
    }

    @Test
    public void timerChargesNothingWhilePausedButCountsElapsedTime() {
        startSession(1.0, 0.01, 100);
        ClientFrame s = Main.sessionFrame;
        s.paused = true;
        // While paused the balance and remaining time stay put, yet elapsed time still advances.
        Main.statusWindow.setVisible(true);
        new TimerDisplayTask().run();
        assertEquals(1.0, s.balance, 0);
        assertEquals(100, s.remainingSeconds);
        assertEquals(1, s.elapsedSeconds);
    }

    @Test
    public void timerEndsTheSessionWhenTheBalanceIsSpent() {
        // 0.015 at 0.01 per second: the first tick leaves 0.005, the second charges only that, so
        // 0.015 is charged rather than 0.02, the balance reaches 0 and the lock screen replaces
        // the session frame.
        startSession(0.015, 0.01, 2);
        ClientFrame s = Main.sessionFrame;
        new TimerDisplayTask().run();
        assertTrue(s.isVisible());
        new TimerDisplayTask().run();
        assertFalse(s.isVisible());
        assertTrue(Main.lockScreen.isVisible());
        assertEquals(0, s.remainingSeconds);
        assertEquals(0.015, s.chargedAmount, 0);
        assertEquals(0, s.balance, 0);
    }
}
