/*
 * Forwards every click on the lock screen's indicator to ClientWindow.onIndicatorClick, which
 * sends STATUS to the server.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class IndicatorClickForwarder extends MouseAdapter {
    final ClientWindow owner;

    IndicatorClickForwarder(ClientWindow owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        ClientWindow.onIndicatorClick(owner, e);
    }


}
