/*
 * Starts the client. It builds the four windows, shows the lock screen, schedules three tasks on a
 * ResourcePool, then loops forever connecting to the server and reconnecting three seconds after
 * each disconnect or I/O error. handleLine deals with incoming lines one at a time: START opens a
 * session, STOP ends it, and MESSAGE adds text to the notice window. send writes outgoing lines
 * only while the socket writer is set; it and keepLink's setting and clearing of the writer
 * synchronize on Main.class.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.swing.ImageIcon;

/**
 * The start of the client: the lock screen, the session, pause and alert windows,
 * the scheduled tasks and the link to the operator's server.
 */
public class Main {
    static ClientWindow lockScreen;
    static ClientFrame sessionFrame;
    static DetailsFrame statusWindow;
    static NoticeFrame noticeFrame;
    static int warningMinutes = 5;
    static int fixedImageInterval = 3;
    static int fixedImageCountdown = 0;
    /**
     * The slides folder is read once, when the class is initialised, so files added later are not
     * listed.
     */
    static File[] slideFiles = listSlideFiles();
    /**
     * handleLine sets this for every line received, and nothing in this class sets it back to
     * false.
     */
    static boolean connectedFlag = false;
    private static int tick = 0;
    private static int counter = 0;
    /**
     * Non-null only while a socket is open; every read or write of it synchronizes on Main.class.
     */
    private static PrintWriter link = null;

    private static File[] listSlideFiles() {
        // listFiles returns null when the folder is missing or unreadable; sorting orders the
        // files by path name.
        File[] files = new File("slides").listFiles(File::isFile);
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    static int getTick() {
        return tick;
    }

    static void addTick(int n) {
        tick += n;
    }

    static void setTick(int n) {
        tick = n;
    }

    static int getCounter() {
        return counter;
    }

    static void setCounter(int n) {
        counter = n;
    }

    static void reduceCounter(int n) {
        counter -= n;
    }

    static ImageIcon loadIcon(String path, String description) {
        return new ImageIcon(path, description);
    }

    /**
     * Sends REQUEST (the customer asks for a session) or STATUS (the heartbeat).
     */
    static void reportStatus(boolean request) {
        send(request ? "REQUEST" : "STATUS");
    }

    /**
     * Sends a line to the server while the link is up.
     */
    static synchronized void send(String line) {
        // Lines sent while there is no link are dropped without notice; the writer flushes on
        // every println.
        if (link != null) {
            link.println(line);
        }
    }

    /**
     * Splits the line into a command and the rest at the first space. For START 2.0 4.0 this gives
     * amount 2.0 and rate 4.0 per hour, so remainingSeconds is 1800. A START with missing or
     * non-numeric values throws, and keepLink prints the error and keeps reading.
     */
    static void handleLine(String line) {
        connectedFlag = true;
        lockScreen.statusIndicator.setVisible(true);
        String[] words = line.split(" ", 2);
        if (words[0].equals("START")) {
            String[] values = words[1].trim().split(" +");
            double amount = Double.parseDouble(values[0]);
            double ratePerHour = Double.parseDouble(values[1]);
            sessionFrame.balance = amount;
            sessionFrame.prepaidAmount = amount;
            sessionFrame.ratePerSecond = ratePerHour / 3600;
            sessionFrame.remainingSeconds = (int) Math.round(amount * 3600 / ratePerHour);
            sessionFrame.elapsedSeconds = 0;
            sessionFrame.chargedAmount = 0;
            sessionFrame.paused = false;
            lockScreen.setVisible(false);
            sessionFrame.setVisible(true);
        } else if (words[0].equals("STOP")) {
            // null is passed because endSession never reads its event.
            sessionFrame.endSession(null);
        } else if (words[0].equals("MESSAGE") && words.length > 1) {
            noticeFrame.messageArea.append(words[1] + "\n");
            noticeFrame.setVisible(true);
        }
    }

    /**
     * Blocks until the server closes the stream or an I/O error occurs; the finally block clears
     * the writer so send stops writing to a dead socket.
     */
    private static void keepLink(String host, int port) throws IOException {
        try (Socket socket = new Socket(host, port)) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            synchronized (Main.class) {
                link = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
            }
            String line;
            while ((line = in.readLine()) != null) {
                // A runtime error from one bad line is printed instead of dropping the connection.
                try {
                    handleLine(line);
                } catch (RuntimeException ex) {
                    System.out.println(ex.toString());
                }
            }
        } finally {
            synchronized (Main.class) {
                link = null;
            }
        }
    }

    /**
     * Starts the client against the server at [host] [port].
     */
    public static void main(String[] args) throws InterruptedException {
        // A non-numeric port throws NumberFormatException and ends main before any window is
        // built.
        String host = args.length > 0 ? args[0] : ClientUtil.defaultHost;
        int port = args.length > 1 ? Integer.parseInt(args[1]) : ClientUtil.defaultPort;
        // All four windows exist before the tasks are scheduled and before the link starts,
        // because handleLine and the click handlers use these static fields.
        lockScreen = new ClientWindow();
        sessionFrame = new ClientFrame();
        statusWindow = new DetailsFrame();
        noticeFrame = new NoticeFrame();
        lockScreen.setVisible(true);
        ResourcePool pool = new ResourcePool();
        pool.schedule(new TimerDisplayTask(), 0, 1000);
        pool.schedule(new ShowHideTask(), 0, 1000);
        pool.schedule(new SlideshowTask(), 0, 5000);
        // Never exits; with the server down each pass prints one connection error, then waits 3000
        // ms before the next try.
        while (true) {
            try {
                keepLink(host, port);
            } catch (IOException ex) {
                System.out.println(ex.toString());
            }
            Thread.sleep(3000);
        }
    }
}
