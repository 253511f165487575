/*
 * Plain data holder for one content record. It has thirteen private fields, each with a getter
 * that returns the field as stored and a setter that overwrites it with no check or conversion. A
 * field whose setter is never called reads back as 0 for ints and null for Strings.
 */
package dzy.zjtech.cc.model.response;

public class ImgContent {
	
	private int contentId;

	private int contentType;

	/**
	 * Kept as a String, so no date parsing or format check happens here; callers that compare or
	 * sort by time must parse it first.
	 */
	private String createTime;

	private int delStatus;

	private String desc;

	/**
	 * isHot, isShow and delStatus are ints, not booleans, so whatever int the setter receives is
	 * stored; nothing here limits them to 0 and 1.
	 */
	private int isHot;

	private int isShow;

	private int likeCount;

	private String mainUrl;

	private int order;

	private String title;

	/**
	 * The field, getVedioUrl and setVedioUrl share the spelling vedioUrl; renaming one without the
	 * others breaks the getter/setter property pairing.
	 */
	private String vedioUrl;

	private int visitCount;
	
	public int getContentId(){
		return contentId;
	}

	public int getContentType(){
		return contentType;
	}

	public String getCreateTime(){
		return createTime;
	}

	public int getDelStatus(){
		return delStatus;
	}

	public String getDesc(){
		return desc;
	}

	public int getIsHot(){
		return isHot;
	}
	
	public int getIsShow(){
		return isShow;
	}
	
	public int getLikeCount(){
		return likeCount;
	}

	public String getMainUrl(){
		return mainUrl;
	}

	public int getOrder(){
		return order;
	}

	public String getTitle(){
		return title;
	}

	public String getVedioUrl(){
		return vedioUrl;
	}

	public int getVisitCount(){
		return visitCount;
	}

	public void setContentId(int contentId){
		this.contentId = contentId;
	}

	public void setContentType(int contentType){
		this.contentType = contentType;
	}

	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}
	
	public void setDelStatus(int delStatus){
		this.delStatus = delStatus;
	}

	public void setDesc(String desc){
		this.desc = desc;
	}

	public void setIsHot(int isHot){
		this.isHot = isHot;
	}

	public void setIsShow(int isShow){
		this.isShow = isShow;
	}

	public void setLikeCount(int likeCount){
		this.likeCount = likeCount;
	}

	public void setMainUrl(String mainUrl){
		this.mainUrl = mainUrl;
	}

	public void setOrder(int order){
		this.order = order;
	}
	
	public void setTitle(String title){
		this.title = title;
	}

	public void setVedioUrl(String vedioUrl){
		this.vedioUrl = vedioUrl;
	}
	
	public void setVisitCount(int visitCount){
		this.visitCount = visitCount;
	}

}
