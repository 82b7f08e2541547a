package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickablePanelThirdClickAdapter extends MouseAdapter
{
    final ClickablePanel panel;

    ClickablePanelThirdClickAdapter(final ClickablePanel panel)
    {
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent e)
    {
        ClickablePanel.onThirdClick(this.panel, e);
    }
}
