/*
 * Lays out a container as a two-column grid with a label on the left and a component on the right,
 * one row per addLine call.
 */
package jc.lib.gui.layouts.gridbag.impl;

import static java.awt.GridBagConstraints.*;

import java.awt.*;

import javax.swing.JLabel;

public class JcGridBag2ColumnTable {
	private final Container	mContainer;
	private Insets			mInsets	= new Insets(0, 0, 0, 0);
	private int				mRows;

	public JcGridBag2ColumnTable(Container pContainer) {
		mContainer = pContainer;
		mContainer.setLayout(new GridBagLayout());
	}

	public JcGridBag2ColumnTable defaults() {
		// Call this before addLine, because rows added earlier keep the zero insets they were
		// built with.
		mInsets = new Insets(2, 4, 2, 4);
		return this;
	}

	public void addLine(String pLabel, Component pComponent) {
		mContainer.add(new JLabel(pLabel), new GridBagConstraints(0, mRows, 1, 1, 0, 0, WEST, NONE, mInsets, 0, 0));
		// The label cell has weight 0 and keeps its preferred size, while this cell takes all
		// extra width and stretches. mRows only advances after both cells are placed on the same
		// row.
		mContainer.add(pComponent, new GridBagConstraints(1, mRows++, 1, 1, 1, 0, WEST, HORIZONTAL, mInsets, 0, 0));
	}
}
