/*
 * Runs raw SQL strings through the shared connection from DbConnUtil. It covers insert, update and
 * delete statements, a query that hands back the open ResultSet, single-value reads for counts and
 * sums, and stored procedure calls. Each method catches SQLException only to rethrow it unchanged.
 * The aggregate readers read the first row only and need the query to return at least one row.
 */
package org.valdemex.dao;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.valdemex.jdbc.DbConnUtil;

public class BasicDAO {
	/**
	 * 添加
	 * @param sql
	 * @throws SQLException
	 */
	public void insert(String sql) throws SQLException {
       try{
    	   DbConnUtil.getDbconn().getPreparedStatement(sql).execute();
       }catch(SQLException e){
    	   throw e;
       }
	}

	/**
	 * 更新
	 * @param sql
	 * @throws SQLException
	 */
	public void update(String sql) throws SQLException {
       try{
    	   DbConnUtil.getDbconn().getPreparedStatement(sql).execute();
       }catch(SQLException e){
    	   throw e;
       }
	}

	/**
	 * 删除
	 * @param sql
	 * @throws SQLException
	 */
	public void delete(String sql) throws SQLException {
       try{
    	   DbConnUtil.getDbconn().getPreparedStatement(sql).execute();
       }catch(SQLException e){
    	   throw e;
       }
	}

	/**
	 * 查询
	 * @param sql
	 * @return ResultSet
	 * @throws SQLException
	 */
	public ResultSet query(String sql) throws SQLException {
       try{
    	   // The ResultSet is returned open, and closing it is left to the caller.
    	   return DbConnUtil.getDbconn().getPreparedStatement(sql).executeQuery();
       }catch(SQLException e){
    	   throw e;
       }
	}

	/**
	 * 统计总数
	 * @param sql
	 * @return int
	 * @throws SQLException
	 */
	public int amount(String sql) throws SQLException {
       int amount = 0;
       ResultSet rs;
       try{
    	   rs = DbConnUtil.getDbconn().getPreparedStatement(sql).executeQuery();
		   // The SQL must alias its result column as amount. If the query returns no row, next()
		   // is false and reading the column throws SQLException.
		   rs.next();
		   amount = rs.getInt("amount");
		   rs.close();
		   return amount;
       }catch(SQLException e){
    	   throw e;
       }
	}

	/**
	 * 返回指定列的数据总计
	 * @param sql
	 * @return
	 * @throws SQLException
	 */
	public float sum(String sql) throws SQLException {
       float amount = 0;
       ResultSet rs;
       try{
    	   rs = DbConnUtil.getDbconn().getPreparedStatement(sql).executeQuery();
		   rs.next();
		   // Same contract as amount, but the aliased amount column is read as a float.
		   amount = rs.getFloat("amount");
		   rs.close();
		   return amount;
       }catch(SQLException e){
    	   throw e;
       }
	}

	/**
	 * 查询记录数
	 * @param sql
	 * @param field
	 * @return int
	 * @throws SQLException
	 */
	public int count(String sql, String field) throws SQLException {
       int amount = 0;
       ResultSet rs;
       try{
    	   rs = DbConnUtil.getDbconn().getPreparedStatement(sql).executeQuery();
		   rs.next();
		   // Unlike amount, the column label to read is supplied by the caller.
		   amount = rs.getInt(field);
		   rs.close();
		   return amount;
       }catch(SQLException e){
    	   throw e;
       }
	}

	/**
	 * 调用存储过程
	 * @param proc
	 * @throws SQLException
	 */
	public void callProc(String proc) throws SQLException {
       try{
    	   // The callable statement is built first and then fetched back through getCurrentCstmt,
    	   // so the two calls must stay in this order on the same connection.
    	   DbConnUtil.getDbconn().buildCallableStatement(proc);
    	   DbConnUtil.getDbconn().getCurrentCstmt().execute();
       }catch(SQLException e){
    	   throw e;
       }
	}
}
