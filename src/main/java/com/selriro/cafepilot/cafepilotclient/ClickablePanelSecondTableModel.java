package com.selriro.cafepilot.cafepilotclient;

import javax.swing.table.DefaultTableModel;

class ClickablePanelSecondTableModel extends DefaultTableModel {
	final ClickablePanel owner;

	ClickablePanelSecondTableModel(ClickablePanel owner, Object[] columnNames, int rowCount) {
		super(columnNames, rowCount);
		this.owner = owner;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		//all cells false
		return false;
	}
}
