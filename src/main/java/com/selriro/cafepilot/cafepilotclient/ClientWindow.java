/*
 * Builds an undecorated black frame that holds an image label filling most of it and, below it, a
 * 16-pixel green indicator that starts hidden. Main.handleLine makes the indicator visible when
 * the first line arrives from the server. A click on the image sends REQUEST through
 * Main.reportStatus(true), and a click on the indicator sends STATUS. Each forwarder calls a
 * static on*Click hook that reaches the private handler.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * The lock screen: an undecorated frame that the slideshow draws on, with a small mark
 * at the bottom that shows while the link to the server is alive.
 */
public class ClientWindow extends JFrame {
    /**
     * Package-visible so code outside the class can set what the lock screen shows.
     */
    JLabel imageLabel;
    JLabel statusIndicator;

    public ClientWindow() {
        initComponents();
    }

    private void initComponents() {
        this.imageLabel = new JLabel();
        this.statusIndicator = new JLabel();
        // Close requests are ignored, and setUndecorated removes the title bar with its controls.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        this.setUndecorated(true);
        this.getContentPane().setBackground(Color.black);
        // A JLabel paints its background only when opaque; without this the black background would
        // not be drawn.
        this.imageLabel.setOpaque(true);
        this.imageLabel.setBackground(Color.black);
        this.imageLabel.addMouseListener(new ImageClickForwarder(this));
        this.statusIndicator.setOpaque(true);
        this.statusIndicator.setBackground(Color.green);
        // Hidden until Main.handleLine receives a line from the server.
        this.statusIndicator.setVisible(false);
        this.statusIndicator.addMouseListener(new IndicatorClickForwarder(this));
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The image is 800 by 580 pixels at first and takes all extra space; the indicator stays
        // 16 by 16 at the left, 4 pixels above the bottom edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(imageLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(statusIndicator, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(imageLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 580, Short.MAX_VALUE)
                .add(statusIndicator, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(4, 4, 4))
        );
        pack();
    }

    /**
     * Main.send drops the line while there is no link, so clicks made before a connection have no
     * effect.
     */
    private void imageClicked(MouseEvent evt) {
        Main.reportStatus(true);
    }

    private void indicatorClicked(MouseEvent evt) {
        Main.reportStatus(false);
    }

    /**
     * Static hooks let the forwarders reach the private handlers.
     */
    static void onImageClick(ClientWindow window, MouseEvent evt) {
        window.imageClicked(evt);
    }

    static void onIndicatorClick(ClientWindow window, MouseEvent evt) {
        window.indicatorClicked(evt);
    }
}
