/*
 * Static helpers and shared state for a Swing client. The class holds global frame and image
 * references and a table of strings that the static initialisers decode at class load. Its
 * routines build duration text, read and write text files, look up tree paths, edit JList contents
 * and clear table cells. Several helpers read entries of that string table, so they depend on
 * static initialisation having run. The list helpers copy the JList model into a new ArrayList and
 * then replace the list data with it.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.Image;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class ClientUtil {
    public static JInternalFrame mainFrame = new JInternalFrame();
    public static JInternalFrame secondaryFrame = null;
    public static ArrayList cachedList;
    public static Image logoImage = null;
    public static final String configString = xorDecode(toXorChars(""));
    public static MainFrame settings = null;
    public static Image iconImage = null;
    private String label;
    private static File workingDir = new File("");
    /**
     * new File("") resolves against the current working directory, and the last character of its
     * absolute path is dropped, so a 12-character path keeps its first 11 characters.
     */
    public static String workingDirPath = workingDir.getAbsolutePath().substring(0, workingDir.getAbsolutePath().length() - 1);
    public static ArrayList pendingItems = new ArrayList();
    public static final String[] menuLabels = new String[] { xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")) };
    public static String statusText = "";
    static int counter = 0;
    static String lastText = "";
    static int lastIndex = 0;
    static final String hostName = xorDecode(toXorChars(""));
    static final String defaultHost = xorDecode(toXorChars(""));
    static final int defaultPort = 31001;
    static Object sentinel = 1;
    public static final String versionText = xorDecode(toXorChars(""));
    private static String[] strings = new String[] { xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")) };
    public static URL baseUrl = null;

    public static String splitJoin(String text)
    {
        String result;
        try
        {
            if(text != null && !text.equalsIgnoreCase(""))
            {
                String[] parts = text.split("");
                // The first three split pieces are joined with table entries 3 and 4 between them;
                // fewer than three pieces throws an index exception, which the catch turns into an
                // empty result, as with null or empty input.
                result = parts[0] + strings[3] + parts[1] + strings[4] + parts[2] + "";
            }
            else
            {
                result = "";
            }
        }
        catch (Exception ex)
        {
            result = "";
        }

        return result;
    }

    public static String currentTimestamp()
    {
        return DateFormatter.now().toString();
    }

    public static String currentDateText()
    {
        return DateFormatter.format(DateFormatter.now(), strings[5]);
    }

    public static String passwordText(JPasswordField field)
    {
        String txt = "";
        // getPassword is called twice on each pass, once for the loop bound and once for the
        // character being appended.
        for (int j = 0; j < field.getPassword().length; j++)
        {
            txt += field.getPassword()[j];
        }
        return txt;
    }

    public static void writeTextFile(String fileName, String text)
    {
        File file = new File(fileName);
        try
        {
            // The file is created or overwritten, and any IOException is printed to standard error
            // and not rethrown, so the caller cannot tell whether the write happened.
            FileWriter writer = new FileWriter(file);
            writer.write(text);
            writer.close();
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
    }

    public static String readTextFile(String fileName) throws IOException
    {
        String ls = System.getProperty(strings[6]);
        BufferedReader reader = new BufferedReader(new FileReader(fileName));
        try
        {
            String line = "";

            StringBuffer sb = new StringBuffer();
            // readLine strips each line ending, and the separator taken from the system property
            // named by table entry 6 is appended after every line, the last one included.
            while ((line = reader.readLine()) != null)
            {
                sb.append(line);
                sb.append(ls);
            }
            return sb.toString();
        }
        finally
        {
            // The reader is closed whether reading returns or throws, while a failure to open the
            // file propagates to the caller.
            reader.close();
        }
    }

    public static String formatDuration(int n, boolean displaySeconds)
    {
        if (n == 0)
            return strings[7];
        else
        {
            // Total seconds are split into days, hours, minutes and seconds, so 90061 gives s=1,
            // n=1501 minutes, h=25, m=1, then d=1 and h=1.
            int s = n % 60;
            n = n / 60;
            int h = n / 60;
            int m = n % 60;
            int d = h / 24;
            h = h % 24;
            if(displaySeconds)
                return d + "" + padLeft(h + "", "", 2) + "" + padLeft(m + "", "", 2) + "" + padLeft(s + "", "", 2);
            else
                return d + "" + padLeft(h + "", "", 2) + "" + padLeft(m + "", "", 2);
        }
    }

    public static String padLeft(String s, String paddingString, int desiredLength)
    {
        if (s == null)
            s = "";
        // The padding string is prepended once per character missing from s, and input already at
        // or beyond desiredLength comes back unchanged.
        int j = desiredLength - s.length();
        for (int i = 0; i < j; i++)
            s = paddingString + s;

        return s;
    }

    public static int parseDurationSeconds(String durationString)
    {
        int result = 0;

        if(durationString == null)
            return 0;

        try
        {
            String[] parts = durationString.split(strings[0]);

            // Fields are read as seconds, minutes, hours and days counting from the right, so
            // fields 1, 2, 3 and 4 give 86400+7200+180+4 = 93784, and more than four fields give
            // 0.
            if(parts.length == 4)
            {
                result += 60 * 60 * 24 * (Integer.parseInt(parts[0]));
                result += 60 * 60 * (Integer.parseInt(parts[1]));
                result += 60 * (Integer.parseInt(parts[2]));
                result += (Integer.parseInt(parts[3]));
            }
            else if(parts.length == 3)
            {
                result += 60 * 60 * (Integer.parseInt(parts[0]));
                result += 60 * (Integer.parseInt(parts[1]));
                result += (Integer.parseInt(parts[2]));
            }
            else if(parts.length == 2)
            {
                result += 60 * (Integer.parseInt(parts[0]));
                result += (Integer.parseInt(parts[1]));
            }
            else if(parts.length == 1)
            {
                result += (Integer.parseInt(parts[0]));
            }
        }
        catch(Exception e)
        {
        }

        // A non-numeric field ends parsing but keeps what was already added, so three fields 1, x,
        // 3 give 3600.
        return result;
    }

    public static TreePath findTreePath(JTree tree, String[] path)
    {
        TreeNode rootNode = (TreeNode) tree.getModel().getRoot();
        // The search starts at the root with path[0], matches node text rather than node objects,
        // and throws for an empty path array because names[0] is read.
        return findTreePathRecursive(tree, new TreePath(rootNode), path, 0, true);
    }

    private static TreePath findTreePathRecursive(JTree tree, TreePath path, Object[] names, int depth, boolean byText)
    {
        TreeNode n = (TreeNode) path.getLastPathComponent();
        Object value = byText ? n.toString() : n;
        // A mismatch at any depth prunes that whole subtree, and children are tried depth-first in
        // enumeration order, so the first complete match wins and null means none matched.
        if(value.equals(names[depth]))
        {
            if(depth == names.length - 1)
                return path;

            if(n.getChildCount() >= 0)
            {
                for(Enumeration e = n.children(); e.hasMoreElements(); )
                {
                    TreePath result = findTreePathRecursive(tree, path.pathByAddingChild((TreeNode) e.nextElement()), names, depth + 1, byText);
                    if(result != null)
                        return result;
                }
            }

        }

        return null;
    }

    public static boolean isValidInput(String input)
    {
        String lenient = input.trim();
        if(lenient.indexOf("") == -1)
            lenient += strings[2];
        else if(lenient.indexOf("") == lenient.length() - 1)
            lenient += "";
        // A null input throws at trim, and the result is whether the trimmed and possibly extended
        // text fully matches the pattern in table entry 1.
        return lenient.matches(strings[1]);
    }

    public static Object[] listItemsArray(JList list)
    {
        ArrayList items = new ArrayList();
        for(int n = 0; n < list.getModel().getSize(); n++)
            items.add(list.getModel().getElementAt(n));

        // toArray returns a new array in model index order, so later changes to the list do not
        // alter it.
        return items.toArray();
    }

    public static void appendListItem(JList list, Object item)
    {
        ArrayList items = new ArrayList();
        for(int n = 0; n < list.getModel().getSize(); n++)
            items.add(list.getModel().getElementAt(n));
        items.add(item);
        // setListData replaces the list's model with one built from the array, which holds the old
        // elements followed by the new one.
        list.setListData(items.toArray());
    }

    public static void removeSelectedListItem(JList list)
    {
        // getSelectedIndex returns the lowest selected index, so with a multiple selection only
        // that one item is removed.
        if(list.getSelectedIndex() == -1)
            return;

        ArrayList items = new ArrayList();
        for(int n = 0; n < list.getModel().getSize(); n++)
            items.add(list.getModel().getElementAt(n));
        items.remove(list.getSelectedIndex());
        list.setListData(items.toArray());
    }

    public static void addAllItems(ArrayList list, Object[] items)
    {
        for(int n = 0; n < items.length; n++)
            list.add(items[n]);
    }

    public static void truncateList(ArrayList list, int max)
    {
        // The first max elements are kept, so with max 3 and five elements indices 4 and 3 are
        // removed; max must not be negative.
        if(list.size() <= max)
            return;

        // remove from the end so no element is skipped
        for(int n = list.size() - 1; n >= max; n--)
            list.remove(n);
    }

    public static String joinWithSeparator(Object[] items, String separator)
    {
        String result = "";
        for(int n = 0; n < items.length; n++)
            result += items[n] + separator;
        // Each item is followed by a separator and the last one is cut off, so a and b with ", "
        // give "a, b, " and then "a, b"; an empty array gives an empty string.
        if(result.length() > 0)
            result = result.substring(0, result.length() - separator.length());
        return result;
    }

    public static void clearTableValues(JTable table)
    {
        for(int n = 0; n < table.getModel().getColumnCount(); n++)
        {
            for(int m = 0; m < table.getModel().getRowCount(); m++)
            {
                // Every cell is set to an empty string through the model, so the row and column
                // counts stay the same.
                table.getModel().setValueAt("", m, n);
            }
        }
    }

    public static void attachKeyListener(final JTextField field, final String originalString)
    {
        // Each call adds another listener, so calling it twice on one field attaches two handlers.
        field.addKeyListener(new KeyHandler(originalString));
    }

    private static char[] toXorChars(String s)
    {
        char[] chars = s.toCharArray();
        // Only a one-character string is changed here, by XOR with 0x51; other lengths pass
        // through unchanged to xorDecode.
        if(chars.length < 2)
        {
            if(chars.length != 0)
            {
                chars[0] ^= 0x51;
            }
        }
        return chars;
    }

    // Decodes an embedded string with a repeating five-character XOR key.
    private static String xorDecode(char[] seed)
    {
        int len = seed.length;
        // The given array is modified in place, and positions i and i+5 use the same key value.
        for(int i = 0; i < len; i++)
        {
            switch(i % 5)
            {
                case 0:
                {
                    seed[i] ^= 0x77;
                    break;
                }
                case 1:
                {
                    seed[i] ^= 0x51;
                    break;
                }
                case 2:
                {
                    seed[i] ^= 0x68;
                    break;
                }
                case 3:
                {
                    seed[i] ^= 0x5B;
                    break;
                }
                default:
                {
                    seed[i] ^= 0x51;
                    break;
                }
            }
        }
        // Interning makes equal decoded strings share one instance.
        return new String(seed).intern();
    }
}
