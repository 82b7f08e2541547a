/*
 * Forwards every click on the Pause button to ClientFrame.handlePauseClick with the frame this
 * adapter belongs to.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClientFramePauseMouseAdapter extends MouseAdapter {
	final ClientFrame owner;

	ClientFramePauseMouseAdapter(ClientFrame owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		ClientFrame.handlePauseClick(owner, e);
	}
}
