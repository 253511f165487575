/*
 * Data holder for one display block. It combines lists (banners, comments, quick links, show
 * cases), single nested objects (hot SKU info, image content, video content) and int counters and
 * flags. Getters return the stored references, not copies, and setters replace them without
 * checks. modeType is kept beside all these parts, but nothing here uses it to pick one. Any part
 * that was never set reads as null.
 */
package dzy.zjtech.cc.model.response;

public class ModeListBean {
	
	private java.util.List<BannerListBean> bannerList;

	private int collectCount;

	/**
	 * Stored apart from commentList, so it can differ from that list's size; for example, a count
	 * of 12 with a list of 3 is kept as is.
	 */
	private int commentCount;

	private java.util.List<CommentList>  commentList;

	private HotSkuInfo hotSkuInfo;

	private ImgContent imgContent;

	private int isCollect;

	private int modeType;

	private int order;

	/**
	 * quickRoot and showCaseList, like the other list fields, are shared references, so a caller
	 * that edits the returned list edits this bean's list.
	 */
	private java.util.List<QuickRootBean> quickRoot;

	private java.util.List<ShowCaseList> showCaseList;

	/**
	 * The field is spelled vidioContent while its type is VideoContent; the getter and setter
	 * follow the field's spelling.
	 */
	private VideoContent vidioContent;
	
	public java.util.List<BannerListBean> getBannerList(){
		return bannerList;
	}

	public int getCollectCount(){
		return collectCount;
	}

	public int getCommentCount(){
		return commentCount;
	}

	public java.util.List<CommentList> getCommentList(){
		return commentList;
	}

	public HotSkuInfo getHotSkuInfo(){
		return hotSkuInfo;
	}

	public ImgContent getImgContent(){
		return imgContent;
	}
	
	public int getIsCollect(){
		return isCollect;
	}

	public int getModeType(){
		return modeType;
	}

	public int getOrder(){
		return order;
	}

	public java.util.List<QuickRootBean> getQuickRoot(){
		return quickRoot;
	}

	public java.util.List<ShowCaseList> getShowCaseList(){
		return showCaseList;
	}

	public VideoContent getVidioContent(){
		return vidioContent;
	}

	public void setBannerList(java.util.List<BannerListBean> bannerList){
		this.bannerList = bannerList;
	}

	public void setCollectCount(int collectCount){
		this.collectCount = collectCount;
	}
	
	public void setCommentCount(int commentCount){
		this.commentCount = commentCount;
	}

	public void setCommentList(java.util.List<CommentList> commentList){
		this.commentList = commentList;
	}

	public void setHotSkuInfo(HotSkuInfo hotSkuInfo){
		this.hotSkuInfo = hotSkuInfo;
	}

	public void setImgContent(ImgContent imgContent){
		this.imgContent = imgContent;
	}

	public void setIsCollect(int isCollect){
		this.isCollect = isCollect;
	}

	public void setModeType(int modeType){
		this.modeType = modeType;
	}

	public void setOrder(int order){
		this.order = order;
	}

	public void setQuickRoot(java.util.List<QuickRootBean> quickRoot){
		this.quickRoot = quickRoot;
	}

	public void setShowCaseList(java.util.List<ShowCaseList> showCaseList){
		this.showCaseList = showCaseList;
	}
	
	public void setVidioContent(VideoContent vidioContent){
		this.vidioContent = vidioContent;
	}

}
