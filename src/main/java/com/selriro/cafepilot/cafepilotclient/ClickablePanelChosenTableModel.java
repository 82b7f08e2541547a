/*
 * Table model for the chosen slides: a DefaultTableModel whose cells can never be edited, keeping
 * a reference to its panel.
 */
package com.selriro.cafepilot.cafepilotclient;

import javax.swing.table.DefaultTableModel;

class ClickablePanelChosenTableModel extends DefaultTableModel {
	final ClickablePanel owner;

	ClickablePanelChosenTableModel(ClickablePanel owner, Object[] columnNames, int rowCount) {
		super(columnNames, rowCount);
		this.owner = owner;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		//all cells false
		return false;
	}
}
