/*
 * Runnable that builds a new ClickablePanel and makes it visible.
 */
package com.selriro.cafepilot.cafepilotclient;

class ClickablePanelLauncher implements Runnable {
	@Override
	public void run() {
		new ClickablePanel().setVisible(true);
	}
}
