/*
 * Contract for data access objects built by DAOFactory. It has raw-SQL execute and aggregate
 * methods with the same signatures as BasicDAO's, plus object-based insert, update, load and list
 * query.
 */
package org.valdemex.dao;

import java.sql.SQLException;
import java.util.List;

public interface GenericDAO {
  // 执行操作
  public void insert(String sql) throws SQLException;
  public void update(String sql) throws SQLException;
  public void delete(String sql) throws SQLException;
  public int amount(String sql) throws SQLException;
  public float sum(String sql) throws SQLException;
  public int count(String sql, String field) throws SQLException;

  // 添加数据
  public void insert(Object dataObject) throws SQLException;
  // 修改数据
  public void update(Object dataObject) throws SQLException;
  // 单个加载(主要为重新加载)
  public Object load(String str1, String str2) throws SQLException;
  // 单个加载(主要为重新加载)
  public Object load(Object dataObject) throws SQLException;
  // 查询数据
  public List<?> query(String strCondition, String str) throws SQLException;
}
