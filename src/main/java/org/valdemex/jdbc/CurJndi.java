/*
 * Picks a JNDI data source name from a fixed table by index. The index is set directly or found by
 * matching a name.
 */
package org.valdemex.jdbc;

/**
 * 数据源JNDI名字管理类
 */
public class CurJndi {
	public CurJndi(){
		this.setCurIndex(0);
	}
	public CurJndi(int index){
		this.setCurIndex(index);
	}
	public CurJndi(String dsnName){
		this.setCurIndex(0);
		
		this.setCurIndex(dsnName);
	}
	
	// 下标7、17分别与下标6、16指向同一数据源
	private String[] jdbc = {
			"jdbc/gdb0", "jdbc/gdb1", "jdbc/gdb2", "jdbc/gdb3",
			"jdbc/gdb4", "jdbc/gdb5", "jdbc/gdb6", 
			"jdbc/gdb6",
			"jdbc/gdb8", "jdbc/gdb9", "jdbc/db10", "jdbc/db11",
			"jdbc/db12", "jdbc/db13", "jdbc/db14", "jdbc/db15",
			"jdbc/db16", "jdbc/db16",
			"jdbc/db18", "jdbc/db19"
			};	
	private int curIndex;
	
	public int getCurIndex() {
		return this.curIndex;
	}
	/**
	 * Not range-checked: an index outside 0 to 19 throws only when getCurJndi reads the table.
	 */
	public void setCurIndex(int curIndex) {
		this.curIndex = curIndex;
	}
	public String getCurJndi(){
		return this.jdbc[this.curIndex];
	}
	public String getCurJndi(int i){
		return this.jdbc[i];
	}
	/**
	 * The loop has no break, so the last match wins and "jdbc/gdb6" gives 7. An unknown name
	 * leaves the index at 0, which the constructor sets first.
	 */
	private void setCurIndex(String dsnName){
		for(int i = 0; i < this.jdbc.length; i++){
			if(this.jdbc[i].trim().equals(dsnName.trim())){
				this.setCurIndex(i);
			}
		}
	}
	
}
