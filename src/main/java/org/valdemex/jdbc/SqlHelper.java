package org.valdemex.jdbc;

import org.valdemex.vo.PageVO;

/**
 * Builds SQL text for one table or query. SqlUtil creates a new instance for every call through
 * Class.newInstance, so implementations need an accessible no-argument constructor and should not
 * depend on state kept between calls.
 */
public interface SqlHelper {
	/**
	 * 取得SQL描述字符串.
	 * 	如: select * from XXXXX ...
	 * @return
	 */
	String getSqlString();
	
	/**
	 * 取得排序描述字符串.
	 * @return
	 */
    public String getOrderBy();
	
	/**
	 * 取得一般SQL描述字符串.
	 * 	如: insert into XXXXX xxx,xxx,xxx,xxx,xxx,xxx)
	 * @param fields
	 * @return
	 */
	String getInsertSql(String fields);
	
	/**
	 * 取得一般SQL描述字符串.
	 * 	如: update XXXXX set xxx = ?,xxx = ?,xxx = ?,xxx = ?,xxx where xxx = ? and xxx = ?
	 * @param conditionSql
	 * @param updateFields
	 * @param fields
	 * @return
	 */
	String getUpdateSql(String conditionSql, String updateFields, String fields);
	
	/**
	 * 取得一般SQL where 条件描述字符串.
	 * 	如: where xxx = ? and xxx = ? order by xxx
	 * @param obj
	 * @return
	 */
	String getSqlCondition(Object obj);
	
	/**
	 * 取得统计数量的SQL描述字符串.
	 * 	如: select count(*) as amount from XXXXX ...
	 * @return
	 */
	String getSql4Amount(Object obj);
	
	/**
	 * 取得删除(清空指定条件)的SQL描述字符串.
	 * 	如: delete from XXXXX ...
	 * @param obj
	 * @return
	 */
	String getSql4Delete(Object obj);
	
	/**
	 * 取得指定页号的SQL描述字符串.
	 * 	如: select * from(select b.*, ROWNUM rn from (select ....order by XXX) b WHERE ROWNUM <= 20) WHERE rn >= 0
	 * @param obj
	 * @param pageVo
	 * @param fields
	 * @return
	 */
	String getSql4Pages(Object obj, PageVO pageVo, String fields);
	
	/**
	 * 取得符合条件对象的所有SQL描述字符串.
	 * 	如: select * from XXXXX ...
	 * @param obj
	 * @param fields
	 * @return
	 */
	String getSql4All(Object obj, String fields);
}
