package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DetailsFrameSecondClickAdapter extends MouseAdapter
{
    final DetailsFrame frame;

    DetailsFrameSecondClickAdapter(final DetailsFrame frame)
    {
        this.frame = frame;
    }

    public void mouseClicked(MouseEvent e)
    {
        DetailsFrame.onSecondClick(this.frame, e);
    }
}
