/*
 * A Swing paging bar that holds a label, buttons for the first, previous, next and last page, a
 * page-number field and a jump button. Each button's handler first sets the current page on the
 * shared PageNext and calls buildPageNext on it. It then rewrites the label and the field through
 * updateCurPageUI. Last, it asks the owning BasicDlg to run its search again with the same event,
 * so the dialog can read the new page from getPageNext.
 */
package org.valdemex.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.valdemex.vo.PageNext;

public class PageToolBar extends JPanel{
	
	private static final long serialVersionUID = 1L;

	private JTextField curTextField;
	private JButton firstBtn;
	private JButton preBtn;
	private JButton nextBtn;
	private JButton lastBtn;
	private JButton goBtn;
	private JLabel pageLabel;
	/**
	 * Template for the label: updateCurPageUI replaces #N with the current page, #M with the total
	 * pages and #A with the record count.
	 */
	private String pageStr = "第 #N 页/共 #M 页 共 #A 条记录 ";
	private PageNext pageNext;
	
	
	
	BasicDlg dlg;
	
	public PageToolBar(BasicDlg dlg){
		this.dlg = dlg;
		
		if(pageNext == null){
			// The toolbar starts with an empty PageNext of zero records, so the handlers have an
			// object to work on before setPageNext supplies another.
			pageNext = new PageNext();
			pageNext.setTotleRecord(0);
			pageNext.buildPageNext();
		}
		
		firstBtn = new JButton("第一页");
		firstBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                firstBtnPerformed(evt);
            }
        });
		
		// Fixed starting text that matches the template for page 1 of 1 with 0 records;
		// updateCurPageUI only replaces it after the first button click.
		pageLabel = new JLabel("第 1 页/共 1 页 共 0 条记录 ");
		add(pageLabel);
		add(firstBtn);
		
		preBtn = new JButton("上一页");
		preBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                preBtnPerformed(evt);
            }
        });
		add(preBtn);
		
		nextBtn = new JButton("下一页");
		nextBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                nextBtnPerformed(evt);
            }
        });
		
		add(nextBtn);
		
		lastBtn = new JButton("最后一页");
		lastBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                lastBtnPerformed(evt);
            }
        });
		
		add(lastBtn);
		curTextField = new JTextField();
		add(curTextField);
		curTextField.setColumns(4);
		
		
		goBtn = new JButton("跳转");
		goBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                goBtnPerformed(evt);
            }
        });
		add(goBtn);
	}
	
	public void firstBtnPerformed(ActionEvent evt){
		getPageNext().setCurrentPage(1);
		// Order matters: the page is rebuilt before the label is refreshed, so the label shows
		// what buildPageNext produced, and the search runs last with that state.
		getPageNext().buildPageNext();
		updateCurPageUI();
		dlg.searchActionPerformed(evt);
	}
	
	public void preBtnPerformed(ActionEvent evt){
		// The current page is decremented as is; buildPageNext then runs on the new value before
		// it is shown.
		getPageNext().setCurrentPage(getPageNext().getCurrentPage() - 1);
		getPageNext().buildPageNext();
		updateCurPageUI();
		dlg.searchActionPerformed(evt);
	}
	
	public void nextBtnPerformed(ActionEvent evt){
		getPageNext().setCurrentPage(getPageNext().getCurrentPage() + 1);
		getPageNext().buildPageNext();
		updateCurPageUI();
		dlg.searchActionPerformed(evt);
	}
	
	public void lastBtnPerformed(ActionEvent evt){
		getPageNext().setCurrentPage(getPageNext().getTotlePage());
		getPageNext().buildPageNext();
		updateCurPageUI();
		dlg.searchActionPerformed(evt);
	}
	
	public void goBtnPerformed(ActionEvent evt){
		// The typed text is trimmed and parsed. Empty or non-numeric text throws
		// NumberFormatException here, before the page changes or any search runs.
		getPageNext().setCurrentPage(Integer.parseInt(curTextField.getText().trim()));
		getPageNext().buildPageNext();
		updateCurPageUI();
		dlg.searchActionPerformed(evt);
	}
	
	public void updateCurPageUI(){
		// replaceAll takes regular expressions, but the placeholders hold no special characters
		// and the values are digits, so each is a literal swap. Example: page 2 of 5 with 43
		// records gives "第 2 页/共 5 页 共 43 条记录 ".
		pageLabel.setText(pageStr.replaceAll("#N", String.valueOf(getPageNext().getCurrentPage()))
						.replaceAll("#A", String.valueOf(getPageNext().getTotleRecord()))
						.replaceAll("#M", String.valueOf(getPageNext().getTotlePage())));
		// Keeps the jump field in step with the current page, so pressing the jump button without
		// editing the field reloads that page.
		curTextField.setText(String.valueOf(getPageNext().getCurrentPage()));
	}

	public PageNext getPageNext() {
		return pageNext;
	}

	/**
	 * Swapping the object does not refresh the label; it updates on the next handler call.
	 */
	public void setPageNext(PageNext pageNext) {
		this.pageNext = pageNext;
	}
}
