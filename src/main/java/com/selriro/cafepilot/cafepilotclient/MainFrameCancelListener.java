/*
 * Action listener that passes each action it receives, together with its MainFrame owner, to the
 * static MainFrame.onCancel.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameCancelListener implements ActionListener {
	final MainFrame owner;

	MainFrameCancelListener(MainFrame owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		MainFrame.onCancel(owner, e);
	}
}
