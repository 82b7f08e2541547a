/*
 * Mouse listener that passes each click it receives, together with its MainFrame owner, to the
 * static MainFrame.onTableClicked.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MainFrameTableMouseHandler extends MouseAdapter {
	final MainFrame owner;

	MainFrameTableMouseHandler(MainFrame owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		MainFrame.onTableClicked(owner, e);
	}
}
