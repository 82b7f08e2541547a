/*
 * Runnable that creates a new MainFrame and shows it, so each run opens a separate window.
 */
package com.selriro.cafepilot.cafepilotclient;

class MainFrameLauncher implements Runnable {
	@Override
	public void run() {
		new MainFrame().setVisible(true);
	}
}
