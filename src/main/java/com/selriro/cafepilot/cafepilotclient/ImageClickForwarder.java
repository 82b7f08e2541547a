/*
 * Forwards every click on the lock screen's image to ClientWindow.onImageClick, which sends
 * REQUEST to the server.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ImageClickForwarder extends MouseAdapter {
    final ClientWindow owner;

    ImageClickForwarder(ClientWindow owner) {
        super();
        this.owner = owner;
    }


    @Override
    public void mouseClicked(MouseEvent e) {
        ClientWindow.onImageClick(owner, e);
    }

}
