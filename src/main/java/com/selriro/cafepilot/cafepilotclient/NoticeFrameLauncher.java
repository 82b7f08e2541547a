package com.selriro.cafepilot.cafepilotclient;

class NoticeFrameLauncher implements Runnable {
	@Override
	public void run() {
		new NoticeFrame().setVisible(true);
	}
}
