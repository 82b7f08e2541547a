package com.selriro.cafepilot.cafepilotclient;

/**
 * Runnable that creates a new ClientFrame and shows it, so each run opens a separate window.
 */
class ClientFrameLauncher implements Runnable {
	@Override
	public void run() {
		new ClientFrame().setVisible(true);
	}
}
