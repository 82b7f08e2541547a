package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickablePanelFourthClickAdapter extends MouseAdapter
{
    final ClickablePanel panel;

    ClickablePanelFourthClickAdapter(final ClickablePanel panel)
    {
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent e)
    {
        ClickablePanel.onFourthClick(this.panel, e);
    }
}
