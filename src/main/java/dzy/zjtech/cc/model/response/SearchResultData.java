/*
 * Holds search output: a keyName string, a list of SearchResultList entries and an int startNum,
 * each set and read as given.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class SearchResultData {
	private String keyName;
	private List<SearchResultList> searchResultList;
	/**
	 * Defaults to 0 when unset.
	 */
	private int startNum;

	public String getKeyName() {
		return keyName;
	}

	public List<SearchResultList> getSearchResultList() {
		return searchResultList;
	}

	public int getStartNum() {
		return startNum;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public void setSearchResultList(List<SearchResultList> searchResultList) {
		this.searchResultList = searchResultList;
	}

	public void setStartNum(int startNum) {
		this.startNum = startNum;
	}

}
