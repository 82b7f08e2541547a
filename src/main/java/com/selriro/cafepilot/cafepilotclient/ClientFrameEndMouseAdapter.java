/*
 * Forwards every click on the End button to ClientFrame.handleEndClick with the frame this adapter
 * belongs to.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClientFrameEndMouseAdapter extends MouseAdapter {
	final ClientFrame owner;

	ClientFrameEndMouseAdapter(ClientFrame owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		ClientFrame.handleEndClick(owner, e);
	}
}
