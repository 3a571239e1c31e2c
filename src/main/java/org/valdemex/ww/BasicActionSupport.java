/*
 * A base class for WebWork actions that supplies permission hooks and request helpers. By default
 * beforePermission does nothing and hasPermission returns PERMISSION. Each action gets its own
 * PageNext, PageVO and HttpStream, replaceable through setters. getThisUri, getServPath,
 * getSessionObj and the stream and address helpers read the current request, response or session
 * through ActionContext or ServletActionContext, so they only work while a request is being
 * handled.
 */
package org.valdemex.ww;

import com.opensymphony.webwork.ServletActionContext;
import com.opensymphony.xwork.ActionContext;
import com.opensymphony.xwork.ActionSupport;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;

import org.valdemex.http.HttpStream;
import org.valdemex.vo.PageNext;
import org.valdemex.vo.PageVO;
import org.valdemex.ww.security.PermissionService;

public class BasicActionSupport extends ActionSupport implements PermissionService {

	private static final long serialVersionUID = 1L;

	public static final String INITIALIZES  = "initializes";
	public static final String NOPERMISSION = "nopermission";
	public static final String PERMISSION 	= "permission";
	public static final String NOLOGGEDIN   = "nologgedin";
	public static final String HTTPCLIENT   = "httpclient";

	private PageNext pageNext = new PageNext();
	private PageVO pageVO = new PageVO();
	
	public PageVO getPageVO() {
		return pageVO;
	}

	public void setPageVO(PageVO pageVO) {
		this.pageVO = pageVO;
	}

	private HttpStream httpStream = new HttpStream();
	
	/**
	 * 判断权限之前要做的操作
	 */
	public void beforePermission(){
		
	}
	
	/**
	 * 判断权限
	 */
	public String hasPermission(){
		// Grants permission to every action unless a subclass overrides this method.
		return PERMISSION;
	}
	
	/**
	 * @return this uri
	 */
	public String getThisUri(){
		HttpServletRequest request = (HttpServletRequest)ActionContext.getContext().get(ServletActionContext.HTTP_REQUEST);
		String uri = "";
		// Takes the last path segment, so "/app/user/list.action" gives "list.action". split drops
		// trailing empty strings, so "/app/user/" gives "user".
		String[] uris = request.getRequestURI().split("/");
		// For "/", split returns an empty array, so the method then returns "".
		if(uris.length > 0){
			uri = uris[uris.length - 1];
		}
		return uri;
	}
	
	/**
	 * @return get servlet path
	 */
	public String getServPath(){
		HttpServletRequest request = (HttpServletRequest)ActionContext.getContext().get(ServletActionContext.HTTP_REQUEST);
		// Maps the request URI to a real file path, takes its parent directory and lowercases it
		// before the cuts below.
		String servPath = new File(request.getSession().getServletContext().getRealPath(request.getRequestURI())).getParent().toLowerCase();
		
		// Only backslash separators are matched. The text is cut at the last "\bpm", so
		// "c:\web\app\bpm\form" becomes "c:\web\app". The later cuts for "\oa" and "\gnpdm" each
		// apply to what is left.
		int index = servPath.lastIndexOf("\\bpm");
		
		if(index != -1){
			servPath = servPath.substring(0,index);
		}
		
		index = servPath.lastIndexOf("\\oa");
		
		if(index != -1){
			servPath = servPath.substring(0,index);
		}
		
		index = servPath.lastIndexOf("\\gnpdm");
		
		if(index != -1){
			servPath = servPath.substring(0,index);
		}
		
		return servPath;
	}
	
	
	
	
	public String getRemoteIpaddress(){
		return ServletActionContext.getRequest().getRemoteAddr();
	}
	
	public OutputStream getOutputStream() throws IOException{
		return ServletActionContext.getResponse().getOutputStream();
	}
	
	public InputStream getInputStream() throws IOException{
		return ServletActionContext.getRequest().getInputStream();
	}

	public PageNext getPageNext() {
		return pageNext;
	}

	public void setPageNext(PageNext pageNext) {
		this.pageNext = pageNext;
	}

	public HttpStream getHttpStream() {
		return httpStream;
	}

	public void setHttpStream(HttpStream httpStream) {
		this.httpStream = httpStream;
	}
	
	public Object getSessionObj(final String key){
		// Returns null when the key is absent from the session map.
		return ActionContext.getContext().getSession().get(key);
	}
}
