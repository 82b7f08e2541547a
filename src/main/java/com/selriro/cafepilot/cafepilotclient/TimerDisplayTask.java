/*
 * Advances the session clock and billing on each run and refreshes the session window's labels. In
 * normal mode it first keeps the lock screen as the full-screen window, then works only while
 * sessionFrame is visible and, unless the session is paused, counts remaining and elapsed seconds,
 * deducts ratePerSecond from balance and adds it to chargedAmount. A negative balance ends the
 * session through endSession.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.text.DecimalFormat;

class TimerDisplayTask extends ScheduledTask {
    private static String[] labels = {"", "", ""};

    @Override
    public void run() {

        boolean visible = Main.lockScreen.isVisible();
        if (!ClientFlags.alternate) {
            //-- Keep the lock screen in full-screen mode
            if (visible) {
                // Takes over full screen when no window holds it or another window does, so the
                // lock screen stays in front.
                GraphicsDevice gd = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
                if (gd.getFullScreenWindow() != null) {
                    if (gd.getFullScreenWindow() != Main.lockScreen) {
                        gd.setFullScreenWindow(Main.lockScreen);
                    }
                } else {
                    gd.setFullScreenWindow(Main.lockScreen);
                }
            }
            if (Main.statusWindow.isVisible()) {
                Main.sessionFrame.elapsedSeconds++;
            }
            if (!Main.sessionFrame.isVisible()) return;
            // From here visible means the session is paused, so the branch below runs only for a
            // running session.
            visible = Main.sessionFrame.paused;
        }

        if (!visible) {

            Main.sessionFrame.remainingSeconds--;
            Main.sessionFrame.elapsedSeconds++;
            Main.sessionFrame.balance = Main.sessionFrame.balance - Main.sessionFrame.ratePerSecond;
            if (!ClientFlags.alternate) {
                Main.sessionFrame.chargedAmount = Main.sessionFrame.chargedAmount + Main.sessionFrame.ratePerSecond;
                // Below warningMinutes the window is restored from minimized and the remaining
                // time turns red; e.g. 5 warning minutes give 300, so 299 seconds left triggers
                // it.
                if (Main.warningMinutes * 60 > Main.sessionFrame.remainingSeconds) {
                    Main.sessionFrame.setExtendedState(Frame.NORMAL);
                    Main.sessionFrame.remainingLabel.setForeground(Color.red);
                } else
                    Main.sessionFrame.remainingLabel.setForeground(Color.black);
            } else
                Main.sessionFrame.remainingLabel.setForeground(Color.black);

            int durationSeconds;
            if (!ClientFlags.alternate) {
                // Overdrawn balance: counters are clamped and the charge capped at the prepaid
                // amount before ending the session; the return skips the label refresh.
                if (Main.sessionFrame.balance < 0) {
                    Main.sessionFrame.remainingSeconds = 0;
                    Main.sessionFrame.balance = 0;
                    Main.sessionFrame.chargedAmount = Main.sessionFrame.prepaidAmount;
                    Main.sessionFrame.endSession(null);
                    return;
                }
                durationSeconds = Main.sessionFrame.elapsedSeconds;
            } else {
                double balance = Main.sessionFrame.balance;
                durationSeconds = balance < 0.0 ? -1 : balance == 0.0 ? 0 : 1;
            }
            String duration = ClientUtil.formatDuration(durationSeconds, true);
            Main.sessionFrame.elapsedLabel.setText(duration);

            duration = ClientUtil.formatDuration(Main.sessionFrame.remainingSeconds, true);
            Main.sessionFrame.remainingLabel.setText(duration);
            // The balance is formatted with the DecimalFormat pattern held in labels[2].
            duration = new DecimalFormat(labels[2]).format(Main.sessionFrame.balance);
            Main.sessionFrame.balanceLabel.setText(duration);
            if (ClientFlags.alternate) {
                Main.sessionFrame.elapsedLabel.setText(labels[1]);
            }
        } else {
            Main.sessionFrame.elapsedLabel.setText(labels[1]);
        }
        // Runs for paused and running sessions, so the title follows the remaining-time label
        // text.
        Main.sessionFrame.setTitle(Main.sessionFrame.remainingLabel.getText() + labels[0]);
    }
}
