/*
 * Holds one line of an order commit: num, shareId, skuId, skuType and spuId, all ints that default
 * to 0.
 */
package dzy.zjtech.cc.model.response;

public class OrderCommitSkuList {

	/**
	 * Not range-checked, so a zero or negative quantity is stored as given.
	 */
	private int num;

	private int shareId;

	private int skuId;

	private int skuType;

	private int spuId;
	
	public int getNum(){
		return num;
	}

	public int getShareId(){
		return shareId;
	}

	public int getSkuId(){
		return skuId;
	}

	public int getSkuType(){
		return skuType;
	}

	public int getSpuId(){
		return spuId;
	}

	public void setNum(int num){
		this.num = num;
	}

	public void setShareId(int shareId){
		this.shareId = shareId;
	}

	public void setSkuId(int skuId){
		this.skuId = skuId;
	}

	public void setSkuType(int skuType){
		this.skuType = skuType;
	}

	public void setSpuId(int spuId){
		this.spuId = spuId;
	}

}
