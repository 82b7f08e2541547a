package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClientFrameThirdMouseAdapter extends MouseAdapter {
	final ClientFrame owner;

	ClientFrameThirdMouseAdapter(ClientFrame owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		ClientFrame.handleThirdClick(owner, e);
	}
}
