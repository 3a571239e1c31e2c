/*
 * Base modal dialog for form screens, with a toolbar of seventeen command buttons at the top, a
 * status label at the bottom and a centre panel holding a paging toolbar. Each button passes its
 * click to a protected handler that is empty here. A subclass gives a button its behaviour by
 * overriding the matching method; only exit acts in this class, by disposing the dialog. All
 * buttons share one index order, 0 for new through 16 for exit. btnsEnable uses it to show or hide
 * buttons from a string of flags, and setBtnText uses it to relabel them. The constructor ends by
 * calling hasPermisson, which by default shows every button.
 */
package org.valdemex.ui;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * Subclasses override the ActionPerformed hooks and, to limit buttons, hasPermisson. Buttons are
 * package-private, so classes in org.valdemex.ui can reach them directly.
 */
public class BasicDlg extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * Field order here differs from the button index order; btnsEnable and setBtnText follow the
	 * order in which the constructor adds buttons to the toolbar.
	 */
	JToolBar toolBar;
	JButton newButton;// 新增
	JButton modifyButton; // 修改
	JButton deleteButton; // 删除
	JButton searchButton; // 查询
	JButton resetButton; // 重置查询条件
	JButton submitButton; // 提交
	JButton checkButton; // 审核
	JButton confirmButton; // 确认
	JButton cancelButton; // 撤回
	JButton invaildButton; // 作废
	JButton preButton; // 上一条
	JButton nextButton; // 下一条
	JButton saveButton; // 保存
	JButton importButton;// 导入
	JButton exportButton;// 导出
	JButton printButton; // 打印
	JButton exitButton; // 退出

	JLabel statuslabel;

	private JPanel panel;
	public int isLocalOrRemote = 1;

	/**
	 * Built by its field initializer, with this dialog as argument, before the constructor body
	 * runs, then added to the centre panel.
	 */
	public PageToolBar pageToolBar = new PageToolBar(this); // 分页工具栏

	/**
	 * Shows a bare base dialog; because the dialog is modal, setVisible blocks until it is closed.
	 */
	public static void main(String args[]) {
		try {
			BasicDlg dialog = new BasicDlg();
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public BasicDlg() {
		// A static setting, so it applies to JDialogs created after this point, not only to this
		// one.
		JDialog.setDefaultLookAndFeelDecorated(true);
		setResizable(false);
		setModal(true);
		// The size must be set before centring, because the location below is computed from
		// getWidth and getHeight.
		setBounds(100, 100, 900, 660);
		//居中显示
		int width = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();     
		// Taking 20 off the screen height moves the dialog 10 pixels above true centre. On a
		// 1920x1080 screen, x = (1920-900)/2 = 510 and y = (1060-660)/2 = 200.
		int height = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 20;     
	    this.setLocation((width-this.getWidth())/2, (height-this.getHeight())/2);
		
		// Buttons are added below in index order 0 to 16. A new or moved button must keep
		// btnsEnable and setBtnText in step with this order.
		toolBar = new JToolBar();
		getContentPane().add(toolBar, BorderLayout.NORTH);

		newButton = new JButton("新增");
		newButton.setToolTipText("新增");
		newButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// Each listener only calls a protected hook, so overriding the hook is enough to
				// change what a button does.
				newActionPerformed(event);
			}
		});
		toolBar.add(newButton);

		saveButton = new JButton("保存");
		saveButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				saveActionPerformed(event);
			}
		});
		toolBar.add(saveButton);

		modifyButton = new JButton("修改");
		modifyButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				modifyActionPerformed(event);
			}
		});
		toolBar.add(modifyButton);

		deleteButton = new JButton("删除");
		deleteButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				deleteActionPerformed(event);
			}
		});
		toolBar.add(deleteButton);

		searchButton = new JButton("查询");
		searchButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				searchActionPerformed(event);
			}
		});
		toolBar.add(searchButton);

		resetButton = new JButton("重置");
		resetButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				resetActionPerformed(event);
			}
		});
		toolBar.add(resetButton);

		preButton = new JButton("上一条");
		preButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				preActionPerformed(event);
			}
		});
		toolBar.add(preButton);

		nextButton = new JButton("下一条");
		nextButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				nextActionPerformed(event);
			}
		});
		toolBar.add(nextButton);

		submitButton = new JButton("提交");
		submitButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				submitActionPerformed(event);
			}
		});
		toolBar.add(submitButton);
		
		cancelButton = new JButton("撤回");
		cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				cancelActionPerformed(event);
			}
		});
		toolBar.add(cancelButton);
		
		checkButton = new JButton("审核");
		checkButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				checkActionPerformed(event);
			}
		});
		toolBar.add(checkButton);
		
		confirmButton = new JButton("确认");
		confirmButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				confirmActionPerformed(event);
			}
		});
		toolBar.add(confirmButton);
		
		invaildButton = new JButton("作废");
		invaildButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				invaildActionPerformed(event);
			}
		});
		toolBar.add(invaildButton);

		importButton = new JButton("导入");
		importButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				importActionPerformed(event);
			}
		});
		toolBar.add(importButton);
		
		exportButton = new JButton("导出");
		exportButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				exportActionPerformed(event);
			}
		});
		toolBar.add(exportButton);
		
		printButton = new JButton("打印");
		printButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				printActionPerformed(event);
			}
		});
		toolBar.add(printButton);

		exitButton = new JButton("退出");
		exitButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				exitActionPerformed(event);
			}
		});
		toolBar.add(exitButton);

		statuslabel = new JLabel("状态：");
		getContentPane().add(statuslabel, BorderLayout.SOUTH);

		panel = new JPanel();
		panel.setBorder(null);
		getContentPane().add(panel, BorderLayout.CENTER);
		// A JPanel uses FlowLayout by default, so pageToolBar keeps its preferred size, centred at
		// the top of the panel.
		panel.add(pageToolBar);

		//按钮权限初始化
		hasPermisson();
		
	}

	//按钮权限控制函数
	protected void hasPermisson() {
		// Seventeen '1's, one per button index, so all buttons are enabled and shown. Because the
		// constructor calls this method, a subclass override runs before that subclass's own field
		// initializers have run.
		String enables = "11111111111111111";	
		btnsEnable(enables);
	}

	//按钮权限控制函数
	protected void hasPermisson(String uri) {
		// uri plays no part here; the result equals the no-argument version, with all seventeen
		// buttons shown.
		String enables = "11111111111111111";	
		btnsEnable(enables);
	}
	
	//通过String字符串控制按钮是否显示
	protected void btnsEnable(String enables) {
		// Reads one flag per index: '0' hides and disables that button, and any other character
		// shows and enables it. Example: "1011" hides saveButton, shows newButton, modifyButton
		// and deleteButton, and leaves buttons 4 to 16 as they were. Characters past index 16
		// match no case and are ignored.
		for (int i = 0; i < enables.length(); i++) {
			if (enables.charAt(i) == '0') {
				switch (i) {
				case 0:
					btnEnable(newButton, false, i);
					break;
				case 1:
					btnEnable(saveButton, false, i);
					break;
				case 2:
					btnEnable(modifyButton, false, i);
					break;
				case 3:
					btnEnable(deleteButton, false, i);
					break;
				case 4:
					btnEnable(searchButton, false, i);
					break;
				case 5:
					btnEnable(resetButton, false, i);
					break;
				case 6:
					btnEnable(preButton, false, i);
					break;
				case 7:
					btnEnable(nextButton, false, i);
					break;
				case 8:
					btnEnable(submitButton, false, i);
					break;
				case 9:
					btnEnable(cancelButton, false, i);
					break;
				case 10:
					btnEnable(checkButton, false, i);
					break;
				case 11:
					btnEnable(confirmButton, false, i);
					break;
				case 12:
					btnEnable(invaildButton, false, i);
					break;
				case 13:
					btnEnable(importButton, false, i);
					break;
				case 14:
					btnEnable(exportButton, false, i);
					break;
				case 15:
					btnEnable(printButton, false, i);
					break;
				case 16:
					btnEnable(exitButton, false, i);
					break;
				}
			} else {
				switch (i) {
				case 0:
					btnEnable(newButton, true, i);
					break;
				case 1:
					btnEnable(saveButton, true, i);
					break;
				case 2:
					btnEnable(modifyButton, true, i);
					break;
				case 3:
					btnEnable(deleteButton, true, i);
					break;
				case 4:
					btnEnable(searchButton, true, i);
					break;
				case 5:
					btnEnable(resetButton, true, i);
					break;
				case 6:
					btnEnable(preButton, true, i);
					break;
				case 7:
					btnEnable(nextButton, true, i);
					break;
				case 8:
					btnEnable(submitButton, true, i);
					break;
				case 9:
					btnEnable(cancelButton, true, i);
					break;
				case 10:
					btnEnable(checkButton, true, i);
					break;
				case 11:
					btnEnable(confirmButton, true, i);
					break;
				case 12:
					btnEnable(invaildButton, true, i);
					break;
				case 13:
					btnEnable(importButton, true, i);
					break;
				case 14:
					btnEnable(exportButton, true, i);
					break;
				case 15:
					btnEnable(printButton, true, i);
					break;
				case 16:
					btnEnable(exitButton, true, i);
					break;
				}
			}
		}
	}
	
	/* 控制按钮是否显示 */
	protected void btnEnable(JButton btn, boolean enabled, int index) {
		// Enabled state and visibility always change together, so a disabled button also
		// disappears from the toolbar.
		btn.setEnabled(enabled);
		btn.setVisible(enabled);
	}
	
	/* 以下是各个按钮具体的操作函数 */
	protected void deleteActionPerformed(ActionEvent event) {

	}

	/**
	 * These hooks are empty, so a button whose hook a subclass does not override does nothing when
	 * clicked.
	 */
	protected void saveActionPerformed(ActionEvent event) {

	}

	protected void modifyActionPerformed(ActionEvent event) {

	}

	protected void newActionPerformed(ActionEvent event) {

	}

	protected void printActionPerformed(ActionEvent event) {

	}

	protected void exportActionPerformed(ActionEvent event) {

	}

	protected void importActionPerformed(ActionEvent event) {

	}
	
	protected void invaildActionPerformed(ActionEvent event) {

	}
	
	protected void confirmActionPerformed(ActionEvent event) {

	}
	
	protected void checkActionPerformed(ActionEvent event) {

	}
	
	protected void cancelActionPerformed(ActionEvent event) {

	}
	
	protected void submitActionPerformed(ActionEvent event) {

	}

	protected void nextActionPerformed(ActionEvent event) {

	}

	protected void preActionPerformed(ActionEvent event) {

	}

	protected void resetActionPerformed(ActionEvent event) {

	}

	protected void searchActionPerformed(ActionEvent event) {

	}

	/**
	 * Private, unlike the other hooks, so subclasses cannot replace it. Disposing the modal dialog
	 * returns control to the code that called setVisible.
	 */
	private void exitActionPerformed(ActionEvent evt) {
		this.dispose();
	}
	/* 以上是按钮的具体操作方法 */
	
	/* 设置按钮名称 */
	public void setBtnText(int index, String text) {
		// Uses the same 0 to 16 index order as btnsEnable; an index outside that range matches no
		// case and changes nothing.
		switch (index) {
		case 0:
			newButton.setText(text);
			break;
		case 1:
			saveButton.setText(text);
			break;
		case 2:
			modifyButton.setText(text);
			break;
		case 3:
			deleteButton.setText(text);
			break;
		case 4:
			searchButton.setText(text);
			break;
		case 5:
			resetButton.setText(text);
			break;
		case 6:
			preButton.setText(text);
			break;
		case 7:
			nextButton.setText(text);
			break;
		case 8:
			submitButton.setText(text);
			break;
		case 9:
			cancelButton.setText(text);
			break;
		case 10:
			checkButton.setText(text);
			break;
		case 11:
			confirmButton.setText(text);
			break;
		case 12:
			invaildButton.setText(text);
			break;
		case 13:
			importButton.setText(text);
			break;
		case 14:
			exportButton.setText(text);
			break;
		case 15:
			printButton.setText(text);
			break;
		case 16:
			exitButton.setText(text);
			break;
		}
	}
	
	
	
}
