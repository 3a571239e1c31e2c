/*
 * Tests DbConnUtil's per-thread connection: transactions, closing, and choosing a data source by
 * JNDI name or by index. It also covers the behaviour when no connection exists or the connection
 * has been killed. Both gdb0 and gdb1 are bound before each test, and the thread's connection is
 * closed quietly afterwards, so a test may leave its connection open. The last test opens a local
 * Access file through DbConn's no-argument constructor.
 */
package org.valdemex.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.valdemex.dao.BasicDAO;

public class DbConnUtilTest {
	private final BasicDAO dao = new BasicDAO();

	@Before
	public void bind() throws Exception {
		H2Jndi.bind("jdbc/gdb0");
		H2Jndi.bind("jdbc/gdb1");
	}

	@After
	public void close() {
		H2Jndi.closeQuietly();
	}

	@Test
	public void transactionsOnTheThreadsConnection() throws Exception {
		dao.update("create table if not exists tx(id int)");
		dao.delete("delete from tx");
		DbConnUtil.beginTransaction();
		dao.insert("insert into tx values(1)");
		DbConnUtil.rollbackTransaction();
		// The rollback must discard the insert, so the count stays 0.
		assertEquals(0, dao.amount("select count(*) as amount from tx"));

		DbConnUtil.beginTransaction();
		dao.insert("insert into tx values(2)");
		DbConnUtil.commitTransaction();
		DbConn first = DbConnUtil.getDbconn();
		DbConnUtil.closeDbconn();
		// closeDbconn clears the connection inside the old DbConn, and the next getDbconn builds a
		// new DbConn.
		assertNull(first.getConn());
		DbConn second = DbConnUtil.getDbconn();
		assertNotSame(first, second);
		// The committed row is visible through the fresh connection.
		assertEquals(1, dao.amount("select count(*) as amount from tx"));
	}

	@Test
	public void noConnectionOnTheThreadThrows() throws Exception {
		// With no connection on the thread, commit, rollback and close must each throw.
		for (int i = 0; i < 3; i++) {
			try {
				if (i == 0) DbConnUtil.commitTransaction();
				if (i == 1) DbConnUtil.rollbackTransaction();
				if (i == 2) DbConnUtil.closeDbconn();
				fail("no connection, call " + i);
			} catch (Exception expected) {
			}
		}
	}

	@Test
	public void closingABrokenConnectionStillClosesItsStatement() throws Exception {
		// Reads the H2 session id of the thread's connection, so that session can be killed from a
		// second connection.
		int session = dao.amount("select session_id() as amount");
		DbConn broken = DbConnUtil.getDbconn();
		PreparedStatement pstmt = broken.getCurrentPstmt();
		try (Connection admin = H2Jndi.bind("jdbc/gdb0").getConnection()) {
			// abort_session ends the thread's session from outside, which leaves its DbConn
			// holding a dead connection.
			admin.prepareStatement("call abort_session(" + session + ")").execute();
		}
		// Even on the dead connection, closeDbconn must close the current statement and clear the
		// connection.
		DbConnUtil.closeDbconn();
		assertTrue(pstmt.isClosed());
		assertNull(broken.getConn());
	}

	@Test
	public void dataSourceByNameOrIndex() throws Exception {
		assertTrue(url(DbConnUtil.getDbconn("jdbc/gdb1")).contains("gdb1"));
		DbConnUtil.closeDbconn();
		// buildDbconn(1) opens the data source at index 1, jdbc/gdb1; buildDbconn() opens the
		// default, gdb0.
		DbConnUtil.buildDbconn(1);
		assertTrue(url(DbConnUtil.getDbconn()).contains("gdb1"));
		DbConnUtil.closeDbconn();
		DbConnUtil.buildDbconn();
		// A gdb0 connection is already on the thread, so the requested name is ignored and the
		// existing connection is returned.
		assertTrue(url(DbConnUtil.getDbconn("jdbc/gdb1")).contains("gdb0"));

		assertEquals(5, new CurJndi(5).getCurIndex());
		assertEquals("jdbc/gdb5", new CurJndi(5).getCurJndi());
		assertEquals(7, new CurJndi("jdbc/gdb6").getCurIndex());
		assertEquals(0, new CurJndi("jdbc/none").getCurIndex());
	}

	@Test
	public void localAccessDatabaseThroughTheOdbcBridge() throws Exception {
		new File("db").mkdirs();
		// A fresh, empty Access file is created through UCanAccess before DbConn opens it.
		new File("db/comstock.mdb").delete();
		DriverManager.getConnection("jdbc:ucanaccess://db/comstock.mdb;newdatabaseversion=V2003").close();
		DbConn dbConn = new DbConn();
		dbConn.getPreparedStatement("create table stock(code varchar(10), qty integer)").execute();
		dbConn.getPreparedStatement("insert into stock values('A01', 7)").execute();
		dbConn.closed();

		dbConn = new DbConn();
		ResultSet rs = dbConn.getPreparedStatement("select qty from stock where code = 'A01'").executeQuery();
		assertTrue(rs.next());
		assertEquals(7, rs.getInt("qty"));
		dbConn.closed();
	}

	private static String url(DbConn dbConn) throws Exception {
		return dbConn.getConn().getMetaData().getURL();
	}
}
