/*
 * Forwards every click on the Minimise button to ClientFrame.handleMinimiseClick with the frame
 * this adapter belongs to.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClientFrameMinimiseMouseAdapter extends MouseAdapter {
	final ClientFrame owner;

	ClientFrameMinimiseMouseAdapter(ClientFrame owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		ClientFrame.handleMinimiseClick(owner, e);
	}
}
