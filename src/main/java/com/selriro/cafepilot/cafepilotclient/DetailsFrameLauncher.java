/*
 * Runnable that creates a new DetailsFrame and shows it, so each run opens a separate window.
 */
package com.selriro.cafepilot.cafepilotclient;

class DetailsFrameLauncher implements Runnable {
	@Override
	public void run() {
		new DetailsFrame().setVisible(true);
	}
}
