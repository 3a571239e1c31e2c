/*
 * Holds ten JNDI resource names as string constants, "jdbc/db0" through "jdbc/db9", for callers to
 * pass where a data source name is expected.
 */
package org.valdemex.jdbc;

public class DSN {
	public static final String DB_CONN = "jdbc/db0";
	public static final String DB_CONN_1 = "jdbc/db1";
	public static final String DB_CONN_2 = "jdbc/db2";
	public static final String DB_CONN_3 = "jdbc/db3";
	public static final String DB_CONN_4 = "jdbc/db4";
	public static final String DB_CONN_5 = "jdbc/db5";
	public static final String DB_CONN_6 = "jdbc/db6";
	public static final String DB_CONN_7 = "jdbc/db7";
	public static final String DB_CONN_8 = "jdbc/db8";
	public static final String DB_CONN_9 = "jdbc/db9";
}
