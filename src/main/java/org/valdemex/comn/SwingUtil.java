/*
 * Provides Swing helpers for the look and feel, for table column widths, and for picking a combo
 * box entry by its ComboBoxItem value. The look-and-feel setters record the chosen class name in
 * GlobalVO.LOOK_FEEL before applying it, so the no-argument form reapplies the last requested one.
 */
package org.valdemex.comn;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.TableColumn;

import org.valdemex.ui.ComboBoxItem;
import org.valdemex.vo.GlobalVO;

public class SwingUtil {
	public static void setLookAndFeel() {
		setLookAndFeel(GlobalVO.LOOK_FEEL);
	}

	/**
	 * 设置当前使用的外观风格
	 * @param lookAndFeel
	 */
	public static void setLookAndFeel(String lookAndFeel) {
		try {
			// The name is stored even if applying it fails below; failures are only printed, never
			// thrown to the caller.
			GlobalVO.LOOK_FEEL = lookAndFeel;
			UIManager.setLookAndFeel(GlobalVO.LOOK_FEEL);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 隐藏table中的列
	 * @param jTable
	 * @param columnIndex
	 */
	public static void hideColumn(JTable jTable, int columnIndex) {
		// 设置表格隐藏结点
		TableColumn tableColumn = jTable.getColumnModel().getColumn(columnIndex);
		// Setting the maximum, preferred, current and minimum widths to zero collapses the column.
		// The same limits are then applied through the header's column model so the header cell
		// does not keep its space.
		tableColumn.setMaxWidth(0);
		tableColumn.setPreferredWidth(0);
		tableColumn.setWidth(0);
		tableColumn.setMinWidth(0);
		jTable.getTableHeader().getColumnModel().getColumn(columnIndex).setMaxWidth(0);
		jTable.getTableHeader().getColumnModel().getColumn(columnIndex).setMinWidth(0);
	}

	/**
	 * 设置table中列的宽度(默认)
	 * @param jTable
	 * @param columnIndex
	 */
	public static void setColumnWidth(JTable jTable, int columnIndex) {
		TableColumn tableColumn = jTable.getColumnModel().getColumn(columnIndex);
		// Equal preferred, maximum and minimum widths fix the column at 100 pixels so the user
		// cannot resize it.
		tableColumn.setPreferredWidth(100);
		tableColumn.setMaxWidth(100);
		tableColumn.setMinWidth(100);
	}

	/**
	 * 设置table中列的宽度
	 * @param jTable
	 * @param columnIndex
	 * @param maxWidth
	 * @param minWidth
	 */
	public static void setColumnWidth(JTable jTable, int columnIndex, int maxWidth, int minWidth) {
		TableColumn tableColumn = jTable.getColumnModel().getColumn(columnIndex);
		// The column opens at its minimum width.
		tableColumn.setPreferredWidth(minWidth);
		tableColumn.setMaxWidth(maxWidth);
		tableColumn.setMinWidth(minWidth);
		jTable.getTableHeader().getColumnModel().getColumn(columnIndex).setMaxWidth(maxWidth);
		jTable.getTableHeader().getColumnModel().getColumn(columnIndex).setMinWidth(minWidth);
	}

	/**
	 * 选择combobox当前的选项
	 * @param jComboBox
	 * @param value
	 */
	public static void selectComboBoxItem(JComboBox jComboBox, String value) {
		ComboBoxItem _comboBoxItem;
		// If no item matches, index stays 0 and the first item is selected. If several match, the
		// last one wins because the loop does not stop early. Every item must be a ComboBoxItem or
		// the cast throws.
		int index = 0;
		for (int i=0;i<jComboBox.getItemCount();i++) {
			_comboBoxItem = (ComboBoxItem)jComboBox.getItemAt(i);
			if (value.equals(_comboBoxItem.getValue())) {
				index = i;
			}
		}
		jComboBox.setSelectedIndex(index);
		jComboBox.updateUI();
	}
}
