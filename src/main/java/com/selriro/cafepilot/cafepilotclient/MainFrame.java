/*
 * Builds a download window: a URL field in a toolbar, a URL list and a file table side by side, a
 * status label and Download and Cancel buttons. Clicking the toolbar adds the field's trimmed text
 * to the list, a double click removes the selected list item, and the "Clear list" menu empties
 * the list. Download turns the list items into strings, resets the static cancelled flag, starts a
 * ClientThread and shows its table model at once. Cancel sets the flag, which FileDownloader reads
 * and ClientThread checks after the downloads. Each listener calls a static on* hook that reaches
 * the private handler.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;

/**
 * The download window: a list of URLs to fetch into the working directory and a table
 * of the files that were saved.
 */
public class MainFrame extends JFrame {
    /** Set to stop the download in progress; read by {@link FileDownloader}. */
    static boolean cancelled = false;

    private JMenuBar menuBar;
    private JMenu clearMenu;
    private JToolBar toolBar;
    private JTextField urlField;
    private JLabel addLabel;
    private JPanel gridPanel;
    private JScrollPane listScrollPane;
    private JList urlList;
    private JScrollPane tableScrollPane;
    private JTable fileTable;
    private JButton downloadButton;
    private JButton cancelButton;
    /**
     * Package-visible because ClientThread writes the downloaded-file count into it.
     */
    JLabel statusLabel;

    /**
     * Restored as the title whenever the window leaves the iconified state.
     */
    private static final String title = "Downloads";

    public MainFrame() {
        initComponents();
    }

