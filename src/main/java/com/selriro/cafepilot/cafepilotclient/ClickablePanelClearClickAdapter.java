/*
 * Forwards every click on the Clear button to ClickablePanel.onClearClick with the panel this
 * adapter was built for.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickablePanelClearClickAdapter extends MouseAdapter
{
    final ClickablePanel panel;

    ClickablePanelClearClickAdapter(final ClickablePanel panel)
    {
        this.panel = panel;
    }

    public void mouseClicked(MouseEvent e)
    {
        ClickablePanel.onClearClick(this.panel, e);
    }
}
