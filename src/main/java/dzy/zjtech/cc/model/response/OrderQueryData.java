/*
 * Carries the priced result of an order query: coupon lists, a per-type coupon holder, SPU entries
 * held as Gson JsonObject values, and total and group prices. Fields are only stored and returned;
 * nothing here derives totalSkuPrice or groupPrice from the other fields, so they can disagree if
 * set separately.
 */
package dzy.zjtech.cc.model.response;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class OrderQueryData {
	private List<BigorderCouponList> bigorderCouponList;
	private double groupPrice;
	/**
	 * Int flag that defaults to 0 when unset.
	 */
	private int isEntrance;
	private SkutypeCouponMap skutypeCouponMap;
	/**
	 * Values keep the Gson type JsonObject untouched, so they stay unconverted until a caller reads them.
	 */
	private Map<String , JsonObject> spuMap;
	private double totalSkuPrice;
	private String uuid;

	
	public List<BigorderCouponList> getBigorderCouponList() {
		return bigorderCouponList;
	}

	public double getGroupPrice() {
		return groupPrice;
	}

	public int getIsEntrance() {
		return isEntrance;
	}

	public SkutypeCouponMap getSkutypeCouponMap() {
		return skutypeCouponMap;
	}

	/**
	 * Returns the live map, so changing a JsonObject read from it alters this object's data.
	 */
	public Map<String, JsonObject> getSpuMap() {
		return spuMap;
	}

	public double getTotalSkuPrice() {
		return totalSkuPrice;
	}

	public String getUuid() {
		return uuid;
	}

	public void setBigorderCouponList(List<BigorderCouponList> bigorderCouponList) {
		this.bigorderCouponList = bigorderCouponList;
	}

	public void setGroupPrice(double groupPrice) {
		this.groupPrice = groupPrice;
	}

	public void setIsEntrance(int isEntrance) {
		this.isEntrance = isEntrance;
	}

	public void setSkutypeCouponMap(SkutypeCouponMap skutypeCouponMap) {
		this.skutypeCouponMap = skutypeCouponMap;
	}

	public void setSpuMap(Map<String, JsonObject> spuMap) {
		this.spuMap = spuMap;
	}

	public void setTotalSkuPrice(double totalSkuPrice) {
		this.totalSkuPrice = totalSkuPrice;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

}
