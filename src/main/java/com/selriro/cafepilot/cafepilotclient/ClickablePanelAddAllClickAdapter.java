/*
 * Forwards every click on the Add all button to ClickablePanel.onAddAllClick with the panel this
 * adapter was built for.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickablePanelAddAllClickAdapter extends MouseAdapter
{
    final ClickablePanel panel;

    ClickablePanelAddAllClickAdapter(final ClickablePanel panel)
    {
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent e)
    {
        ClickablePanel.onAddAllClick(this.panel, e);
    }
}
