/*
 * Paints a ScaledIcon and an ImagePanel onto in-memory BufferedImages and checks single pixels.
 * The checks cover scaling, placement, and whether the Graphics2D transform is restored.
 */
package com.selriro.cafepilot.cafepilotclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import org.junit.Test;

public class ComponentsTest {

    /**
     * A solid red image of the given size.
     */
    private static BufferedImage red(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.red);
        g.fillRect(0, 0, width, height);
        g.dispose();
        return image;
    }

    @Test
    public void scaledIconPaintsScaledAndRestoresTheGraphics() {
        ScaledIcon icon = new ScaledIcon(new ImageIcon(red(10, 10)), 2.5);
        // 10 × 2.5 gives 25 in each direction.
        assertEquals(25, icon.getIconWidth());
        assertEquals(25, icon.getIconHeight());
        BufferedImage canvas = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = canvas.createGraphics();
        // Painted at (10, 5), the red covers x 10 to 34 and y 5 to 29. The unpainted canvas stays
        // black, and the transform must come back to identity.
        icon.paintIcon(null, g, 10, 5);
        assertEquals(1.0, g.getTransform().getScaleX(), 1e-9);
        assertEquals(0.0, g.getTransform().getTranslateX(), 1e-9);
        assertEquals(Color.black.getRGB(), canvas.getRGB(9, 4));
        assertEquals(Color.red.getRGB(), canvas.getRGB(10, 5));
        assertEquals(Color.red.getRGB(), canvas.getRGB(34, 29));
        assertEquals(Color.black.getRGB(), canvas.getRGB(36, 31));
    }

    @Test
    public void imagePanelDrawsTheImageAcrossItsWidthCentredVertically() {
        // A 100×50 image in a 200×200 panel stretches to 200×100. Centred, it spans rows 50 to
        // 149, so rows 45 and 155 stay unpainted.
        ImagePanel panel = new ImagePanel(red(100, 50));
        panel.setSize(200, 200);
        BufferedImage canvas = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = canvas.createGraphics();
        panel.paintComponent(g);
        assertEquals(Color.red.getRGB(), canvas.getRGB(0, 51));
        assertEquals(Color.red.getRGB(), canvas.getRGB(199, 148));
        assertNotEquals(Color.red.getRGB(), canvas.getRGB(100, 45));
        assertNotEquals(Color.red.getRGB(), canvas.getRGB(100, 155));
    }
}
