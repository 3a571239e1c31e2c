/*
 * Pairs a stored value with its display text; toString returns the text, which JComboBox shows.
 */
package org.valdemex.ui;

/**
 * 下拉框选项: 值与显示文本
 */
public class ComboBoxItem {
	private String value;
	private String text;

	public ComboBoxItem(String value, String text) {
		this.value = value;
		this.text = text;
	}

	public String getValue() {
		return value;
	}

	public String toString() {
		return text;
	}
}
