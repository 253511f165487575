/*
 * Wraps one detail image string with a getter and setter; null until set.
 */
package dzy.zjtech.cc.model.response;

public class SPUDetailImg {
	
	private String detailImage;

	public String getDetailImage() {
		return detailImage;
	}

	public void setDetailImage(String detailImage) {
		this.detailImage = detailImage;
	}
	
	

}
