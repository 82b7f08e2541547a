/*
 * Shows a small fixed-size window with the text "Session paused" and buttons to resume or end.
 * ClientFrame's Pause shows it through Main.statusWindow. Resume clears Main.sessionFrame.paused
 * and hides only this window. End calls the session frame's endSession, which also hides this
 * window. Both handlers use Main.sessionFrame, so it must exist first.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * The pause window: shown while the session is paused, with buttons to resume and to end it.
 */
public class DetailsFrame extends JFrame {
    private JButton resumeButton;
    private JButton endButton;
    private JLabel pausedLabel;

    public DetailsFrame() {
        initComponents();
    }

    private void initComponents() {
        this.resumeButton = new JButton();
        this.endButton = new JButton();
        this.pausedLabel = new JLabel();
        // Closing is ignored, so the window can only be left through Resume or End.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        this.setResizable(false);
        this.pausedLabel.setText("Session paused");
        this.resumeButton.setText("Resume");
        this.resumeButton.addMouseListener(new DetailsFrameResumeClickAdapter(this));
        this.endButton.setText("End");
        this.endButton.addMouseListener(new DetailsFrameEndClickAdapter(this));
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(pausedLabel)
                    .add(layout.createSequentialGroup()
                        .add(resumeButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(endButton)))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(pausedLabel)
                .add(18, 18, 18)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(resumeButton)
                    .add(endButton))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        pack();
    }

    /**
     * The session frame is left as it is, since Pause never hid it.
     */
    private void resumeClicked(MouseEvent evt) {
        Main.sessionFrame.paused = false;
        this.setVisible(false);
    }

    /**
     * Ending goes through the session frame, so the END line and the window changes are the same
     * as for its own End button.
     */
    private void endClicked(MouseEvent evt) {
        Main.sessionFrame.endSession(evt);
    }

    /**
     * The launcher runs on the event-dispatch thread.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new DetailsFrameLauncher());
    }

    static void onResumeClick(DetailsFrame frame, MouseEvent evt) {
        frame.resumeClicked(evt);
    }

    static void onEndClick(DetailsFrame frame, MouseEvent evt) {
        frame.endClicked(evt);
    }
}
