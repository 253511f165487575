/*
 * Summarises one SPU for the shop preview list, with prices and reward as float, sale count and
 * SPU id as int, and title, slogan and image URL as text. Fields are only stored and returned.
 * SearchResultList keeps its price as double and SearchResultModel as int, so prices moving
 * between these classes need conversion.
 */
package dzy.zjtech.cc.model.response;

public class PreSpuList {
	private String imgMailUrl; //商品图片
	/**
	 * Float keeps about seven significant digits, so large prices can lose cents.
	 */
	private float markedPrice; //原价
	private float reward;  //返利
	private int  saleCount; //销量
	private float salePrice; //售价
	private String slogan; //标语
	private int  spuId; //商品  id
	private String title;  //spu标题
	
	

	public String getImgMailUrl() {
		return imgMailUrl;
	}
	public float getMarkedPrice() {
		return markedPrice;
	}
	public float getReward() {
		return reward;
	}
	public int getSaleCount() {
		return saleCount;
	}
	public float getSalePrice() {
		return salePrice;
	}
	public String getSlogan() {
		return slogan;
	}
	public int getSpuId() {
		return spuId;
	}
	public String getTitle() {
		return title;
	}
	public void setImgMailUrl(String imgMailUrl) {
		this.imgMailUrl = imgMailUrl;
	}
	public void setMarkedPrice(float markedPrice) {
		this.markedPrice = markedPrice;
	}
	public void setReward(float reward) {
		this.reward = reward;
	}
	public void setSaleCount(int saleCount) {
		this.saleCount = saleCount;
	}
	public void setSalePrice(float salePrice) {
		this.salePrice = salePrice;
	}
	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}
	public void setSpuId(int spuId) {
		this.spuId = spuId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
