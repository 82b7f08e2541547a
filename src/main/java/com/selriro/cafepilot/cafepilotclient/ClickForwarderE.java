package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickForwarderE extends MouseAdapter {
    final ClientWindow owner;

    ClickForwarderE(ClientWindow owner) {
        super();
        this.owner = owner;
    }


    @Override
    public void mouseClicked(MouseEvent e) {
        ClientWindow.onPrimaryClick(owner, e);
    }

}
