/*
 * Creates a two-column label and component table builder, which takes over the given container's
 * layout.
 */
package jc.lib.gui.layouts.gridbag;

import java.awt.Container;

import jc.lib.gui.layouts.gridbag.impl.JcGridBag2ColumnTable;

public class JcUGridBagConstraints {
	public static JcGridBag2ColumnTable create2ColumnTable(Container pContainer) {
		return new JcGridBag2ColumnTable(pContainer);
	}
}
