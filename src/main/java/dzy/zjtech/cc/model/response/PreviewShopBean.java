/*
 * Bundles a shop preview: one PreItemShopEntity, its list of PreSpuList entries, and an int
 * startNum.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class PreviewShopBean {

	private PreItemShopEntity itemShopEntity;
	private List<PreSpuList> spuList;
	/**
	 * Stays 0 when unset; nothing here ties it to the size of spuList.
	 */
	private int startNum;

	public PreItemShopEntity getItemShopEntity() {
		return itemShopEntity;
	}

	public List<PreSpuList> getSpuList() {
		return spuList;
	}

	public int getStartNum() {
		return startNum;
	}

	public void setItemShopEntity(PreItemShopEntity itemShopEntity) {
		this.itemShopEntity = itemShopEntity;
	}

	public void setSpuList(List<PreSpuList> spuList) {
		this.spuList = spuList;
	}

	public void setStartNum(int startNum) {
		this.startNum = startNum;
	}

}
