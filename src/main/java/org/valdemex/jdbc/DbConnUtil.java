/*
 * Keeps one DbConn and one CurJndi per thread in ThreadLocal slots. The build and get methods
 * create both on the first call in a thread, then hand back the same DbConn whatever arguments are
 * passed. The transaction methods delegate to that DbConn and throw if the thread has none.
 * closeDbconn empties both slots, so the next build or get in that thread starts a new connection.
 */
package org.valdemex.jdbc;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class DbConnUtil {
	private static final ThreadLocal<DbConn> _dbconn = new ThreadLocal<DbConn>(); // 每一个线程持有独立的DbConn

	private static final ThreadLocal<CurJndi> _curJndi = new ThreadLocal<CurJndi>(); // 每一个线程持有独立的CurJndi
	
	/**
	 * DbConn constructors swallow connection failures, so a DbConn is stored even when no
	 * connection was made, and it is returned until closeDbconn.
	 */
	public static void buildDbconn() throws Exception{
		DbConn dbconn = _dbconn.get();
		CurJndi curJndi = _curJndi.get();
		try{
			if(dbconn == null){
				if(curJndi == null){
					curJndi = new CurJndi();
					_curJndi.set(curJndi);
				}
				dbconn = new DbConn(curJndi.getCurJndi());
				_dbconn.set(dbconn);
			}
		}catch(Exception e){
			Logger.getLogger(DbConnUtil.class).error("建立数据库连接失败.", e);
			throw e;
		}
	}
	
	public static void buildDbconn(String dsnName) throws Exception{
		DbConn dbconn = _dbconn.get();
		CurJndi curJndi = _curJndi.get();
		try{
			if(dbconn == null){
				if(curJndi == null){
					// An unknown name falls back to index 0, "jdbc/gdb0"; a null name throws a
					// NullPointerException from CurJndi.
					curJndi = new CurJndi(dsnName);
					_curJndi.set(curJndi);
				}
				dbconn = new DbConn(curJndi.getCurJndi());
				_dbconn.set(dbconn);
			}
		}catch(Exception e){
			Logger.getLogger(DbConnUtil.class).error("建立数据库连接失败.", e);
			throw e;
		}
	}
	
	public static void buildDbconn(int index) throws Exception{
		DbConn dbconn = _dbconn.get();
		CurJndi curJndi = _curJndi.get();
		try{
			if(dbconn == null){
				if(curJndi == null){
					curJndi = new CurJndi(index);
					_curJndi.set(curJndi);
				}
				// For an index outside 0 to 19, such as 20, getCurJndi throws here after
				// CurJndi(20) is already stored. Later calls in the thread then fail the same way,
				// ignoring their own argument, until closeDbconn clears it.
				dbconn = new DbConn(curJndi.getCurJndi());
				_dbconn.set(dbconn);
			}
		}catch(Exception e){
			Logger.getLogger(DbConnUtil.class).error("建立数据库连接失败.", e);
			throw e;
		}
	}
		
	public static DbConn getDbconn() throws SQLException {
		DbConn dbconn = _dbconn.get();
		CurJndi curJndi = _curJndi.get();
		try{
			if(dbconn == null){
				if(curJndi == null){
					curJndi = new CurJndi();
					_curJndi.set(curJndi);
				}
				dbconn = new DbConn(curJndi.getCurJndi());
				_dbconn.set(dbconn);
			}
		
			return dbconn;
		}catch(Exception e){
			Logger.getLogger(DbConnUtil.class).error("取得数据库连接失败.", e);
			// Any failure is rethrown as an SQLException holding only the original exception's
			// text.
			throw new SQLException(e.toString());
		}
	}
	
	public static DbConn getDbconn(String dsnName) throws SQLException {
		DbConn dbconn = _dbconn.get();
		CurJndi curJndi = _curJndi.get();
		try{
			if(dbconn == null){
				if(curJndi == null){
					curJndi = new CurJndi(dsnName);
					_curJndi.set(curJndi);
				}
				dbconn = new DbConn(curJndi.getCurJndi());
				_dbconn.set(dbconn);
			}
			return dbconn;
		}catch(Exception e){
			Logger.getLogger(DbConnUtil.class).error("取得数据库连接失败.", e);
			throw new SQLException(e.toString());
		}
	}

	public static void closeDbconn() throws Exception{
		DbConn dbconn = _dbconn.get();
		try{
			// The slots are cleared before closing, so even if closing fails, the thread's next
			// build starts fresh.
			_curJndi.set(null);
			_dbconn.set(null);
			
			if (dbconn != null) {
				dbconn.closed();
			} else {
				// With no DbConn, the error is logged here and again by the catch below, then
				// rethrown as a plain Exception.
				Logger.getLogger(DbConnUtil.class).error("数据库连接为空，关闭数据库连接失败.");
				throw new Exception();
			}
		}catch(Exception e){
			Logger.getLogger(DbConnUtil.class).error("关闭数据库连接失败.", e);
			throw e;
		}

	}

	public static void beginTransaction() throws Exception {
		try{
			DbConn dbconn = _dbconn.get();
			if (dbconn != null) {
				dbconn.begin();
			} else {
				Logger.getLogger(DbConnUtil.class).error("数据库连接为空，启动数据库事务失败.");
				throw new Exception();
			}
		}catch(Exception e){
		    Logger.getLogger(DbConnUtil.class).error("启动数据库事务失败.", e);
		    throw e;
		}
	}

	public static void commitTransaction() throws Exception {
		try{
			DbConn dbconn = _dbconn.get();
			if (dbconn != null) {
				dbconn.commit();
			} else {
				Logger.getLogger(DbConnUtil.class).error("数据库连接为空，数据库事务提交失败.");
				throw new Exception();
			}	
		}catch(Exception e){
			Logger.getLogger(DbConnUtil.class).error("数据库事务提交失败.", e);
			throw e;
		}	 
	}

	public static void rollbackTransaction() throws Exception {
		try{
			DbConn dbconn = _dbconn.get();
			if (dbconn != null) {
				// DbConn.rollback never throws, so this method throws only when the thread has no
				// DbConn.
				dbconn.rollback();
			} else {
				Logger.getLogger(DbConnUtil.class).error("数据库连接为空，数据库事务回滚失败.");
				throw new Exception();
			}
		}catch(Exception e){
			Logger.getLogger(DbConnUtil.class).error("数据库事务回滚失败.", e);
			throw e;
		}
	}
}
