/*
 * Starts an embedded Jetty server that serves the example web application under /AssWebServ,
 * backed by an in-memory H2 database. start seeds the user_permission table from PERMISSIONS, then
 * gives that same DataSource to the web app through a JNDI Resource. The app's lookups of
 * jdbc/gdb0 therefore reach the seeded rows. main runs the server on the given port, or 8080, and
 * blocks until it stops.
 */
package org.valdemex.example;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;

import org.eclipse.jetty.plus.jndi.Resource;
import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.FragmentConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.h2.jdbcx.JdbcDataSource;

/**
 * 示例: 在嵌入的Jetty中以WebWork运行本库, 地址 http://localhost:8080/AssWebServ/
 * (端口可由第一个参数指定), 数据源 java:comp/env/jdbc/gdb0 为H2内存库.
 */
public class ExampleServer {

	/** 示例用户的权限: 用户7可用三个页面, 用户8只可用orderAdd.action */
	private static final Object[][] PERMISSIONS = {
			{ 7, "orderAdd.action", "11111111111111111" },
			{ 7, "orderList.action", "11111111111111111" },
			{ 7, "orderView.action", "11111111111111111" },
			{ 8, "orderAdd.action", "11011111111111111" } };

	public static Server start(int port) throws Exception {
		JdbcDataSource dataSource = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the seeding connection
		// closes, so the rows are still there when the web app connects.
		dataSource.setURL("jdbc:h2:mem:AssWebServ;DB_CLOSE_DELAY=-1");
		Connection conn = dataSource.getConnection();
		conn.createStatement().execute("runscript from 'classpath:/org/valdemex/ww/security/user_permission.sql'");
		// Emptying the table first lets start run more than once in one JVM without duplicating
		// rows.
		conn.createStatement().execute("delete from user_permission");
		PreparedStatement pstmt = conn.prepareStatement("insert into user_permission values(?, ?, ?)");
		for (Object[] row : PERMISSIONS) {
			pstmt.setObject(1, row[0]);
			pstmt.setObject(2, row[1]);
			pstmt.setObject(3, row[2]);
			pstmt.execute();
		}
		conn.close();

		Server server = new Server(port);
		// Adding the Env and Plus configurations is what lets the web app see the Resource below
		// under java:comp/env.
		Configuration.ClassList.setServerDefault(server).addAfter(FragmentConfiguration.class.getName(),
				EnvConfiguration.class.getName(), PlusConfiguration.class.getName());
		WebAppContext webapp = new WebAppContext(
				new File(System.getProperty("basedir", "."), "example/webapp").getPath(), "/AssWebServ");
		new Resource(webapp, "jdbc/gdb0", dataSource);
		server.setHandler(webapp);
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).join();
	}
}
