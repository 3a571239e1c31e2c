/*
 * A serializable base value object that gives each instance its own empty PageNext to carry paging
 * state.
 */
package org.valdemex.vo;

import java.io.Serializable;

public class BasicVO implements Serializable {
	
	private static final long serialVersionUID = 1L;

	PageNext pageNext = new PageNext();

	
	public PageNext getPageNext() {
		return pageNext;
	}

	public void setPageNext(PageNext pageNext) {
		this.pageNext = pageNext;
	}
}
