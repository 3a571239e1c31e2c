package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stand-in for the JDBC-ODBC bridge that DbConn() loads, which left Java with version 8. It accepts
 * jdbc:odbc: URLs, takes the Access file named after DBQ= and hands the connection on to
 * UCanAccess, which reads and writes that file. Test classpath only.
 */
public class JdbcOdbcDriver implements Driver {

	static {
		try {
			DriverManager.registerDriver(new JdbcOdbcDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		int start = url.indexOf("DBQ=");
		if (start < 0) {
			// A DSN-only URL fails here, where the real bridge looks the data source up through
			// ODBC.
			throw new SQLException("no DBQ= file in " + url);
		}
		// Every attribute but DBQ is dropped rather than passed to ODBC.
		String file = url.substring(start + 4).split(";")[0];
		return DriverManager.getConnection("jdbc:ucanaccess://" + file, info);
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith("jdbc:odbc:");
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
