package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DetailsFrameFirstClickAdapter extends MouseAdapter
{
    final DetailsFrame frame;

    DetailsFrameFirstClickAdapter(final DetailsFrame frame)
    {
        this.frame = frame;
    }

    public void mouseClicked(MouseEvent e)
    {
        DetailsFrame.onFirstClick(this.frame, e);
    }
}
