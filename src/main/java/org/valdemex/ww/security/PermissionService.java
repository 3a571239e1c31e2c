/*
 * Implementing actions get beforePermission, then hasPermission, from PermissionInterceptor.
 */
package org.valdemex.ww.security;

/**
 * 拦截器权限接口
 * 
 */
public interface PermissionService {

	public void beforePermission();

	public String hasPermission();
}
