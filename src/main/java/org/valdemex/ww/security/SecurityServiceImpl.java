/*
 * Checks a user's access to action URIs against the user_permission table and trims the stored
 * auth_place string by URI type. hasPermission loads that string into instance state.
 * afterPermission then masks it, so it needs a prior successful hasPermission on the same
 * instance. beforePermission separately blocks workflow steps by a numeric status.
 */
package org.valdemex.ww.security;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import org.valdemex.jdbc.DbConnUtil;

/**
 * 后台安全拦截
 * 
 */
public class SecurityServiceImpl implements SecurityService {

	private Integer userId;
	private String uri;
	private String authPlace;

	@Override
	public boolean beforePermission(Integer status, String uri) {
		if (status == null)
			return true;
		// indexOf > 0 needs the marker after the first character. For example, status 3 with
		// "x!review" gives false, while status 1 with "x!submit" falls through to true.
		if (uri.indexOf("!submit") > 0 && status >= 2)
			return false;
		else if (uri.indexOf("!review") > 0 && status >= 3)
			return false;
		else if (uri.indexOf("!confirm") > 0 && status >= 4)
			return false;
		else if (uri.indexOf("!end") > 0 && status >= 5)
			return false;
		else if (uri.indexOf("!over") > 0 && status >= 6)
			return false;
		return true;
	}

	@Override
	public void afterPermission(int size) {
		String place = "";
		String authority = "";
		// Each branch ANDs the pattern with authPlace position by position, so size must be at
		// least authPlace's length. A later matching branch overwrites an earlier one, and with no
		// match authPlace becomes empty.
		if (getUri().indexOf("Add") > 0) {
			// 添加
			place = authorizePlace(size, 0);
			authority = "";
			for (int i = 0; i < getAuthPlace().length(); i++) {
				if (place.charAt(i) == '1' && getAuthPlace().charAt(i) == '1')
					authority += "1";
				else
					authority += "0";
			}
		}
		if (getUri().indexOf("Modify") > 0) {
			// 编辑
			place = authorizePlace(size, 0);
			authority = "";
			for (int i = 0; i < getAuthPlace().length(); i++) {
				if (place.charAt(i) == '1' && getAuthPlace().charAt(i) == '1')
					authority += "1";
				else
					authority += "0";
			}
		}
		if (getUri().indexOf("View") > 0) {
			// 查看
			place = authorizePlace(size, 1);
			authority = "";
			for (int i = 0; i < getAuthPlace().length(); i++) {
				if (place.charAt(i) == '1' && getAuthPlace().charAt(i) == '1')
					authority += "1";
				else
					authority += "0";
			}
		}
		if (getUri().indexOf("List") > 0) {
			// 列表
			place = authorizePlace(size, 2);
			authority = "";
			// For example, authPlace "0111" with size 4 uses the List pattern "1001" and gives
			// "0001".
			for (int i = 0; i < getAuthPlace().length(); i++) {
				if (place.charAt(i) == '1' && getAuthPlace().charAt(i) == '1')
					authority += "1";
				else
					authority += "0";
			}
		}
		authPlace = authority;
	}

	@Override
	public boolean hasPermission(Integer userId, String uri) {
		this.userId = userId;
		this.uri = uri;
		try {
			// 读取该用户对该uri的权限串
			PreparedStatement pstmt = DbConnUtil.getDbconn().getPreparedStatement(
					"select auth_place from user_permission where user_id = ? and uri = ?");
			pstmt.setObject(1, userId);
			pstmt.setString(2, uri);
			ResultSet rs = pstmt.executeQuery();
			boolean found = rs.next();
			if (found) {
				// This field changes only when a row exists; otherwise it keeps the previous
				// value.
				authPlace = rs.getString("auth_place");
			}
			rs.close();
			return found;
		} catch (SQLException e) {
			Logger.getLogger(this.getClass()).error("读取用户权限失败", e);
			return false;
		}
	}

	public String getAuthPlace() {
		return authPlace;
	}

	public String getUri() {
		return uri;
	}
	public Integer getUserId() {
		return userId;
	}

	/**
	 * Builds a size-length string with '1' at fixed positions. Type 0 sets positions 2 and 3, so
	 * size 5 gives "00110". Type 2 sets every position except 1 and 2, and an unknown type returns
	 * empty.
	 */
	private String authorizePlace(int size, int type) {
		String place = "";
		// 0,添加/编辑;1,查看;2，列表;
		switch (type) {
		case 0:
			for (int i = 0; i < size; i++) {
				if (i == 2 || i == 3)
					place += "1";
				else
					place += "0";
			}
			break;
		case 1:
			for (int i = 0; i < size; i++) {
				if (i == 1 || i == 9 || i == 10 || i == 11 || i == 12 || i == 13 || i == 19 || i == 14 || i == 15
						|| i == 16)
					place += "1";
				else
					place += "0";
			}
			break;
		case 2:
			for (int i = 0; i < size; i++) {
				if (i == 1 || i == 2)
					place += "0";
				else
					place += "1";
			}
			break;
		default:
			break;
		}
		return place;
	}
}
