/*
 * A WebWork action base that holds the feedback a result page reads: a message, a redirect target,
 * a print URI and a status. The sendMessage overloads set the message and redirect together, and
 * the three-argument form also sets the print URI.
 */
package org.valdemex.ww;

public class BasicAction extends BasicActionSupport{
	
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * 发送给页面的消息
	 */
	public String showMessage;
	public Integer status;
	/**
	 * The redirect and print URI start as empty strings, so their getters return "" rather than
	 * null until set; showMessage and status start null.
	 */
	public String redirect = "";
	public String printUri = "";
	/**
	 * This field is separate from the inherited getThisUri, which derives its value from the
	 * current request instead.
	 */
	public String thisUri = "index.html";
	
	public BasicAction(){

	}
	
	public void sendMessage(String message,String uri){
		setShowMessage(message);
		setRedirect(uri);
	}
	
	public void sendMessage(String message,String uri,String printUri){
		setShowMessage(message);
		setRedirect(uri);
		setPrintUri(printUri);
	}
	
	public String getShowMessage() {
		return showMessage;
	}

	public void setShowMessage(String showMessage) {
		this.showMessage = showMessage;
	}

	public String getRedirect() {
		return redirect;
	}

	public void setRedirect(String redirect) {
		this.redirect = redirect;
	}

	public String getPrintUri() {
		return printUri;
	}

	public void setPrintUri(String printUri) {
		this.printUri = printUri;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

}
