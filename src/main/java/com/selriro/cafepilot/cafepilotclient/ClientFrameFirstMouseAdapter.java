package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClientFrameFirstMouseAdapter extends MouseAdapter {
	final ClientFrame owner;

	ClientFrameFirstMouseAdapter(ClientFrame owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		ClientFrame.handleFirstClick(owner, e);
	}
}
