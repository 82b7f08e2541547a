/*
 * Holds the state of a paid session and shows it in three labels that other classes write:
 * Main.handleLine sets the counters on START, and the class javadoc names TimerDisplayTask for the
 * countdown. Pause sets the paused flag and shows Main.statusWindow. End hides this frame and the
 * pause window, shows the lock screen and sends the elapsed seconds and charged amount to the
 * server. Minimise only iconifies the frame. Each button's adapter calls a static handle*Click
 * hook that reaches the private handler, and the handlers need Main's static windows to exist,
 * which Main.main arranges before any click.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * The session window: remaining time, elapsed time and balance of the paid session,
 * with buttons to pause, end and minimise it. {@link TimerDisplayTask} counts it down.
 */
public class ClientFrame extends JFrame {
    private JButton pauseButton;
    private JButton endButton;
    private JButton minimiseButton;
    private JLabel remainingCaption;
    private JLabel elapsedCaption;
    private JLabel balanceCaption;
    /**
     * These value labels are package-visible so code outside the class can write the session
     * figures into them.
     */
    JLabel remainingLabel;
    JLabel elapsedLabel;
    JLabel balanceLabel;

    /**
     * Set by Main.handleLine on START: remainingSeconds is round(amount*3600/ratePerHour), so 2.0
     * at 4.0 per hour gives 1800, and ratePerSecond is ratePerHour/3600, here about 0.00111.
     */
    int elapsedSeconds;
    int remainingSeconds;
    double balance;
    double ratePerSecond;
    double chargedAmount;
    double prepaidAmount;
    /**
     * Set true by Pause, and cleared by Resume, by endSession and by every START.
     */
    boolean paused;

    public ClientFrame() {
        initComponents();
    }

    private void initComponents() {
        this.pauseButton = new JButton();
        this.endButton = new JButton();
        this.minimiseButton = new JButton();
        this.remainingCaption = new JLabel();
        this.elapsedCaption = new JLabel();
        this.balanceCaption = new JLabel();
        this.remainingLabel = new JLabel();
        this.elapsedLabel = new JLabel();
        this.balanceLabel = new JLabel();
        // The close control is ignored, so the session can only be left through End or a STOP from
        // the server.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        this.setResizable(false);
        this.remainingCaption.setText("Remaining");
        this.elapsedCaption.setText("Elapsed");
        this.balanceCaption.setText("Balance");
        this.pauseButton.setText("Pause");
        this.pauseButton.addMouseListener(new ClientFramePauseMouseAdapter(this));
        this.endButton.setText("End");
        this.endButton.addMouseListener(new ClientFrameEndMouseAdapter(this));
        this.minimiseButton.setText("Minimise");
        this.minimiseButton.addMouseListener(new ClientFrameMinimiseMouseAdapter(this));
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(remainingCaption)
                            .add(elapsedCaption)
                            .add(balanceCaption))
                        .add(18, 18, 18)
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(remainingLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                            .add(elapsedLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                            .add(balanceLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)))
                    .add(layout.createSequentialGroup()
                        .add(pauseButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(endButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(minimiseButton)))
                .addContainerGap())
        );
        // The three caption and value pairs line up on their baselines, with an 18-pixel gap above
        // the row of buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(remainingCaption)
                    .add(remainingLabel))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(elapsedCaption)
                    .add(elapsedLabel))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(balanceCaption)
                    .add(balanceLabel))
                .add(18, 18, 18)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(pauseButton)
                    .add(endButton)
                    .add(minimiseButton))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        pack();
    }

    /**
     * The session frame stays visible; only the flag and the pause window change.
     */
    private void pauseClicked(MouseEvent evt) {
        paused = true;
        Main.statusWindow.setVisible(true);
    }

    /**
     * No session field changes; the frame is only iconified.
     */
    private void minimiseClicked(MouseEvent evt) {
        this.setExtendedState(Frame.ICONIFIED);
    }

    /**
     * Ends the session: the lock screen comes back and the server is told what was used.
     */
    void endSession(MouseEvent evt) {
        // The event is never read, which is why Main.handleLine can pass null on STOP.
        this.setVisible(false);
        Main.statusWindow.setVisible(false);
        // Cleared so the paused state set by Pause does not remain after the session ends.
        paused = false;
        Main.lockScreen.setVisible(true);
        // The line carries the values as they stand at this moment, and Main.send drops it if the
        // server link is down at the time.
        Main.send("END " + elapsedSeconds + " " + chargedAmount);
    }

    public static void main(String args[]) {
        EventQueue.invokeLater(new ClientFrameLauncher());
    }

    /**
     * Static hooks let the adapters reach the private handlers.
     */
    static void handlePauseClick(ClientFrame frame, MouseEvent evt) {
        frame.pauseClicked(evt);
    }

    static void handleEndClick(ClientFrame frame, MouseEvent evt) {
        frame.endSession(evt);
    }

    static void handleMinimiseClick(ClientFrame frame, MouseEvent evt) {
        frame.minimiseClicked(evt);
    }
}
