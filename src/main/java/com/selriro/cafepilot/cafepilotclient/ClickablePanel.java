/*
 * Builds a slide picker with two tables. The left table lists every file in Main.slideFiles by
 * name and byte length, and the right table collects rows copied from it. Each of the four buttons
 * has a mouse adapter that calls a static hook, such as onAddClick, which reaches the matching
 * private handler. Add copies the selected left rows, Add all copies every left row, Remove
 * deletes one selected right row, and Clear empties the right table. Only the right table's model
 * is changed by the handlers.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The slide picker: the pictures of the slides folder on the left, the chosen ones on the right.
 */
public class ClickablePanel extends JFrame {
    private JButton addButton;
    private JButton removeButton;
    private JButton addAllButton;
    private JButton clearButton;
    private JScrollPane slidesScrollPane;
    private JScrollPane chosenScrollPane;
    private JTable slidesTable;
    private JTable chosenTable;
    private ClickablePanelTableModel slidesModel;
    private ClickablePanelChosenTableModel chosenModel;

    public ClickablePanel() {
        initComponents();
    }

    /**
     * Main.slideFiles is read here, so the first use of Main runs its static initialiser and scans
     * the slides folder; a missing folder leaves the left table empty.
     */
    private void initComponents() {
        this.addButton = new JButton();
        this.removeButton = new JButton();
        this.addAllButton = new JButton();
        this.clearButton = new JButton();
        this.slidesScrollPane = new JScrollPane();
        this.chosenScrollPane = new JScrollPane();
        this.slidesModel = new ClickablePanelTableModel(this, new Object[] {"Picture", "Bytes"}, 0);
        this.chosenModel = new ClickablePanelChosenTableModel(this, new Object[] {"Picture", "Bytes"}, 0);
        // Each row holds the file name and its length boxed as a Long, and addRows copies exactly
        // these two columns.
        for (File file : Main.slideFiles) {
            slidesModel.addRow(new Object[] {file.getName(), Long.valueOf(file.length())});
        }
        this.slidesTable = new JTable(slidesModel);
        this.chosenTable = new JTable(chosenModel);
        this.setTitle("Slides");
        this.slidesScrollPane.setViewportView(slidesTable);
        this.chosenScrollPane.setViewportView(chosenTable);
        this.addButton.setText("Add");
        this.addButton.addMouseListener(new ClickablePanelAddClickAdapter(this));
        this.removeButton.setText("Remove");
        this.removeButton.addMouseListener(new ClickablePanelRemoveClickAdapter(this));
        this.addAllButton.setText("Add all");
        this.addAllButton.addMouseListener(new ClickablePanelAddAllClickAdapter(this));
        this.clearButton.setText("Clear");
        this.clearButton.addMouseListener(new ClickablePanelClearClickAdapter(this));
        // Left to right: slides table, a column of buttons, chosen table; both tables start at 240
        // pixels wide and share any extra width, while the buttons stretch to the widest button's
        // width.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(slidesScrollPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                    .add(addButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(removeButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(addAllButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(clearButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(chosenScrollPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Both tables start 280 pixels high, and the buttons stack at the top between them.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(slidesScrollPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                    .add(chosenScrollPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(addButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(removeButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(addAllButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(clearButton)))
                .addContainerGap())
        );
        pack();
    }

    /**
     * Appends copies of the given slide rows in the order given; the same row passed twice gives
     * two chosen rows. The indexes are used as model indexes, which equal view indexes while the
     * table has no row sorter.
     */
    private void addRows(int[] rows) {
        for (int i = 0; i < rows.length; i++) {
            chosenModel.addRow(new Object[] {slidesModel.getValueAt(rows[i], 0), slidesModel.getValueAt(rows[i], 1)});
        }
    }

    /**
     * With nothing selected, getSelectedRows returns an empty array and nothing is added.
     */
    private void addClicked(MouseEvent evt) {
        addRows(slidesTable.getSelectedRows());
    }

    /**
     * Only one row goes per click, the first selected index; with no selection getSelectedRow
     * gives -1 and nothing happens.
     */
    private void removeClicked(MouseEvent evt) {
        int row = chosenTable.getSelectedRow();
        if (row >= 0) {
            chosenModel.removeRow(row);
        }
    }

    /**
     * Builds the indexes 0 to n-1, for example {0, 1, 2} for three slides; each click appends the
     * whole list again.
     */
    private void addAllClicked(MouseEvent evt) {
        int[] rows = new int[slidesModel.getRowCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = i;
        }
        addRows(rows);
    }

    private void clearClicked(MouseEvent evt) {
        // Setting the row count to 0 drops every chosen row in one step.
        chosenModel.setRowCount(0);
    }

    /**
     * The launcher runs on the event-dispatch thread.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new ClickablePanelLauncher());
    }

    /**
     * Static hooks let the adapters reach the private handlers; the event is passed on but never
     * read.
     */
    static void onAddClick(ClickablePanel panel, MouseEvent evt) {
        panel.addClicked(evt);
    }

    static void onRemoveClick(ClickablePanel panel, MouseEvent evt) {
        panel.removeClicked(evt);
    }

    static void onAddAllClick(ClickablePanel panel, MouseEvent evt) {
        panel.addAllClicked(evt);
    }

    static void onClearClick(ClickablePanel panel, MouseEvent evt) {
        panel.clearClicked(evt);
    }
}
