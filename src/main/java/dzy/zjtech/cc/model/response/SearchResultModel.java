/*
 * One search result with goods, SKU and SPU ids, a title, an image URL and three int values: nums,
 * salePrice and score. Every field is stored and returned unchanged and stays 0 or null until set.
 */
package dzy.zjtech.cc.model.response;

public class SearchResultModel {
	private int goodsId;
	private String imgMainUrl;
	private int nums;
	/**
	 * An int price, so fractions are lost: a value such as 12.5 cast with (int) becomes 12.
	 */
	private int salePrice;
	private int score;
	private int skuId;
	private String skuTitle;
	private int spuId;
	public int getGoodsId() {
		return goodsId;
	}
	public String getImgMainUrl() {
		return imgMainUrl;
	}
	public int getNums() {
		return nums;
	}
	public int getSalePrice() {
		return salePrice;
	}
	public int getScore() {
		return score;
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
	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}
	public void setImgMainUrl(String imgMainUrl) {
		this.imgMainUrl = imgMainUrl;
	}
	public void setNums(int nums) {
		this.nums = nums;
	}
	public void setSalePrice(int salePrice) {
		this.salePrice = salePrice;
	}
	public void setScore(int score) {
		this.score = score;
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
