/*
 * Mouse listener that passes each click it receives, together with its MainFrame owner, to the
 * static MainFrame.onGridClicked.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainFrameGridMouseHandler extends MouseAdapter {
	final MainFrame owner;

	MainFrameGridMouseHandler(MainFrame owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		MainFrame.onGridClicked(owner, e);
	}
}
