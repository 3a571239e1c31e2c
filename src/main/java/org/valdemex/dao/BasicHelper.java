/*
 * Implements SqlHelper with every SQL builder returning null, so subclasses override only the
 * statements they need.
 */
package org.valdemex.dao;

import org.valdemex.jdbc.SqlHelper;
import org.valdemex.vo.PageVO;

public class BasicHelper implements SqlHelper {
	@Override
	public String getSqlString() {
		return null;
	}

	@Override
	public String getOrderBy() {
		return null;
	}

	@Override
	public String getInsertSql(String fields) {
		return null;
	}

	@Override
	public String getUpdateSql(String fields,String key,String keyValue) {
		return null;
	}

	@Override
	public String getSqlCondition(Object object) {
		return null;
	}

	public String getSqlCondition1(Object object) {
		return null;
	}

    @Override
    public String getSql4Amount(Object object) {
		return null;
	}

    @Override
    public String getSql4Delete(Object object) {
		return null;
	}

    @Override
    public String getSql4All(Object object, String fields) {
		return null;
	}

    @Override
    public String getSql4Pages(Object object, PageVO pageVO, String fields ) {
		return null;
	}
}
