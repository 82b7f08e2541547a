package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickForwarderF extends MouseAdapter {
    final ClientWindow owner;

    ClickForwarderF(ClientWindow owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        ClientWindow.onSecondaryClick(owner, e);
    }


}
