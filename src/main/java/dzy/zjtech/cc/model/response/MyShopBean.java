/*
 * Pairs a shop record (ItemShopEntityBean) with its product listing (ShopProductListBean); both
 * references are null until set and are returned as stored.
 */
package dzy.zjtech.cc.model.response;

public class MyShopBean {

	private ItemShopEntityBean itemShopEntity;

	private ShopProductListBean productList;
	
	public ItemShopEntityBean getItemShopEntity(){
		return itemShopEntity;
	}

	public ShopProductListBean getProductList(){
		return productList;
	}

	public void setItemShopEntity(ItemShopEntityBean itemShopEntity){
		this.itemShopEntity = itemShopEntity;
	}

	public void setProductList(ShopProductListBean productList){
		this.productList = productList;
	}

}
