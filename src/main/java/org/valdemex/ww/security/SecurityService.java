package org.valdemex.ww.security;

/**
 * 系统安全验证
 */
public interface SecurityService {

	/**
	 * 根据状态拦截uri
	 * @param status
	 * @param name
	 * @return
	 */
	public boolean beforePermission(Integer status, String name);

	/**
	 * 用户权限
	 * @param userId
	 * @param name
	 * @return
	 */
	public boolean hasPermission(Integer userId, String name);

	/**
	 * 返回权限结果
	 * @param size
	 */
	public void afterPermission(int size);

	/**
	 * 获取权限字段
	 * @return
	 */
	public String getAuthPlace();
}
