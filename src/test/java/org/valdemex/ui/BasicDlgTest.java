/*
 * Tests BasicDlg's 17-button toolbar, which buttons are shown or hidden by a mask and can be
 * renamed. It also tests the PageToolBar inside the dialog, whose buttons move through PageNext
 * and call the dialog's search on every valid move.
 */
package org.valdemex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class BasicDlgTest {

	/**
	 * Counts searchActionPerformed calls so the tests can see which paging clicks trigger a
	 * search.
	 */
	static class CountingDlg extends BasicDlg {
		private static final long serialVersionUID = 1L;
		int searches;

		@Override
		protected void searchActionPerformed(ActionEvent event) {
			searches++;
		}
	}

	@Test
	public void btnsEnableHidesTheButtonsMarkedZeroAndSetBtnTextRenames() {
		BasicDlg dlg = new BasicDlg();
		assertEquals(17, dlg.toolBar.getComponentCount());
		String mask = "01011111111111110";
		// A '0' at position i hides and disables button i; hasPermisson then shows and enables
		// every button again.
		dlg.btnsEnable(mask);
		for (int i = 0; i < 17; i++) {
			JButton button = (JButton) dlg.toolBar.getComponent(i);
			boolean shown = mask.charAt(i) == '1';
			assertEquals("button " + i, shown, button.isVisible());
			assertEquals("button " + i, shown, button.isEnabled());
		}
		dlg.hasPermisson();
		for (Component button : dlg.toolBar.getComponents()) {
			assertTrue(button.isVisible() && button.isEnabled());
		}
		dlg.setBtnText(4, "检索");
		assertEquals("检索", ((JButton) dlg.toolBar.getComponent(4)).getText());
		// Renaming button 4 leaves the others, such as the last one, unchanged.
		assertEquals("退出", ((JButton) dlg.toolBar.getComponent(16)).getText());
		dlg.dispose();
	}

	@Test
	public void pagingBarMovesWithinThePagesAndSearches() {
		CountingDlg dlg = new CountingDlg();
		PageToolBar bar = dlg.pageToolBar;
		assertTrue(SwingUtilities.isDescendingFrom(bar, dlg.getContentPane()));
		bar.getPageNext().setTotleRecord(43);
		// 43 records at 20 per page give 3 pages.
		bar.getPageNext().buildPageNext();

		click(bar, "下一页");
		assertPage(bar, 2, 3);
		assertEquals(1, dlg.searches);
		click(bar, "最后一页");
		assertPage(bar, 3, 3);
		click(bar, "下一页");
		// Next on the last page stays on page 3 but still searches, as the other clicks do: six
		// clicks, six searches.
		assertPage(bar, 3, 3);
		click(bar, "上一页");
		assertPage(bar, 2, 3);
		click(bar, "第一页");
		assertPage(bar, 1, 3);
		click(bar, "上一页");
		assertPage(bar, 1, 3);
		assertEquals(6, dlg.searches);

		// Spaces around the page number are trimmed before parsing.
		field(bar).setText(" 3 ");
		click(bar, "跳转");
		assertPage(bar, 3, 3);
		assertEquals(7, dlg.searches);
		// An empty or non-numeric page number leaves the page at 3 and triggers no search, whether
		// or not the click throws NumberFormatException.
		for (String text : new String[] { "", "abc" }) {
			field(bar).setText(text);
			try {
				click(bar, "跳转");
			} catch (NumberFormatException expected) {
			}
			assertEquals(3, bar.getPageNext().getCurrentPage());
			assertEquals(7, dlg.searches);
		}
		dlg.dispose();
	}

	@Test
	public void pagingBarStartsOnPageOneOfOneWithNoRecords() {
		PageToolBar bar = new BasicDlg().pageToolBar;
		click(bar, "第一页");
		assertPage(bar, 1, 1);
		// The default PageNext values give page 1 of 1 with 0 records.
		assertEquals("第 1 页/共 1 页 共 0 条记录 ", label(bar).getText());
	}

	private static void assertPage(PageToolBar bar, int page, int pages) {
		String records = String.valueOf(bar.getPageNext().getTotleRecord());
		assertEquals("第 " + page + " 页/共 " + pages + " 页 共 " + records + " 条记录 ", label(bar).getText());
		assertEquals(String.valueOf(page), field(bar).getText());
	}

	private static void click(PageToolBar bar, String text) {
		for (Component component : bar.getComponents()) {
			if (component instanceof JButton && text.equals(((JButton) component).getText())) {
				((JButton) component).doClick();
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	private static JLabel label(PageToolBar bar) {
		// The status label is the bar's first component.
		return (JLabel) bar.getComponent(0);
	}

	private static JTextField field(PageToolBar bar) {
		for (Component component : bar.getComponents()) {
			if (component instanceof JTextField) {
				return (JTextField) component;
			}
		}
		throw new AssertionError("no page field");
	}
}
