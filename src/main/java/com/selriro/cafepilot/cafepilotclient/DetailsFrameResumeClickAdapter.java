/*
 * Forwards every click on the pause window's Resume button to DetailsFrame.onResumeClick with the
 * frame it was built for.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DetailsFrameResumeClickAdapter extends MouseAdapter
{
    final DetailsFrame frame;

    DetailsFrameResumeClickAdapter(final DetailsFrame frame)
    {
        this.frame = frame;
    }

    public void mouseClicked(MouseEvent e)
    {
        DetailsFrame.onResumeClick(this.frame, e);
    }
}
