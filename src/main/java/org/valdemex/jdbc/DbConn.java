/*
 * Wraps one JDBC connection together with the latest prepared and callable statement built on it.
 * The no-argument constructor opens a JDBC-ODBC bridge connection to db/comstock.mdb, while the
 * string constructor looks the name up as a DataSource under java:comp/env/. Both constructors log
 * and swallow failure, leaving conn null. A transaction runs begin, statement work, commit or
 * rollback, then closed, which restores auto-commit and closes the statements and the connection.
 */
package org.valdemex.jdbc;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.log4j.Logger;

public class DbConn {
	private PreparedStatement pstmt;
	private CallableStatement cstmt;
	private Connection conn;
	private DataSource ds;
	
	/**
	 * Check getConn() for null to learn whether the connection was made.
	 */
	public DbConn() {
		try {
			this.buildConnection();
		} catch (Exception e) {
			Logger.getLogger(this.getClass()).error("初始化数据库连接失败", e);
		}
	}
	public void buildConnection() throws SQLException {
		try {
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver").newInstance();
			conn = DriverManager.getConnection("jdbc:odbc:Driver={MicroSoft Access Driver (*.mdb)};DBQ=db/comstock.mdb");
		} catch (Exception e) {
			Logger.getLogger(this.getClass()).error("建立数据库连接失败", e);
			// The cause is only logged; the thrown SQLException carries no message or cause.
			throw new SQLException();
		}
	}
	public DbConn(String envName) {
		try {
			this.buildConnection(envName);
		} catch (Exception e) {
			Logger.getLogger(this.getClass()).error("初始化数据库连接失败", e);
		}
	}
	public void buildConnection(String dsnName) throws SQLException {
		try {
			InitialContext ctx = new InitialContext();
			
			// For example "jdbc/gdb0" is looked up as "java:comp/env/jdbc/gdb0"; a null result
			// leaves conn unchanged without any error.
			ds = (DataSource)ctx.lookup("java:comp/env/" + dsnName);
			if (ds != null) {
				conn = ds.getConnection();
			}
			
			
		} catch (Exception e) {
			Logger.getLogger(this.getClass()).error("建立数据库连接失败", e);
			throw new SQLException();
		}
	}
	
	public Connection getConn() {
		return conn;

	}
	
	/**
	 * Begin Transaction
	 * @throws SQLException
	 */
	public void begin() throws SQLException {
		try {
			// With no connection, the NullPointerException is caught here and rethrown as an
			// SQLException.
			this.conn.setAutoCommit(false);
		} catch (Exception e) {
			Logger.getLogger(this.getClass()).error("启动数据事务失败", e);
			throw new SQLException();
		}

	}

	/**
	 * commit Transaction
	 * @throws SQLException
	 */
	public void commit() throws SQLException {
		try {
			this.conn.commit();
		} catch (Exception e) {
			Logger.getLogger(this.getClass()).error("数据提交事务失败", e);
			throw new SQLException();
		}

	}

	/**
	 * rollback Transaction
	 */
	public void rollback() {
		try {
			// Only logs failures and never throws, so it can be called from a catch block without
			// its own handling.
			this.conn.rollback();
		} catch (Exception e) {
			Logger.getLogger(this.getClass()).error("数据回滚事务失败", e);
		}

	}

	public void closed() {
		try {
			// Runs first so the connection is closed in auto-commit mode. A failure here, as on a
			// broken connection or a null conn, is only logged and the closes below still run.
			this.conn.setAutoCommit(true);
		} catch (Exception e) {
			Logger.getLogger(this.getClass()).error("关闭数据库连接失败", e);
		}
		try {
			if (pstmt != null) {
				pstmt.close();
			}
			if (cstmt != null) {
				cstmt.close();
			}
			if (conn != null) {
				conn.close();
			}
			// These fields are cleared only when every close above succeeded; a failing close
			// skips the rest and keeps the references.
			pstmt = null;
			cstmt = null;
			conn = null;
		} catch (Exception e) {
			Logger.getLogger(this.getClass()).error("关闭数据库连接失败", e);
		}

	}

	public void buildPreparedStatement(String sql) throws SQLException {
		try {
			// Cleared first so that after a failed prepare, getCurrentPstmt returns null rather
			// than an earlier statement.
			pstmt = null;
			pstmt = conn.prepareStatement(sql);
		} catch (Exception e) {
			Logger.getLogger(this.getClass()).error("建立预编译prepareStatement对象失败", e);
			throw new SQLException();
		}

	}
	
	public PreparedStatement getPreparedStatement(String sql) throws SQLException {
		try {
			pstmt = null;
			pstmt = conn.prepareStatement(sql);
			return pstmt;
		} catch (Exception e) {
			Logger.getLogger(this.getClass()).error("取得预编译prepareStatement对象失败", e);
			throw new SQLException();
		}
	}
	

	public PreparedStatement getCurrentPstmt() {
		return pstmt;

	}

	public void buildCallableStatement(String proc) throws SQLException {

		// Unlike the prepared-statement methods, failures here propagate unwrapped and unlogged,
		// including a NullPointerException when there is no connection.
		cstmt = null;
		cstmt = conn.prepareCall(proc);

	}

	public CallableStatement getCurrentCstmt() {
		return cstmt;

	}

}
