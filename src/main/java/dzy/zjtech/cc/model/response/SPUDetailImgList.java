/*
 * Holds a list of SPUDetailImg; the field has package access, and the getter returns the stored
 * list itself.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class SPUDetailImgList {
	
	List<SPUDetailImg> spuDetailImgList;

	public List<SPUDetailImg> getSpuDetailImgList() {
		return spuDetailImgList;
	}

	public void setSpuDetailImgList(List<SPUDetailImg> spuDetailImgList) {
		this.spuDetailImgList = spuDetailImgList;
	}

}
