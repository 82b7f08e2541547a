/*
 * Forwards every click on the Remove button to ClickablePanel.onRemoveClick with the panel this
 * adapter was built for.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickablePanelRemoveClickAdapter extends MouseAdapter
{
    final ClickablePanel panel;

    ClickablePanelRemoveClickAdapter(final ClickablePanel panel)
    {
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent e)
    {
        ClickablePanel.onRemoveClick(this.panel, e);
    }
}
