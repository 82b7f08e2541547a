/*
 * Mouse listener that hands each click it receives to the onListClicked instance method of its
 * MainFrame owner.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainFrameListMouseHandler extends MouseAdapter {
	final MainFrame owner;

	MainFrameListMouseHandler(MainFrame owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		owner.onListClicked(e);
	}
}
