/*
 * Stores the submitted userId in the session, where the permission checks read it, then shows a
 * message page that links to orderAdd.action.
 */
package org.valdemex.example;

import org.valdemex.ww.BasicAction;

import com.opensymphony.xwork.ActionContext;

/**
 * 示例登录: 把提交的userId存入session
 */
public class LoginAction extends BasicAction {

	private static final long serialVersionUID = 1L;

	private Integer userId;

	public String execute() {
		ActionContext.getContext().getSession().put("userId", userId);
		sendMessage("用户" + userId + "已登录", "orderAdd.action");
		return SUCCESS;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}
}
