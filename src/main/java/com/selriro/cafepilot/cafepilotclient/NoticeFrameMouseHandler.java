/*
 * Mouse listener on the NoticeFrame OK button that passes each click to NoticeFrame.onOkClicked,
 * which clears the message and hides the frame.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NoticeFrameMouseHandler extends MouseAdapter {
	final NoticeFrame owner;

	NoticeFrameMouseHandler(NoticeFrame owner) {
		this.owner = owner;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		NoticeFrame.onOkClicked(owner, e);
	}
}
