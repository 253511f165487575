/*
 * Same shape as SearchResultData, with a keyName, a result list and a startNum, but its list holds
 * SearchResultModel entries instead of SearchResultList.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class SearchResultListBean {
	private String keyName;

	private List<SearchResultModel> searchResultList;

	/**
	 * Defaults to 0 when unset.
	 */
	private int startNum;

	public String getKeyName() {
		return keyName;
	}

	public List<SearchResultModel> getSearchResultList() {
		return searchResultList;
	}

	public int getStartNum() {
		return startNum;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public void setSearchResultList(List<SearchResultModel> searchResultList) {
		this.searchResultList = searchResultList;
	}

	public void setStartNum(int startNum) {
		this.startNum = startNum;
	}
}
