/*
 * Example order action whose pages run only after hasPermission approves them. Approval needs a
 * userId in the session, a passing stage gate and the user's permission for this URI. The
 * resulting button mask is recorded in authPlace. The other methods then show a message page, fill
 * an Excel sheet, or serialize an HttpStream answer straight into the response.
 */
package org.valdemex.example;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.valdemex.jdbc.DbConnUtil;
import org.valdemex.ww.BasicAction;
import org.valdemex.ww.security.SecurityServiceImpl;

/**
 * 示例订单: 由权限拦截器先检查登录、阶段和用户权限, 再显示消息页、导出Excel或回答HTTP客户端
 */
public class OrderAction extends BasicAction {

	private static final long serialVersionUID = 1L;

	/** 按钮个数(BasicDlg的工具栏) */
	private static final int BUTTONS = 17;

	private String name;
	private int qty;
	private double price;
	private String authPlace;
	private Object sessionUser;
	private WritableWorkbook workbook;

	/**
	 * Returns NOLOGGEDIN, NOPERMISSION or PERMISSION. The stage gate is tried before the user
	 * lookup, and afterPermission runs only after both pass, so getAuthPlace has a mask to return.
	 */
	public String hasPermission() {
		Object userId = getSessionObj("userId");
		if (userId == null) {
			return NOLOGGEDIN;
		}
		SecurityServiceImpl security = new SecurityServiceImpl();
		try {
			if (!security.beforePermission(getStatus(), getThisUri())
					|| !security.hasPermission((Integer) userId, getThisUri())) {
				return NOPERMISSION;
			}
			security.afterPermission(BUTTONS);
			authPlace = security.getAuthPlace();
			return PERMISSION;
		} finally {
			try {
				DbConnUtil.closeDbconn();
			} catch (Exception e) {
				// 连接未能建立时已记录日志
			}
		}
	}

	/** 消息页 */
	public String message() {
		sessionUser = getSessionObj("userId");
		sendMessage(name + "已保存", "orderList.action", "orderView.action");
		return SUCCESS;
	}

	/** 导出Excel */
	public String excel() throws IOException, WriteException {
		// Nothing here writes or closes the workbook; it stays reachable through getWorkbook after
		// the method returns.
		workbook = Workbook.createWorkbook(getOutputStream());
		WritableSheet sheet = workbook.createSheet("订单", 0);
		sheet.addCell(new Label(0, 0, name));
		sheet.addCell(new jxl.write.Number(1, 0, qty));
		sheet.addCell(new jxl.write.Number(2, 0, price));
		return "excel";
	}

	/** 回答HTTP客户端: 序列化的HttpStream */
	public String view() throws IOException {
		HashMap<String, Object> answer = new HashMap<String, Object>();
		answer.put("name", name);
		// With qty 4 and price 2.5 the client receives 10.0.
		answer.put("amount", qty * price);
		answer.put("authPlace", authPlace);
		getHttpStream().setData(answer);
		ObjectOutputStream out = new ObjectOutputStream(getOutputStream());
		out.writeObject(getHttpStream());
		out.close();
		// NONE, because the response body has already been written.
		return NONE;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getQty() {
		return qty;
	}

	public void setQty(int qty) {
		this.qty = qty;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getAuthPlace() {
		return authPlace;
	}

	public Object getSessionUser() {
		return sessionUser;
	}

	public WritableWorkbook getWorkbook() {
		return workbook;
	}
}
