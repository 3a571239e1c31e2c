/*
 * Exercises BasicDAO against the H2 database bound as jdbc/gdb0. Every call shares the thread's
 * connection, which the @After method closes. The tests also check that DAOFactory builds a
 * caller-defined DAO class from its name or its class. They check too that SqlUtil instantiates a
 * given helper class to read its SQL.
 */
package org.valdemex.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.valdemex.jdbc.DbConnUtil;
import org.valdemex.jdbc.H2Jndi;
import org.valdemex.jdbc.SqlUtil;

public class BasicDAOTest {
	private final BasicDAO dao = new BasicDAO();

	/** 调用方自己的DAO */
	public static class ItemDAO extends BasicDAO implements GenericDAO {
		public void insert(Object dataObject) {
		}

		public void update(Object dataObject) {
		}

		public Object load(String str1, String str2) {
			return null;
		}

		public Object load(Object dataObject) {
			return null;
		}

		public List<?> query(String strCondition, String str) {
			return null;
		}
	}

	/** 调用方自己的SqlHelper */
	public static class ItemHelper extends BasicHelper {
		@Override
		public String getSqlString() {
			return "select * from item";
		}
	}

	/**
	 * Target of the double_qty alias; H2 passes the current connection as the first argument.
	 */
	public static void doubleQty(Connection conn) throws SQLException {
		conn.prepareStatement("update item set qty = qty * 2").execute();
	}

	@Before
	public void createTable() throws Exception {
		H2Jndi.bind("jdbc/gdb0");
		dao.update("create table if not exists item(id int primary key, name varchar(20), qty int, price decimal(10,2))");
		// Maps a SQL procedure name onto the static doubleQty method, so callProc has a procedure
		// to call.
		dao.update("create alias if not exists double_qty for \"" + BasicDAOTest.class.getName() + ".doubleQty\"");
		// The in-memory table outlives each test, so rows left by earlier tests are removed here.
		dao.delete("delete from item");
	}

	@After
	public void close() throws Exception {
		DbConnUtil.closeDbconn();
	}

	@Test
	public void sqlThroughTheThreadsConnection() throws Exception {
		dao.insert("insert into item values(1, 'pen', 3, 1.50)");
		dao.insert("insert into item values(2, 'ink', 4, 2.25)");
		dao.insert("insert into item values(3, 'pad', 5, 0.25)");
		dao.update("update item set qty = qty + 1 where id = 1");
		dao.delete("delete from item where id = 3");

		ResultSet rs = dao.query("select name, qty from item order by id");
		assertTrue(rs.next());
		assertEquals("pen", rs.getString("name"));
		assertEquals(4, rs.getInt("qty"));
		assertTrue(rs.next());
		assertEquals("ink", rs.getString("name"));
		assertFalse(rs.next());
		assertEquals(2, dao.amount("select count(*) as amount from item"));
		// After row 3 is deleted the prices sum to 1.50 + 2.25 = 3.75. The quantities are pen 3 +
		// 1 = 4 plus ink 4, giving 8.
		assertEquals(3.75f, dao.sum("select sum(price) as amount from item"), 0.001f);
		assertEquals(8, dao.count("select sum(qty) as total from item", "total"));

		dao.callProc("{call double_qty()}");
		// double_qty doubles every quantity, so the total goes from 8 to 16.
		assertEquals(16, dao.count("select sum(qty) as total from item", "total"));
	}

	@Test
	public void daoFactoryBuildsTheCallersDao() throws Exception {
		dao.insert("insert into item values(1, 'pen', 3, 1.50)");
		assertEquals(1, DAOFactory.getDAO(ItemDAO.class.getName()).amount("select count(*) as amount from item"));
		assertEquals(1, DAOFactory.getDAO(ItemDAO.class).amount("select count(*) as amount from item"));
		try {
			// An unknown class name surfaces as ClassNotFoundException.
			DAOFactory.getDAO("org.valdemex.dao.NoSuchDAO");
			throw new AssertionError("no such class");
		} catch (ClassNotFoundException expected) {
		}
	}

	@Test
	public void sqlUtilAsksANewHelperOfTheGivenClass() throws Exception {
		assertEquals("select * from item", SqlUtil.getSqlString(ItemHelper.class));
		try {
			// A class that cannot be cast to the helper type fails with ClassCastException.
			SqlUtil.getSqlString(String.class);
			throw new AssertionError("not a SqlHelper");
		} catch (ClassCastException expected) {
		}
	}
}
