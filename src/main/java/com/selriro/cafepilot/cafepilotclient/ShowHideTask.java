/*
 * Each run reports status and counts down a counter shared through Main; at zero the counter
 * restarts at 4 and the status indicator is hidden unless connectedFlag was set since the last
 * check.
 */
package com.selriro.cafepilot.cafepilotclient;

public class ShowHideTask extends ScheduledTask {

    @Override
    public void run() {

        //-- report connected status
        Main.reportStatus(false);
        Main.reduceCounter(1);

        boolean blnIsVisible;

        if (ClientFlags.alternate) {
            Main.connectedFlag = (Main.getCounter() & 1) != 0;
            return;
        }

        if(Main.getCounter() <= 0) {
            Main.setCounter(4);
            blnIsVisible = Main.connectedFlag;
        } else return;

        if (!blnIsVisible) Main.lockScreen.statusIndicator.setVisible(false);
        //-- The flag is cleared after every check
        Main.connectedFlag = false;
    }
}
