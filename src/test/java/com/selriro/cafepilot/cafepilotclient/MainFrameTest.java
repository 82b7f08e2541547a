/*
 * Serves files from an HttpServer on the loopback address and drives a MainFrame through its URL
 * list, Download and Cancel. The downloads land in the current working directory, which the checks
 * read, along with the result table and the status label. FileDownloader is also called directly.
 * MainFrame.cancelled is a static flag shared by all three tests: each test ends with it set to
 * true, and the direct test clears it first.
 */
package com.selriro.cafepilot.cafepilotclient;

import static com.selriro.cafepilot.cafepilotclient.SwingSupport.button;
import static com.selriro.cafepilot.cafepilotclient.SwingSupport.click;
import static com.selriro.cafepilot.cafepilotclient.SwingSupport.find;
import static com.selriro.cafepilot.cafepilotclient.SwingSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

/** The download window against an HTTP server on the loopback address. */
public class MainFrameTest {
    /**
     * Paths whose name starts with station-test are answered with 200, all others with 404.
     */
    private static final String A = "station-test-a.txt";
    private static final String B = "station-test-b.txt";
    private static final String BIG = "station-test-big.bin";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private String base;
    private MainFrame frame;
    private JList list;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which base then uses.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            // A gets the 5 bytes of "alpha"; every other name gets 1000 zero bytes.
            byte[] body = name.equals(A) ? "alpha".getBytes("UTF-8") : new byte[1000];
            boolean big = name.equals(BIG);
            // For BIG, length 0 sends the body in chunks: 20000 writes of 1000 bytes with a 5 ms
            // pause, over 100 s in all, so a cancel lands mid-transfer. Other station-test names
            // get their exact length, -1 sends no body, and any write failure is ignored.
            exchange.sendResponseHeaders(name.startsWith("station-test") ? 200 : 404, big ? 0 : name.startsWith("station-test") ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = 0; i < (big ? 20000 : 1); i++) {
                    out.write(body);
                    out.flush();
                    if (big) Thread.sleep(5);
                }
            } catch (Exception ignored) {
            }
        });
        // A cached pool keeps the slow BIG response from holding up other requests.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        base = "http://localhost:" + server.getAddress().getPort() + "/";
        frame = new MainFrame();
        list = find(frame.getContentPane(), JList.class).get(0);
    }

    @After
    public void stop() {
        // Setting the flag stops any download still running. The three files are then removed from
        // the working directory.
        MainFrame.cancelled = true;
        server.stop(0);
        new File(A).delete();
        new File(B).delete();
        new File(BIG).delete();
    }

    /**
     * Types the text into the first text field and clicks the first toolbar, which adds the text
     * to the list.
     */
    private void addUrl(String url) throws Exception {
        find(frame.getContentPane(), JTextField.class).get(0).setText(url);
        click(find(frame.getContentPane(), JToolBar.class).get(0));
    }

    @Test
    public void listedUrlsAreDownloadedIntoTheWorkingFolderAndListed() throws Exception {
        addUrl(base + A);
        addUrl("  ");
        addUrl(base + B);
        addUrl(base + "station-test-c.txt");
        // The list holds A, B and c, because the blank entry was not added; clicking index 2
        // removes c.
        list.setSelectedIndex(2);
        click(list, 2);
        assertArrayEquals(new Object[] {base + A, base + B}, ClientUtil.listItemsArray(list));

        button(frame.getContentPane(), "Download").doClick();
        // The status text starts with the count of finished downloads, so "2" means both are done.
        waitFor("the downloads", 5000, () -> frame.statusLabel.getText().startsWith("2"));
        assertEquals("alpha", new String(Files.readAllBytes(new File(A).toPath()), "UTF-8"));
        assertEquals(1000, new File(B).length());
        JTable table = find(frame.getContentPane(), JTable.class).get(0);
        assertEquals(2, table.getRowCount());
        assertEquals(A, table.getValueAt(0, 0));
        // Sizes are Long values: 5 for "alpha" and 1000 for B.
        assertEquals(5L, table.getValueAt(0, 1));
        assertEquals(1000L, table.getValueAt(1, 1));

        table.setRowSelectionInterval(1, 1);
        click(table);
        assertEquals(B + ": 1000 bytes", frame.statusLabel.getText());
        // Iconifying copies the status text into the title; restoring the window replaces it.
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_STATE_CHANGED, Frame.NORMAL, Frame.ICONIFIED));
        assertEquals(frame.statusLabel.getText(), frame.getTitle());
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_STATE_CHANGED, Frame.ICONIFIED, Frame.NORMAL));
        assertFalse(frame.getTitle().equals(frame.statusLabel.getText()));
        // Clicking the panel with exactly two children clears the table selection.
        click(find(frame.getContentPane(), JPanel.class).stream().filter(p -> p.getComponentCount() == 2).findFirst().get());
        assertEquals(-1, table.getSelectedRow());
        click(frame.statusLabel);
        assertEquals("", frame.statusLabel.getText());
        click(find(frame.getJMenuBar(), JMenu.class).get(0));
        assertEquals(0, list.getModel().getSize());
    }

    @Test
    public void cancelStopsTheDownloadInProgress() throws Exception {
        addUrl(base + BIG);
        addUrl(base + A);
        button(frame.getContentPane(), "Download").doClick();
        File big = new File(BIG);
        // Waits until bytes arrive, so the cancel hits a transfer in progress.
        waitFor("the download to begin", 5000, () -> big.length() > 0);
        button(frame.getContentPane(), "Cancel").doClick();
        assertTrue(MainFrame.cancelled);
        // Two samples 500 ms apart must match, showing that writing has stopped. The file must
        // also be short of the full 20,000,000 bytes, and A, queued after it, must never be
        // fetched.
        Thread.sleep(500);
        long size = big.length();
        Thread.sleep(500);
        assertEquals(size, big.length());
        assertTrue(size < 20000 * 1000);
        assertFalse(new File(A).exists());
        assertTrue(frame.statusLabel.getText().contains("cancel"));
    }

    @Test
    public void fileDownloaderSavesWhereToldAndSkipsWhatHasNoFileName() throws Exception {
        MainFrame.cancelled = false;
        File saved = new File(folder.getRoot(), "saved.txt");
        FileDownloader.downloadFile(base + A, saved.getPath());
        assertEquals("alpha", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        File missing = new File(folder.getRoot(), "missing.txt");
        // A 404 must leave no file at the given path.
        FileDownloader.downloadFile(base + "none.txt", missing.getPath());
        assertFalse(missing.exists());
        // The bare base URL has no file name and is skipped; A is saved under its own name in the
        // working directory.
        FileDownloader.downloadAll(new String[] {base, base + A});
        assertEquals(5, new File(A).length());
        MainFrame.cancelled = true;
        // The call is made with the flag set and must return without throwing.
        FileDownloader.downloadFile(base + "none.txt", missing.getPath());
    }
}
