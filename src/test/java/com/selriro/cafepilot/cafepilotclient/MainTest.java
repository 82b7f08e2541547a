/*
 * Runs Main.main on a daemon thread against a ServerSocket on the loopback address that plays the
 * server. The two sides exchange UTF-8 lines: the test sends START amount rate, STOP, MESSAGE and
 * OK, and the client sends STATUS, REQUEST and END. One client and its static windows serve every
 * test, so the After method stops any open session and each test starts at the lock screen.
 */
package com.selriro.cafepilot.cafepilotclient;

import static com.selriro.cafepilot.cafepilotclient.SwingSupport.button;
import static com.selriro.cafepilot.cafepilotclient.SwingSupport.click;
import static com.selriro.cafepilot.cafepilotclient.SwingSupport.find;
import static com.selriro.cafepilot.cafepilotclient.SwingSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The client started by Main.main against a server socket on the loopback address. */
public class MainTest {
    private static ServerSocket server;
    private static Socket socket;
    private static PrintWriter toClient;
    /**
     * Filled by the reader thread; tests clear it before acting so that stale lines are not
     * matched.
     */
    private static final BlockingQueue<String> received = new LinkedBlockingQueue<String>();

    @BeforeClass
    public static void startClient() throws Exception {
        // Port 0 picks a free port; 50 is the backlog.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        final String[] args = {"localhost", String.valueOf(server.getLocalPort())};
        // Daemon, so a client still running does not keep the JVM alive after the tests.
        Thread client = new Thread(() -> {
            try {
                Main.main(args);
            } catch (InterruptedException ignored) {
            }
        });
        client.setDaemon(true);
        client.start();
        // Blocks until the client connects.
        accept();
    }

