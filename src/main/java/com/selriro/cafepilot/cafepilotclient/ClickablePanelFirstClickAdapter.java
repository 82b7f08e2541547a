package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickablePanelFirstClickAdapter extends MouseAdapter
{
    final ClickablePanel panel;

    ClickablePanelFirstClickAdapter(final ClickablePanel panel)
    {
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent e)
    {
        ClickablePanel.onFirstClick(this.panel, e);
    }
}
