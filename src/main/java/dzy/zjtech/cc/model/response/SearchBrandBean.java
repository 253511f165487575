/*
 * Holds a brandlist of BrandBean entries; the getter returns the stored list, which is null until
 * set.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class SearchBrandBean {
	private List<BrandBean> brandlist;

	public List<BrandBean> getBrandlist() {
		return brandlist;
	}

	public void setBrandlist(List<BrandBean> brandlist) {
		this.brandlist = brandlist;
	}

}
