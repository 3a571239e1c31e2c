/*
 * Runs before each xwork action and gates it when the action implements PermissionService. It
 * calls beforePermission, then hasPermission, and lets the action run only when that returns
 * "permission". Any other string becomes the result code in the action's place. Other actions go
 * straight to invocation.invoke().
 */
package org.valdemex.ww.security;

import com.opensymphony.xwork.Action;
import com.opensymphony.xwork.ActionInvocation;
import com.opensymphony.xwork.interceptor.Interceptor;

/**
 * 权限拦截器
 * 
 */
public class PermissionInterceptor implements Interceptor {
	private static final long serialVersionUID = 1L;

	@Override
	public void destroy() {

	}

	@Override
	public void init() {

	}

	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
		before(invocation);
		Action action = (Action) invocation.getAction();
		if (action instanceof PermissionService) {
			PermissionService permissionService = (PermissionService) action;
			String result = permissionService.hasPermission();
			// The check's string doubles as the result name, so a refusal picks the view directly.
			if (!result.equals("permission"))
				return result;
		}
		return invocation.invoke();
	}

	public void after(ActionInvocation dispatcher, String result) throws Exception {

	}

	public void before(ActionInvocation invocation) throws Exception {
		Action action = (Action) invocation.getAction();
		if (action instanceof PermissionService) {
			PermissionService permissionService = (PermissionService) action;
			permissionService.beforePermission();
		}
	}

}
