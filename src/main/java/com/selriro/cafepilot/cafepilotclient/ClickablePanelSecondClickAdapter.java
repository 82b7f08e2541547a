package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickablePanelSecondClickAdapter extends MouseAdapter
{
    final ClickablePanel panel;

    ClickablePanelSecondClickAdapter(final ClickablePanel panel)
    {
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent e)
    {
        ClickablePanel.onSecondClick(this.panel, e);
    }
}
