/*
 * Paging state whose page count and current page agree with each other only after buildPageNext
 * has run.
 */
package org.valdemex.vo;

import java.io.Serializable;

/**
 * 分页信息: 当前页、总页数、总记录数、每页记录数
 */
public class PageNext implements Serializable {

	private static final long serialVersionUID = 1L;

	private int currentPage = 1;
	private int totlePage = 1;
	private int totleRecord = 0;
	private int pageSize = 20;

	/**
	 * 按总记录数和每页记录数计算总页数(至少1页)，并把当前页限制在1到总页数之间
	 */
	public void buildPageNext() {
		// Ceiling division: 43 records at 20 per page give (43+19)/20 = 3 pages. Zero records give
		// 0 pages, which is raised to 1 below.
		totlePage = (totleRecord + pageSize - 1) / pageSize;
		if (totlePage < 1) {
			totlePage = 1;
		}
		if (currentPage > totlePage) {
			currentPage = totlePage;
		}
		if (currentPage < 1) {
			currentPage = 1;
		}
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getTotlePage() {
		return totlePage;
	}

	public int getTotleRecord() {
		return totleRecord;
	}

	public void setTotleRecord(int totleRecord) {
		this.totleRecord = totleRecord;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
