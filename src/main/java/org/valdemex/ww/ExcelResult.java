/*
 * A WebWork Result that sends a JXL workbook to the browser as an .xls download. It takes the
 * workbook from its setter or, failing that, from "workbook" on the value stack. It sets the
 * content type and attachment headers, writes and closes the workbook, then flushes and closes the
 * response stream.
 */
package org.valdemex.ww;

import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.xwork.ActionInvocation;
import com.opensymphony.xwork.Result;

import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

import jxl.write.WritableWorkbook;

public class ExcelResult implements Result {
	private static final long serialVersionUID = 1L;
	private WritableWorkbook workbook;

	private String filename;
	private String contenttype;

	public void setWorkbook(WritableWorkbook workbook) {
		this.workbook = workbook;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setContenttype(String contenttype) {
		this.contenttype = contenttype;
	}

	public void execute(ActionInvocation invocation) throws Exception {
		if (contenttype == null)
			contenttype = "application/ms-excel";
		if (workbook == null)// 如果workbook未从外部注入,就在栈上取.
			workbook = (WritableWorkbook) invocation.getStack().findValue(
					"workbook");

		// Headers are set before anything is written, because they cannot change once body bytes
		// are sent.
		HttpServletResponse response = ServletActionContext.getResponse();
		response.setContentType(contenttype);
		// A null filename produces "null.xls".
		response.setHeader("Content-Disposition", "attachment;Filename="+ filename + ".xls");
		OutputStream os = ServletActionContext.getResponse().getOutputStream();
		
		// write() sends the workbook to the output it was created with; this method does not
		// connect it to os.
		workbook.write();
		workbook.close();

		os.flush();
		os.close();

		// Clearing the field makes the next execution look the workbook up on the stack again
		// instead of reusing a closed one.
		workbook = null;
	}
}
