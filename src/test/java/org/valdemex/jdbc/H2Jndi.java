/*
 * Lets tests obtain the DataSource that a servlet container would provide.
 */
package org.valdemex.jdbc;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.sql.DataSource;

import org.eclipse.jetty.jndi.NamingUtil;
import org.h2.jdbcx.JdbcDataSource;

/**
 * Binds an in-memory H2 DataSource under java:comp/env/ with Jetty's JNDI, as a servlet container does.
 */
public class H2Jndi {
	/**
	 * Returns the DataSource already bound under the name, so repeated calls share one database.
	 * Only an unbound name gets a new in-memory H2 database; its slashes become underscores, and
	 * DB_CLOSE_DELAY=-1 keeps it alive after its last connection closes.
	 */
	public static DataSource bind(String name) throws Exception {
		Context comp = (Context) new InitialContext().lookup("java:comp");
		try {
			return (DataSource) comp.lookup("env/" + name);
		} catch (NameNotFoundException unbound) {
			JdbcDataSource dataSource = new JdbcDataSource();
			dataSource.setURL("jdbc:h2:mem:" + name.replace('/', '_') + ";DB_CLOSE_DELAY=-1");
			NamingUtil.bind(comp, "env/" + name, dataSource);
			return dataSource;
		}
	}

	/** Closes the thread's connection, if it has one. */
	public static void closeQuietly() {
		// With no connection open on the thread this call throws; the exception is swallowed so
		// that @After methods can always call it.
		try {
			DbConnUtil.closeDbconn();
		} catch (Exception nothingOpen) {
		}
	}
}
