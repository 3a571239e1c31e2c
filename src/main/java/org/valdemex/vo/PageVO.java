/*
 * Page number and page size, starting at page 1 with 20 rows, carried to whatever builds the paged
 * SQL.
 */
package org.valdemex.vo;

import java.io.Serializable;

/**
 * 生成分页SQL所需的分页参数
 */
public class PageVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int currentPage = 1;
	private int pageSize = 20;

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
