package com.selriro.cafepilot.cafepilotclient;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.text.JTextComponent;

/**
 * Empties a text field at the first key pressed while it still holds its original text,
 * so that typing replaces that text.
 */
class KeyHandler extends KeyAdapter {
    final String originalString;

    KeyHandler(String originalString) {
        this.originalString = originalString;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        JTextComponent field = (JTextComponent) e.getSource();
        if (field.getText().equals(originalString)) {
            field.setText("");
        }
    }
}
