/*
 * Mouse listener that passes each click it receives, together with its MainFrame owner, to the
 * static MainFrame.onMenuClicked.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainFrameMenuMouseHandler extends MouseAdapter {
	final MainFrame owner;

	MainFrameMenuMouseHandler(MainFrame owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		MainFrame.onMenuClicked(owner, e);
	}
}
