/*
 * Forwards every click on the pause window's End button to DetailsFrame.onEndClick with the frame
 * it was built for.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DetailsFrameEndClickAdapter extends MouseAdapter
{
    final DetailsFrame frame;

    DetailsFrameEndClickAdapter(final DetailsFrame frame)
    {
        this.frame = frame;
    }

    public void mouseClicked(MouseEvent e)
    {
        DetailsFrame.onEndClick(this.frame, e);
    }
}
