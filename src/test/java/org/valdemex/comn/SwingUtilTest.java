/*
 * Checks SwingUtil's look-and-feel setup, its column width helpers and its selection of combo
 * items by value, using plain Swing components.
 */
package org.valdemex.comn;

import static org.junit.Assert.assertEquals;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;

import org.junit.Test;
import org.valdemex.ui.ComboBoxItem;

public class SwingUtilTest {

	@Test
	public void defaultLookAndFeelIsTheOneGlobalVoNames() {
		SwingUtil.setLookAndFeel();
		assertEquals("com.nilo.plaf.nimrod.NimRODLookAndFeel", UIManager.getLookAndFeel().getClass().getName());
	}

	@Test
	public void columnWidths() {
		JTable table = new JTable(2, 3);
		SwingUtil.hideColumn(table, 0);
		SwingUtil.setColumnWidth(table, 1);
		// Expected results below: hideColumn zeroes all three widths, the one-argument
		// setColumnWidth fixes 100, and the 150, 80 form gives a maximum of 150 with preferred and
		// minimum 80.
		SwingUtil.setColumnWidth(table, 2, 150, 80);
		assertWidths(table.getColumnModel().getColumn(0), 0, 0, 0);
		assertWidths(table.getColumnModel().getColumn(1), 100, 100, 100);
		assertWidths(table.getColumnModel().getColumn(2), 80, 80, 150);
	}

	@Test
	public void selectComboBoxItemByValueOrTheFirst() {
		JComboBox<ComboBoxItem> combo = new JComboBox<ComboBoxItem>(new ComboBoxItem[] {
				new ComboBoxItem("1", "一"), new ComboBoxItem("2", "二"), new ComboBoxItem("3", "三") });
		SwingUtil.selectComboBoxItem(combo, "2");
		assertEquals("二", combo.getSelectedItem().toString());
		// A value that no item carries falls back to the first item, index 0.
		SwingUtil.selectComboBoxItem(combo, "9");
		assertEquals(0, combo.getSelectedIndex());
	}

	private static void assertWidths(TableColumn column, int preferred, int min, int max) {
		assertEquals(preferred, column.getPreferredWidth());
		assertEquals(min, column.getMinWidth());
		assertEquals(max, column.getMaxWidth());
	}
}
