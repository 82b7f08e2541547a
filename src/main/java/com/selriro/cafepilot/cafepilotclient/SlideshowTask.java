/*
 * Drives the lock-screen slideshow: each run puts one image into the lock screen's imageLabel,
 * scaled to fit inside it and centred. Main.fixedImageCountdown, shared across runs, decides
 * whether that image is the fixed one or the next file from Main.slideFiles, whose position is
 * kept in Main's tick and wraps so the slides repeat.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

class SlideshowTask extends ScheduledTask {
    private static String iconPath = "";

    @Override
    public void run() {

        boolean visible = Main.lockScreen.isVisible();

        //-- Is there anything to do?
        if (!visible && !ClientFlags.alternate) return;

        //-- Is it time to show the fixed image?
        if (Main.fixedImageCountdown <= 0 || ClientFlags.alternate) {
            // In normal mode the countdown restarts at fixedImageInterval and is decremented at
            // once below, so with an interval of 5 the fixed image shows on one run and slides
            // fill the next 4.
            Main.fixedImageCountdown = ClientFlags.alternate ? (visible ? 1 : 0) : Main.fixedImageInterval;

            //-- Put up the fixed image
            ImageIcon icon = Main.loadIcon(iconPath, "");
            JLabel label = Main.lockScreen.imageLabel;
            double DLabelHeight = label.getHeight();
            double DLabelWidth = label.getWidth();
            label.setIconTextGap(0);
            Double DIconScale;
            double dIconHeightRatio = DLabelHeight / icon.getIconHeight();
            double dIconWidthRatio = DLabelWidth / icon.getIconWidth();
            if (ClientFlags.alternate) {
                DIconScale = dIconHeightRatio / dIconWidthRatio;

            } else {
                // The smaller of the two ratios is taken so the whole image fits; e.g. a 1600x900
                // image in an 800x600 label gives 0.67 and 0.5, so it scales by 0.5 to 800x450.
                if (dIconHeightRatio < dIconWidthRatio) {
                    DIconScale = DLabelHeight / icon.getIconHeight();
                } else {
                    DIconScale = DLabelWidth / icon.getIconWidth();
                }

            }
            //-- The fixed image is scaled to fit the label; one that did not load is left unscaled
            ScaledIcon scaledIcon = new ScaledIcon(icon, icon.getIconWidth() > 0 ? DIconScale : 1.0);
            label.setVerticalAlignment(SwingConstants.CENTER);

            label.setHorizontalAlignment(SwingConstants.CENTER);

            label.setIcon(scaledIcon);
            label.setBackground(Color.white);
            if (!ClientFlags.alternate) {
                Main.fixedImageCountdown--;
                return;
            }
        }

        try {

            int tick = Main.getTick();
            // Any failure here, such as a slide that cannot be read or an index past the array, is
            // only printed, and the tick still advances below.
            ImageIcon icon = new ImageIcon(Main.slideFiles[tick].toURL(), "");
            JLabel label = Main.lockScreen.imageLabel;
            double DLabelHeight = label.getHeight();
            double DLabelWidth = label.getWidth();

            label.setIconTextGap(0);
            double dIconHeightRatio = DLabelHeight / icon.getIconHeight();
            double dIconWidthRatio = DLabelWidth / icon.getIconWidth();
            Double DIconScale;

            if (ClientFlags.alternate) {
                DIconScale = (dIconHeightRatio > dIconWidthRatio ? 1 : dIconHeightRatio == dIconWidthRatio ? 0 : -1) / DLabelHeight;
            } else if (dIconHeightRatio > dIconWidthRatio) {
                DIconScale = DLabelWidth / icon.getIconWidth();
            } else
                DIconScale = DLabelHeight / icon.getIconHeight();

            ScaledIcon scaledIcon = new ScaledIcon(icon, icon.getIconWidth() > 0 ? DIconScale : 1.0);
            label.setVerticalAlignment(SwingConstants.CENTER);
            label.setHorizontalAlignment(SwingConstants.CENTER);
            label.setText("");
            label.setIcon(scaledIcon);
            label.setBackground(Color.black);

        } catch (Exception ex) {

            System.out.println(ex.toString());
        }

        Main.addTick(1);
        int nextTick = Main.getTick();
        int lastIndex = Main.slideFiles.length - 1;
        if (ClientFlags.alternate) {
            Main.fixedImageCountdown = nextTick - lastIndex;
            return;
        }
        // Wraps after the last slide: with 3 files, tick 2 becomes 3, which exceeds index 2, so it
        // resets to 0.
        if (nextTick > lastIndex) {
            Main.setTick(0);
        }

        Main.fixedImageCountdown--;
    }
}
