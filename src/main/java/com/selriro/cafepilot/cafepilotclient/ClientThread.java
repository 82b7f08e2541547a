/*
 * Runs FileDownloader.downloadAll over the URLs on its own thread, then lists the files that exist
 * unless MainFrame.cancelled is set. The model is built in the constructor, so MainFrame can show
 * it before start.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.io.File;

/**
 * Downloads the URLs of a {@link MainFrame} into the working directory and lists the saved files.
 */
class ClientThread extends Thread {
    final MainFrame owner;
    final String[] urls;
    final ClientThreadTableModel model;

    ClientThread(MainFrame owner, String[] urls) {
        this.owner = owner;
        this.urls = urls;
        this.model = new ClientThreadTableModel(this, new Object[] {"File", "Bytes"}, 0);
    }

    @Override
    public void run() {
        FileDownloader.downloadAll(urls);
        if (MainFrame.cancelled) {
            return;
        }
        for (int i = 0; i < urls.length; i++) {
            // The name is the text after the last '/', so a/b/c.jpg gives c.jpg; a URL ending in
            // '/' gives an empty name, which isFile rejects.
            File file = new File(urls[i].substring(urls[i].lastIndexOf('/') + 1));
            if (file.isFile()) {
                model.addRow(new Object[] {file.getName(), Long.valueOf(file.length())});
            }
        }
        owner.statusLabel.setText(model.getRowCount() + " files downloaded");
    }
}
