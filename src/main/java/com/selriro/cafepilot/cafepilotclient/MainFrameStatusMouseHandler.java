/*
 * Mouse listener that passes each click it receives, together with its MainFrame owner, to the
 * static MainFrame.onStatusClicked.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainFrameStatusMouseHandler extends MouseAdapter {
	final MainFrame owner;

	MainFrameStatusMouseHandler(MainFrame owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		MainFrame.onStatusClicked(owner, e);
	}
}