    /**
     * Also used to take a new connection after a drop. It replaces socket and toClient, and its
     * new reader feeds the same queue.
     */
    private static void accept() throws Exception {
        socket = server.accept();
        // Autoflush is on, so each println goes out at once.
        toClient = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
        final BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        Thread reader = new Thread(() -> {
            try {
                String line;
                while ((line = in.readLine()) != null) {
                    received.add(line);
                }
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    /** The next line from the client that starts with prefix, skipping others. */
    private static String next(String prefix) throws InterruptedException {
        // One 6 s deadline covers all skipped lines; once it passes, poll returns null and the
        // assertion fails.
        long end = System.currentTimeMillis() + 6000;
        while (true) {
            String line = received.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
            assertNotNull("no " + prefix + " from the client", line);
            if (line.startsWith(prefix)) {
                return line;
            }
        }
    }

    private static ClientFrame startSession(String amountAndRate) throws Exception {
        // Cleared first, so later next calls see only lines sent after this START.
        received.clear();
        toClient.println("START " + amountAndRate);
        waitFor("the session window", 3000, () -> Main.sessionFrame.isVisible());
        return Main.sessionFrame;
    }

    @After
    public void backToTheLockScreen() throws Exception {
        // An open session is stopped and its END awaited, so the next test starts locked.
        if (Main.sessionFrame.isVisible()) {
            toClient.println("STOP");
            next("END ");
        }
    }

    @Test
    public void heartbeatAnswersShowTheIndicatorAndItsLossHidesIt() throws Exception {
        // The client's heartbeat is STATUS. One OK shows the indicator, and with no further
        // answers it must hide within 9 s.
        next("STATUS");
        toClient.println("OK");
        waitFor("the indicator", 3000, () -> Main.lockScreen.statusIndicator.isVisible());
        waitFor("the indicator to hide", 9000, () -> !Main.lockScreen.statusIndicator.isVisible());
    }

    @Test
    public void lockScreenClicksSendRequestAndStatus() throws Exception {
        received.clear();
        click(Main.lockScreen.imageLabel);
        next("REQUEST");
        received.clear();
        // Each click must send exactly one STATUS, each arriving within 300 ms.
        for (int i = 0; i < 5; i++) {
            click(Main.lockScreen.statusIndicator);
        }
        for (int i = 0; i < 5; i++) {
            assertEquals("STATUS", received.poll(300, TimeUnit.MILLISECONDS));
        }
    }

    @Test
    public void startOpensTheSessionWindowAndCountsDown() throws Exception {
        // A rate of 6.00 per hour is 6/3600 per second, so 1.00 lasts 600 s; remaining plus
        // elapsed must stay near 600. Balance and charge may be off by one second's rate.
        ClientFrame session = startSession("1.00 6.00");
        assertFalse(Main.lockScreen.isVisible());
        assertEquals(1.0, session.prepaidAmount, 0);
        assertEquals(6.0 / 3600, session.ratePerSecond, 1e-12);
        waitFor("two seconds", 4000, () -> session.elapsedSeconds >= 2);
        int elapsed = session.elapsedSeconds;
        assertEquals(600, session.remainingSeconds + elapsed, 1);
        assertEquals(1.0 - elapsed * 6.0 / 3600, session.balance, 6.0 / 3600 + 1e-9);
        assertEquals(elapsed * 6.0 / 3600, session.chargedAmount, 6.0 / 3600 + 1e-9);
        assertTrue(session.getTitle().length() > 0);
    }

    @Test
    public void pauseStopsChargingAndResumeStartsItAgain() throws Exception {
        // 36.00 per hour is 0.01 per second, so a charge shows within a few seconds of resuming.
        ClientFrame session = startSession("1.00 36.00");
        click(button(session.getContentPane(), "Pause"));
        assertTrue(session.paused);
        assertTrue(Main.statusWindow.isVisible());
        double balance = session.balance;
        int elapsed = session.elapsedSeconds;
        // While paused, the balance must not change, but elapsed time still counts: at least 2
        // more seconds after 2.5 s.
        Thread.sleep(2500);
        assertEquals(balance, session.balance, 0);
        assertTrue(session.elapsedSeconds >= elapsed + 2);
        click(button(Main.statusWindow.getContentPane(), "Resume"));
        assertFalse(Main.statusWindow.isVisible());
        waitFor("a charge", 3000, () -> session.balance < balance);
    }

    @Test
    public void theEndButtonsStopAndASpentBalanceBringTheLockScreenBackAndSendEnd() throws Exception {
        ClientFrame session = startSession("1.00 6.00");
        click(button(session.getContentPane(), "End"));
        next("END ");
        assertTrue(Main.lockScreen.isVisible());
        assertFalse(session.isVisible());

        startSession("1.00 6.00");
        click(button(session.getContentPane(), "Pause"));
        click(button(Main.statusWindow.getContentPane(), "End"));
        next("END ");
        assertFalse(Main.statusWindow.isVisible());
        assertFalse(session.paused);
        assertTrue(Main.lockScreen.isVisible());

        startSession("1.00 6.00");
        toClient.println("STOP");
        next("END ");
        assertTrue(Main.lockScreen.isVisible());

        // 3.6 per hour is 0.001 per second, so 0.002 runs out in about 2 s. The client ends the
        // session itself, and its END line ends with " 0.002".
        startSession("0.002 3.6");
        assertTrue(next("END ").endsWith(" 0.002"));
        assertTrue(Main.lockScreen.isVisible());
        assertFalse(session.isVisible());
    }

    @Test
    public void minimisedSessionWindowComesBackWhenTimeRunsLow() throws Exception {
        ClientFrame session = startSession("1.00 6.00");
        click(button(session.getContentPane(), "Minimise"));
        assertEquals(Frame.ICONIFIED, session.getExtendedState());
        int elapsed = session.elapsedSeconds;
        waitFor("a tick", 3000, () -> session.elapsedSeconds > elapsed);
        assertEquals(Frame.ICONIFIED, session.getExtendedState());
        // Setting 60 s left directly must restore the iconified window within a tick or two.
        session.remainingSeconds = 60;
        waitFor("the window to come back", 3000, () -> session.getExtendedState() == Frame.NORMAL);
    }

    @Test
    public void messagesShowTheAlertAndOkClearsIt() throws Exception {
        toClient.println("MESSAGE hello");
        waitFor("the alert", 3000, () -> Main.noticeFrame.isVisible());
        // The shown text gets a trailing newline.
        assertEquals("hello\n", Main.noticeFrame.messageArea.getText());
        for (JButton ok : find(Main.noticeFrame.getContentPane(), JButton.class)) {
            // Only buttons sitting directly in the content pane are clicked, which picks out the
            // OK button.
            if (ok.getParent() == Main.noticeFrame.getContentPane()) {
                click(ok);
            }
        }
        assertFalse(Main.noticeFrame.isVisible());
        assertEquals("", Main.noticeFrame.messageArea.getText());
    }

    @Test
    public void aDroppedLinkIsTriedAgain() throws Exception {
        // Closing from the server side must make the client connect again and resume sending
        // STATUS.
        socket.close();
        accept();
        next("STATUS");
    }
}
