/*
 * Window state listener that passes every state change it receives, together with its MainFrame
 * owner, to the static MainFrame.onWindowStateChanged.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

class MainFrameWindowStateListener implements WindowStateListener {
	final MainFrame owner;

	MainFrameWindowStateListener(MainFrame owner) {
		this.owner = owner;
	}

	@Override
	public void windowStateChanged(WindowEvent e) {
		MainFrame.onWindowStateChanged(owner, e);
	}
}
