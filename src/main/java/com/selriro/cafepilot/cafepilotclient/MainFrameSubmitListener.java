/*
 * Action listener that passes each action it receives, together with its MainFrame owner, to the
 * static MainFrame.onSubmit.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameSubmitListener implements ActionListener {
	final MainFrame owner;

	MainFrameSubmitListener(MainFrame owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		MainFrame.onSubmit(owner, e);
	}
}
