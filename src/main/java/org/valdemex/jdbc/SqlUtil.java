/*
 * Turns a SqlHelper implementation class into SQL text. Each method creates a fresh instance
 * through the class's no-argument constructor and returns the result of the matching SqlHelper
 * method. No helper instance outlives a call, so helpers keep no state between calls. Any failure
 * is logged and rethrown unchanged.
 */
package org.valdemex.jdbc;

import org.apache.log4j.Logger;
import org.valdemex.vo.PageVO;

public class SqlUtil {
	public static String getSqlString(Class<?> sqlHelper) throws Exception{
		try{
			// A class that is not a SqlHelper fails with ClassCastException; a class without an
			// accessible no-argument constructor fails in newInstance.
			return ((SqlHelper)sqlHelper.newInstance()).getSqlString();
		}catch(Exception e){
			Logger.getLogger(SqlUtil.class).error(e);
			throw e;
		}
	}
	public static String getOrderBy(Class<?> sqlHelper) throws Exception{
		try{
			return ((SqlHelper)sqlHelper.newInstance()).getOrderBy();
		}catch(Exception e){
			Logger.getLogger(SqlUtil.class).error(e);
			throw e;
		}
	}
	public static String getSqlCondition(Class<?> sqlHelper, Object cond) throws Exception{
		try{
			return ((SqlHelper)sqlHelper.newInstance()).getSqlCondition(cond);
		}catch(Exception e){
			Logger.getLogger(SqlUtil.class).error(e);
			throw e;
		}
	}
	public static String getSql4Amount(Class<?> sqlHelper, Object cond) throws Exception{
		try{
			return ((SqlHelper)sqlHelper.newInstance()).getSql4Amount(cond);
		}catch(Exception e){
			Logger.getLogger(SqlUtil.class).error(e);
			throw e;
		}
	}
	public static String getSql4Delete(Class<?> sqlHelper, Object cond) throws Exception{
		try{
			return ((SqlHelper)sqlHelper.newInstance()).getSql4Delete(cond);
		}catch(Exception e){
			Logger.getLogger(SqlUtil.class).error(e);
			throw e;
		}
	}
	public static String getSql4Pages(Class<?> sqlHelper, Object cond, PageVO pageVo, String fields) throws Exception{
		try{
			// cond, pageVo and fields pass through as given; the helper builds the paging SQL
			// entirely.
			return ((SqlHelper)sqlHelper.newInstance()).getSql4Pages(cond, pageVo, fields);
		}catch(Exception e){
			Logger.getLogger(SqlUtil.class).error(e);
			throw e;
		}
	}
	public static String getSql4All(Class<?> sqlHelper, Object cond, String fields) throws Exception{
		try{
			return ((SqlHelper)sqlHelper.newInstance()).getSql4All(cond, fields);
		}catch(Exception e){
			Logger.getLogger(SqlUtil.class).error(e);
			throw e;
		}
	}
}
