package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClientFrameSecondMouseAdapter extends MouseAdapter {
	final ClientFrame owner;

	ClientFrameSecondMouseAdapter(ClientFrame owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		ClientFrame.handleSecondClick(owner, e);
	}
}