    private void initComponents() {
        this.menuBar = new JMenuBar();
        this.clearMenu = new JMenu();
        this.toolBar = new JToolBar();
        this.urlField = new JTextField();
        this.addLabel = new JLabel();
        this.gridPanel = new JPanel();
        this.listScrollPane = new JScrollPane();
        this.urlList = new JList();
        this.tableScrollPane = new JScrollPane();
        this.fileTable = new JTable();
        this.downloadButton = new JButton();
        this.cancelButton = new JButton();
        this.statusLabel = new JLabel();
        this.setTitle(title);
        // The listener swaps the title between the status text and the fixed title; see
        // windowStateChanged.
        this.addWindowStateListener(new MainFrameWindowStateListener(this));
        this.clearMenu.setText("Clear list");
        // This menu has no items; its mouse listener makes it act like a button.
        this.clearMenu.addMouseListener(new MainFrameMenuMouseHandler(this));
        this.menuBar.add(clearMenu);
        this.setJMenuBar(menuBar);
        this.toolBar.setFloatable(false);
        this.toolBar.add(urlField);
        this.addLabel.setText(" Add URL ");
        this.toolBar.add(addLabel);
        // Clicks on the label reach this toolbar listener because the label has no mouse listener
        // of its own, while clicks inside the text field go to the field.
        this.toolBar.addMouseListener(new MainFrameToolbarMouseHandler(this));
        this.urlList.addMouseListener(new MainFrameListMouseHandler(this));
        this.listScrollPane.setViewportView(urlList);
        this.fileTable.addMouseListener(new MainFrameTableMouseHandler(this));
        this.tableScrollPane.setViewportView(fileTable);
        // One row of two equal columns with a 6-pixel gap: URL list on the left, file table on the
        // right.
        this.gridPanel.setLayout(new GridLayout(1, 2, 6, 0));
        this.gridPanel.add(listScrollPane);
        this.gridPanel.add(tableScrollPane);
        this.gridPanel.addMouseListener(new MainFrameGridMouseHandler(this));
        this.downloadButton.setText("Download");
        // Action listeners fire on keyboard activation as well as on mouse clicks, unlike the
        // mouse listeners used elsewhere in the frame.
        this.downloadButton.addActionListener(new MainFrameSubmitListener(this));
        this.cancelButton.setText("Cancel");
        this.cancelButton.addActionListener(new MainFrameCancelListener(this));
        this.statusLabel.addMouseListener(new MainFrameStatusMouseHandler(this));
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(toolBar, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(gridPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 536, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(statusLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 340, Short.MAX_VALUE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(downloadButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(cancelButton)))
                .addContainerGap())
        );
        // The status label is fixed at 20 pixels high and centred with the two buttons; the grid
        // takes any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(toolBar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(gridPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.CENTER)
                    .add(statusLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(downloadButton)
                    .add(cancelButton))
                .addContainerGap())
        );
        pack();
    }

    /**
     * Blank or whitespace-only text is ignored, and surrounding spaces are dropped, so " a.png "
     * becomes a.png.
     */
    private void toolbarMouseClicked(MouseEvent evt) {
        String url = urlField.getText().trim();
        if (url.length() > 0) {
            ClientUtil.appendListItem(urlList, url);
            urlField.setText("");
        }
    }

    void onListClicked(MouseEvent evt) {
        // A single click only selects; it takes two clicks to remove an item.
        if (evt.getClickCount() == 2) {
            ClientUtil.removeSelectedListItem(urlList);
        }
    }

    private void menuMouseClicked(MouseEvent evt) {
        // An empty array replaces the list's data, so every URL is gone at once.
        urlList.setListData(new Object[0]);
    }

    private void downloadActionPerformed(ActionEvent evt) {
        // Items are copied with toString and keep their list order, which is the order
        // ClientThread passes on and lists.
        Object[] items = ClientUtil.listItemsArray(urlList);
        String[] urls = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            urls[i] = items[i].toString();
        }
        // Reset before the thread starts; otherwise an earlier Cancel would make the new thread
        // skip listing its files.
        cancelled = false;
        ClientThread thread = new ClientThread(this, urls);
        // The table switches to the new, empty model at once; rows appear only after every
        // download has finished.
        fileTable.setModel(thread.model);
        // The thread replaces this text with its file count when it finishes, unless the flag was
        // set.
        statusLabel.setText("Downloading " + urls.length + " files");
        thread.start();
    }

    private void cancelActionPerformed(ActionEvent evt) {
        // Only the flag changes here; the thread stops as far as FileDownloader honours it, and
        // ClientThread then adds no rows and leaves this text.
        cancelled = true;
        statusLabel.setText("Download cancelled");
    }

    private void tableMouseClicked(MouseEvent evt) {
        // Shows the chosen row as, for example, "b.png: 2048 bytes"; with no row selected the
        // label is unchanged.
        int row = fileTable.getSelectedRow();
        if (row >= 0) {
            statusLabel.setText(fileTable.getValueAt(row, 0) + ": " + fileTable.getValueAt(row, 1) + " bytes");
        }
    }

    private void statusMouseClicked(MouseEvent evt) {
        statusLabel.setText("");
    }

    /**
     * Clears the selections in both the URL list and the file table.
     */
    private void gridMouseClicked(MouseEvent evt) {
        urlList.clearSelection();
        fileTable.clearSelection();
    }

    private void windowStateChanged(WindowEvent evt) {
        // The new state is a bit set, so ICONIFIED combined with maximised bits still counts; the
        // current status text then becomes the title, even when it is empty.
        if ((evt.getNewState() & Frame.ICONIFIED) != 0) {
            this.setTitle(statusLabel.getText());
        } else {
            this.setTitle(title);
        }
    }

    /**
     * The launcher runs on the event-dispatch thread.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new MainFrameLauncher());
    }

    /**
     * Static hooks let the listener classes reach the private handlers.
     */
    static void onToolbarClicked(MainFrame frame, MouseEvent evt) {
        frame.toolbarMouseClicked(evt);
    }

    static void onMenuClicked(MainFrame frame, MouseEvent evt) {
        frame.menuMouseClicked(evt);
    }

    static void onSubmit(MainFrame frame, ActionEvent evt) {
        frame.downloadActionPerformed(evt);
    }

    static void onCancel(MainFrame frame, ActionEvent evt) {
        frame.cancelActionPerformed(evt);
    }

    static void onTableClicked(MainFrame frame, MouseEvent evt) {
        frame.tableMouseClicked(evt);
    }

    static void onStatusClicked(MainFrame frame, MouseEvent evt) {
        frame.statusMouseClicked(evt);
    }

    static void onGridClicked(MainFrame frame, MouseEvent evt) {
        frame.gridMouseClicked(evt);
    }

    static void onWindowStateChanged(MainFrame frame, WindowEvent evt) {
        frame.windowStateChanged(evt);
    }
}
