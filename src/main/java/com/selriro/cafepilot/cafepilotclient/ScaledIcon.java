/*
 * Wraps another Icon and shows it at a fixed scale, reporting scaled sizes and painting through a
 * temporarily transformed Graphics2D.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

class ScaledIcon implements Icon
{
    Icon icon;
    double scale;

    public ScaledIcon(Icon icon, double scale)
    {
        this.icon = icon;
        this.scale = scale;
    }

    public int getIconHeight()
    {
        // The cast truncates, so a 15-pixel icon at 0.5 reports 7.
        return (int) (icon.getIconHeight() * scale);
    }

    public int getIconWidth()
    {
        return (int) (icon.getIconWidth() * scale);
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        Graphics2D g2 = (Graphics2D) g;
        g2.translate(x, y);
        g2.scale(scale, scale);
        icon.paintIcon(c, g2, 0, 0);
        // The scale and translation are undone in reverse order to give the Graphics back
        // unchanged; scale must not be zero.
        g2.scale(1 / scale, 1 / scale);
        g2.translate(-x, -y);
    }
}
