/*
 * Mouse listener that passes each click it receives, together with its MainFrame owner, to the
 * static MainFrame.onToolbarClicked.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainFrameToolbarMouseHandler extends MouseAdapter {
	final MainFrame owner;

	MainFrameToolbarMouseHandler(MainFrame owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		MainFrame.onToolbarClicked(owner, e);
	}
}
