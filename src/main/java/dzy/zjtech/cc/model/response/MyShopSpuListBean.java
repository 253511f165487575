/*
 * Data holder for one product entry with nine fields and plain getter and setter pairs that store
 * values unchanged.
 */
package dzy.zjtech.cc.model.response;

public class MyShopSpuListBean {

	/**
	 * A String holding whatever the setter was given; no format is checked.
	 */
	private String imgMailUrl;

	/**
	 * Starts at 1 instead of the int default 0, so an object whose setter is never called reports
	 * 1.
	 */
	private int isAttention = 1;

	/**
	 * Prices and reward are floats, so a value like 0.1 is stored only approximately, and summing
	 * many of them can drift by small amounts.
	 */
	private float markedPrice;

	private float reward;

	private int saleCount;

	private float salePrice;

	private String slogan;

	private int spuId;

	private String title;
	
	public String getImgMailUrl(){
		return imgMailUrl;
	}

	public int getIsAttention(){
		return isAttention;
	}

	public float getMarkedPrice(){
		return markedPrice;
	}

	public float getReward(){
		return reward;
	}
	
	public int getSaleCount(){
		return saleCount;
	}

	public float getSalePrice(){
		return salePrice;
	}

	public String getSlogan(){
		return slogan;
	}

	public int getSpuId(){
		return spuId;
	}

	public String getTitle(){
		return title;
	}

	public void setImgMailUrl(String imgMailUrl){
		this.imgMailUrl = imgMailUrl;
	}

	public void setIsAttention(int isAttention){
		this.isAttention = isAttention;
	}

	public void setMarkedPrice(float markedPrice){
		this.markedPrice = markedPrice;
	}

	public void setReward(float reward){
		this.reward = reward;
	}

	public void setSaleCount(int saleCount){
		this.saleCount = saleCount;
	}

	public void setSalePrice(float salePrice){
		this.salePrice = salePrice;
	}

	public void setSlogan(String slogan){
		this.slogan = slogan;
	}

	public void setSpuId(int spuId){
		this.spuId = spuId;
	}

	public void setTitle(String title){
		this.title = title;
	}

}
