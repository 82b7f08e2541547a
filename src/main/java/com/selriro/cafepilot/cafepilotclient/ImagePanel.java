/*
 * Panel that paints one image stretched to the panel's full width, with its height kept in
 * proportion and the result centered vertically.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

class ImagePanel extends JPanel {
	Image image = null;
	ImagePanel(Image image){
		this.image = image;
	}
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		int jWidth = this.getSize().width;
		int jHeight = this.getSize().height;
		Double height = Double.valueOf(image.getHeight(this));
		Double width = Double.valueOf(image.getWidth(this));
		// Example: a 200x100 image in a 400x300 panel gives div 0.5, realHeight 200 and y = 150 -
		// 100 = 50; a taller image gives a negative y and overflows top and bottom equally.
		Double div = height/width;
		Double realHeight = div * jWidth;
		int y = jHeight/2 - realHeight.intValue()/2;
		this.setBackground(Color.white);
		g.drawImage(image, 0, y, jWidth, realHeight.intValue(), this);
	}
}
