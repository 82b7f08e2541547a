/*
 * Checks the static helpers of ClientUtil one group at a time. The groups are duration text and
 * parsing, dates and passwords, input checks, list and table models, file writing, tree paths and
 * a key listener. Swing components are built directly and never shown, and files go to a JUnit
 * temporary folder.
 */
package com.selriro.cafepilot.cafepilotclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClientUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void durationsAreFormattedWithoutSeparatorsAndParsedDigitByDigit() {
        // 90061 s is 86400 + 3600 + 60 + 1, one each of day, hour, minute and second. With true
        // the expected text is "1111", with false "111". 600 s (10 minutes) is expected as
        // "00100", and zero gives empty text.
        assertEquals("1111", ClientUtil.formatDuration(90061, true));
        assertEquals("111", ClientUtil.formatDuration(90061, false));
        assertEquals("00100", ClientUtil.formatDuration(600, true));
        assertEquals("", ClientUtil.formatDuration(0, true));
        // "111" must give 3661 (3600 + 60 + 1) and "12" must give 62 (1 minute and 2 seconds).
        // Five digits, a non-digit or null must give 0.
        assertEquals(90061, ClientUtil.parseDurationSeconds("1111"));
        assertEquals(3661, ClientUtil.parseDurationSeconds("111"));
        assertEquals(62, ClientUtil.parseDurationSeconds("12"));
        assertEquals(5, ClientUtil.parseDurationSeconds("5"));
        assertEquals(0, ClientUtil.parseDurationSeconds("12345"));
        assertEquals(0, ClientUtil.parseDurationSeconds("x1"));
        assertEquals(0, ClientUtil.parseDurationSeconds(null));
    }

    @Test
    public void datesPasswordsAndSplitJoin() {
        // The date text is expected empty, while the timestamp must not be.
        assertEquals("", ClientUtil.currentDateText());
        assertFalse(ClientUtil.currentTimestamp().isEmpty());
        assertEquals("secret", ClientUtil.passwordText(new JPasswordField("secret")));
        // Six letters give their first three; two letters and null give "".
        assertEquals("abc", ClientUtil.splitJoin("abcdef"));
        assertEquals("", ClientUtil.splitJoin("ab"));
        assertEquals("", ClientUtil.splitJoin(null));
    }

    @Test
    public void onlyBlankInputIsValidWithTheHiddenPattern() {
        // Only the blank string passes.
        assertTrue(ClientUtil.isValidInput("   "));
        assertFalse(ClientUtil.isValidInput("a"));
        assertFalse(ClientUtil.isValidInput("abc"));
    }

    @Test
    public void listAndTableHelpers() {
        JList list = new JList();
        ClientUtil.appendListItem(list, "a");
        ClientUtil.appendListItem(list, "b");
        // With nothing selected, removal leaves the list as it was.
        ClientUtil.removeSelectedListItem(list);
        assertArrayEquals(new Object[] {"a", "b"}, ClientUtil.listItemsArray(list));
        list.setSelectedIndex(0);
        ClientUtil.removeSelectedListItem(list);
        assertArrayEquals(new Object[] {"b"}, ClientUtil.listItemsArray(list));

        ArrayList items = new ArrayList();
        ClientUtil.addAllItems(items, new Object[] {1, 2, 3, 4, 5});
        // Truncating to 2 keeps the first two items; a limit above the size leaves the list
        // unchanged.
        ClientUtil.truncateList(items, 2);
        assertEquals(Arrays.asList(1, 2), items);
        ClientUtil.truncateList(items, 5);
        assertEquals(2, items.size());
        assertEquals("1, 2", ClientUtil.joinWithSeparator(items.toArray(), ", "));
        assertEquals("", ClientUtil.joinWithSeparator(new Object[0], ", "));

        JTable table = new JTable(new Object[][] {{"x", "y"}}, new Object[] {"c1", "c2"});
        ClientUtil.clearTableValues(table);
        // Every cell is overwritten with "", and the rows themselves stay.
        assertEquals("", table.getValueAt(0, 0));
        assertEquals("", table.getValueAt(0, 1));
    }

    @Test
    public void writeTextFileWritesAndReportsAnUnwritablePath() throws Exception {
        File file = folder.newFile("note.txt");
        ClientUtil.writeTextFile(file.getPath(), "line one\nline two");
        assertEquals("line one\nline two", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        // The parent folders do not exist. The call must return without throwing and must create
        // no file.
        File missing = new File(folder.getRoot(), "no/such/dir/note.txt");
        ClientUtil.writeTextFile(missing.getPath(), "text");
        assertFalse(missing.exists());
    }

    @Test
    public void findTreePathFollowsNodeNamesFromTheRoot() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
        DefaultMutableTreeNode a = new DefaultMutableTreeNode("a");
        DefaultMutableTreeNode b = new DefaultMutableTreeNode("b");
        root.add(new DefaultMutableTreeNode("x"));
        root.add(a);
        a.add(b);
        JTree tree = new JTree(root);
        TreePath path = ClientUtil.findTreePath(tree, new String[] {"root", "a", "b"});
        assertArrayEquals(new Object[] {root, a, b}, path.getPath());
        // Names are matched level by level from the root. "b" is a child of "a", not of the root,
        // so this lookup fails; a wrong root name fails as well.
        assertNull(ClientUtil.findTreePath(tree, new String[] {"root", "b"}));
        assertNull(ClientUtil.findTreePath(tree, new String[] {"other"}));
    }

    @Test
    public void attachKeyListenerEmptiesTheFieldOnlyWhileItHoldsTheOriginalText() {
        JTextField field = new JTextField("Type here");
        // The listener clears the field only while its text still equals the text given here, so
        // typed text survives a second key press.
        ClientUtil.attachKeyListener(field, "Type here");
        pressKey(field);
        assertEquals("", field.getText());
        field.setText("abc");
        pressKey(field);
        assertEquals("abc", field.getText());
    }

    /**
     * Calls each listener's keyPressed directly with a made-up 'a' key event, so no focus or event
     * queue is needed.
     */
    private static void pressKey(JTextField field) {
        for (java.awt.event.KeyListener l : field.getKeyListeners()) {
            l.keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
        }
    }
}
