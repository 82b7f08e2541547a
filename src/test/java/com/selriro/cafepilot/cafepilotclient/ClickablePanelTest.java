/*
 * Fills Main.slideFiles with temporary files, builds a ClickablePanel and drives its Add, Add all,
 * Remove and Clear buttons. It reads both JTables back row by row: the first lists the files and
 * their sizes, the second holds the chosen rows. The second test checks that with no files the
 * buttons leave both tables empty.
 */
package com.selriro.cafepilot.cafepilotclient;

import static com.selriro.cafepilot.cafepilotclient.SwingSupport.button;
import static com.selriro.cafepilot.cafepilotclient.SwingSupport.click;
import static com.selriro.cafepilot.cafepilotclient.SwingSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClickablePanelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Joins the first-column values with spaces and trims the result, so an empty table gives "".
     */
    private static String names(JTable table) {
        String names = "";
        for (int i = 0; i < table.getRowCount(); i++) {
            names += table.getValueAt(i, 0) + " ";
        }
        return names.trim();
    }

    @Test
    public void picturesAreChosenRemovedAddedAllAndCleared() throws Exception {
        File[] files = {folder.newFile("one.png"), folder.newFile("two.png"), folder.newFile("three.png")};
        // Only the second file gets 42 bytes, so its size cell differs from the empty files around
        // it.
        Files.write(files[1].toPath(), new byte[42]);
        // A static field, set before the panel is built because the panel reads it when it is
        // constructed. It stays set for any later test.
        Main.slideFiles = files;
        ClickablePanel panel = new ClickablePanel();
        List<JTable> tables = find(panel.getContentPane(), JTable.class);
        JTable left = tables.get(0);
        JTable right = tables.get(1);
        assertEquals("one.png two.png three.png", names(left));
        assertEquals(42L, left.getValueAt(1, 1));
        assertFalse(left.isCellEditable(0, 0));

        // Rows 1 and 2 are selected, so Add copies two.png and three.png.
        left.setRowSelectionInterval(1, 2);
        click(button(panel.getContentPane(), "Add"));
        assertEquals("two.png three.png", names(right));
        click(button(panel.getContentPane(), "Add all"));
        // Add all appends every file after the rows already chosen, duplicates included, which
        // gives five rows.
        assertEquals("two.png three.png one.png two.png three.png", names(right));
        right.setRowSelectionInterval(0, 0);
        click(button(panel.getContentPane(), "Remove"));
        assertEquals("three.png one.png two.png three.png", names(right));
        // With nothing selected, Remove leaves all four rows in place.
        right.clearSelection();
        click(button(panel.getContentPane(), "Remove"));
        assertEquals(4, right.getRowCount());
        click(button(panel.getContentPane(), "Clear"));
        assertEquals(0, right.getRowCount());
    }

    @Test
    public void withNoPicturesBothTablesStayEmpty() throws Exception {
        Main.slideFiles = new File[0];
        ClickablePanel panel = new ClickablePanel();
        click(button(panel.getContentPane(), "Add all"));
        click(button(panel.getContentPane(), "Add"));
        for (JTable table : find(panel.getContentPane(), JTable.class)) {
            assertEquals(0, table.getRowCount());
        }
    }
}
