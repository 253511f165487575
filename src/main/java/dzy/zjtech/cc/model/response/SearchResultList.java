/*
 * Describes one entry of SearchResultData's list by SKU and SPU ids, title, image URL and a double
 * salePrice.
 */
package dzy.zjtech.cc.model.response;

public class SearchResultList {
	private String imgMainUrl;
	/**
	 * A double here, while SearchResultModel keeps salePrice as int, so the two classes do not
	 * swap without conversion.
	 */
	private double salePrice;
	private int skuId;
	private String skuTitle;
	private int spuId;

	public String getImgMainUrl() {
		return imgMainUrl;
	}

	public double getSalePrice() {
		return salePrice;
	}

	public int getSkuId() {
		return skuId;
	}

	public String getSkuTitle() {
		return skuTitle;
	}

	public int getSpuId() {
		return spuId;
	}

	public void setImgMainUrl(String imgMainUrl) {
		this.imgMainUrl = imgMainUrl;
	}

	public void setSalePrice(double salePrice) {
		this.salePrice = salePrice;
	}

	public void setSkuId(int skuId) {
		this.skuId = skuId;
	}

	public void setSkuTitle(String skuTitle) {
		this.skuTitle = skuTitle;
	}

	public void setSpuId(int spuId) {
		this.spuId = spuId;
	}

}
