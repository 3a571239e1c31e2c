/*
 * Seeds user_permission for user 7 only, then checks SecurityServiceImpl's three steps. Those are
 * the stage gate in beforePermission, the user lookup in hasPermission, and the button mask that
 * afterPermission builds for a given button count.
 */
package org.valdemex.ww.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.valdemex.dao.BasicDAO;
import org.valdemex.jdbc.DbConnUtil;
import org.valdemex.jdbc.H2Jndi;

public class SecurityServiceImplTest {

	@BeforeClass
	public static void permissions() throws Exception {
		H2Jndi.bind("jdbc/gdb0");
		BasicDAO dao = new BasicDAO();
		dao.update("runscript from 'classpath:/org/valdemex/ww/security/user_permission.sql'");
		dao.delete("delete from user_permission");
		dao.insert("insert into user_permission values(7, 'orderAdd.action', '11111')");
		dao.insert("insert into user_permission values(7, 'orderView.action', '11111')");
		dao.insert("insert into user_permission values(7, 'orderList.action', '10101')");
		// Closes the seeding connection so each test opens its own, which @After then closes.
		DbConnUtil.closeDbconn();
	}

	@After
	public void close() {
		H2Jndi.closeQuietly();
	}

	@Test
	public void userMaskAndedWithThePageMask() {
		assertEquals("00110", mask("orderAdd.action"));
		assertEquals("01000", mask("orderView.action"));
		// User 7's mask 10101 on orderList.action yields 10001, while the all-ones masks on the
		// other pages yield 00110 and 01000, so the result depends on the page as well as the
		// user.
		assertEquals("10001", mask("orderList.action"));
	}

	@Test
	public void noMaskNoPermission() {
		SecurityServiceImpl service = new SecurityServiceImpl();
		assertFalse(service.hasPermission(8, "orderAdd.action"));
		// No row for the user, or none for the URI, means no permission.
		assertFalse(service.hasPermission(7, "orderModify.action"));
	}

	@Test
	public void stageGate() {
		SecurityServiceImpl service = new SecurityServiceImpl();
		assertTrue(service.beforePermission(null, "order!over.action"));
		assertTrue(service.beforePermission(1, "order!submit.action"));
		assertFalse(service.beforePermission(2, "order!submit.action"));
		assertFalse(service.beforePermission(3, "order!review.action"));
		assertTrue(service.beforePermission(3, "order!confirm.action"));
		assertTrue(service.beforePermission(6, "!submit.action"));
	}

	private static String mask(String uri) {
		SecurityServiceImpl service = new SecurityServiceImpl();
		assertTrue(service.hasPermission(7, uri));
		assertEquals(uri, service.getUri());
		// afterPermission follows a successful hasPermission, and the 5 gives the returned mask
		// its length.
		service.afterPermission(5);
		return service.getAuthPlace();
	}
}
