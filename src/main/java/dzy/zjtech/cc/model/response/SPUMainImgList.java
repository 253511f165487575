/*
 * Holds a list of SpuMainImg; the field has package access, and the getter returns the stored
 * list.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class SPUMainImgList {

	List<SpuMainImg> spuMainImgList;

	public List<SpuMainImg> getSpuMainImgList() {
		return spuMainImgList;
	}

	public void setSpuMainImgList(List<SpuMainImg> spuMainImgList) {
		this.spuMainImgList = spuMainImgList;
	}

}
