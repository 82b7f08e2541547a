/*
 * Forwards every click on the Add button to ClickablePanel.onAddClick with the panel this adapter
 * was built for.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickablePanelAddClickAdapter extends MouseAdapter
{
    final ClickablePanel panel;

    ClickablePanelAddClickAdapter(final ClickablePanel panel)
    {
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent e)
    {
        ClickablePanel.onAddClick(this.panel, e);
    }
}
