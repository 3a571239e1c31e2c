/*
 * Collects form parameters keyed by name and copies them into an array for posting. A later pair
 * with an existing name updates the stored pair's value instead of adding a second entry. Call
 * nameValuePairstoData after the last add, because getData returns the array from the latest copy
 * only.
 */
package org.valdemex.comn;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.httpclient.NameValuePair;

/**
 * 数组处理工具
 */
public class NameValuePairUtil {
	private List<NameValuePair> nameValuePairs;
	private NameValuePair[] data;

	public List<NameValuePair> getNameValuePairs() {
		return nameValuePairs;
	}

	public void setNameValuePairs(List<NameValuePair> nameValuePairs) {
		this.nameValuePairs = nameValuePairs;
	}

	public void addtoNameValuePairs(NameValuePair nameValuePair) {
		if (getNameValuePairs() == null) {
			this.setNameValuePairs(new ArrayList<NameValuePair>());
		}
		if (!existNameValuePair(nameValuePair)) {
			getNameValuePairs().add(nameValuePair);
		}
	}

	/**
	 * Returns true when a pair with the same name is already stored, and as a side effect copies
	 * the new value into that stored pair.
	 */
	public boolean existNameValuePair(NameValuePair nameValuePair) {
		for (int i = 0; i < getNameValuePairs().size(); i++) {
			if (getNameValuePairs().get(i).getName().equals(nameValuePair.getName())) {
				getNameValuePairs().get(i).setValue(nameValuePair.getValue());
				return true;
			}
		}
		return false;
	}

	public void nameValuePairstoData() {
		int length = getNameValuePairs().size();
		data = new NameValuePair[length];
		for(int i=0;i<length;i++) {
			data[i] = getNameValuePairs().get(i);
		}
	}

	public NameValuePair[] getData() {
		return data;
	}

	public void setData(NameValuePair[] data) {
		this.data = data;
	}
}
