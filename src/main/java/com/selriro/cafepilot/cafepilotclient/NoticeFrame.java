/*
 * Shows a notice in its own window: a label, a read-only wrapping text area in a scroll pane, and
 * an OK button. The constructor sets the look and feel and then builds and packs the layout.
 * Callers fill messageArea and show the frame. A click on OK goes through NoticeFrameMouseHandler
 * to onOkClicked, which empties the text and hides the frame without disposing it.
 */
package com.selriro.cafepilot.cafepilotclient;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

/**
 * This class is the GUI to display Alerts as a separate Frame/Window. It shows a message
 * with an OK button; clicking OK clears the message and hides the frame.
 */
public class NoticeFrame extends JFrame {
	private JButton okButton;
    private JLabel messageLabel;
    private JScrollPane scrollPane;
    /**
     * Public so code outside the class can set the message text directly; clearAndHide empties it
     * again.
     */
    public JTextArea messageArea;
    
    /**
     * Built once when the class loads: index 0 is the frame title, 1 is the button label and 2 is
     * the label text.
     */
    private static final String[] texts = new String[] {decode(""), decode(""), decode("")};
    
    /**
     * Decodes the XOR-encoded texts used by this frame.
     */
    private static String decode(String encoded) {
        // Each char is XORed with a key chosen by its index modulo 5, so the five keys repeat in a
        // cycle; index 7, for example, takes the case 2 key. Running the routine twice on a string
        // gives back the original input.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 37;
                    break;
                case 1:
                    key = 116;
                    break;
                case 2:
                    key = 101;
                    break;
                case 3:
                    key = 22;
                    break;
                default:
                    key = 80;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    /**
     * Creates the frame, using the system LookAndFeel if possible, and lays out its components.
     */
    public NoticeFrame() {
    	// Set before initComponents so the components created there take the system look; the
    	// UIManager setting is global, so Swing components created later in the program get it as
    	// well.
    	try {
            javax.swing.UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ignore) {
            //do nothing - just roll with whatever LookAndFeel is set
        }
		initComponents();
	}
	
	private void initComponents() {
		this.messageLabel = new JLabel();
        this.scrollPane = new JScrollPane();
        this.messageArea = new JTextArea();
        this.okButton = new JButton();
        this.setTitle (texts[0]);
        this.setResizable(false);
        this.messageLabel.setText (texts[2]);
        // Because there is no horizontal scroll bar, line wrapping on the text area keeps long
        // lines within the visible width.
        this.scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        this.scrollPane.setHorizontalScrollBar(null);
        this.messageArea.setColumns(20);
        this.messageArea.setEditable(false);
        this.messageArea.setLineWrap(true);
        this.messageArea.setRows(5);
        this.scrollPane.setViewportView(messageArea);
        this.okButton.setText(texts[1]);
        // Clicks go to NoticeFrameMouseHandler, which calls onOkClicked.
        this.okButton.addMouseListener(new NoticeFrameMouseHandler(this));
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The label and the scroll pane share one column that is 380 wide by default and can
        // stretch; the OK button sits after a fixed 166 gap from the left.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, scrollPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, messageLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)))
                    .add(layout.createSequentialGroup()
                        .add(166, 166, 166)
                        .add(okButton)))
                .addContainerGap())
        );
        // From top to bottom: the label, the scroll pane at a fixed height of 134, the button, and
        // then a bottom gap that can grow.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(messageLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(scrollPane, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 134, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(okButton)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Sizes the frame to its layout's preferred size; resizing is turned off, so the frame
        // keeps this size.
        pack();
    }
	
	/**
	 * Hides the frame instead of disposing it, so the same instance can be filled in and shown
	 * again.
	 */
	private void clearAndHide(MouseEvent evt) {
		messageArea.setText("");
        this.setVisible(false);
	}

	/**
     * Opens a NoticeFrame on the event dispatch thread.
     * @param args Not used.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new NoticeFrameLauncher());
    }

	/**
	 * Static entry point for NoticeFrameMouseHandler, a separate class that cannot call the
	 * private clearAndHide directly.
	 */
	static void onOkClicked(NoticeFrame noticeFrame, MouseEvent evt) {
		noticeFrame.clearAndHide(evt);
	}
}
