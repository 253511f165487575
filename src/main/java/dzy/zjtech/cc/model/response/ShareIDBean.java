/*
 * Holds four int ids, contentId, shareId, spuId and spuShareId, each stored and returned unchanged
 * and 0 when never set.
 */
package dzy.zjtech.cc.model.response;

public class ShareIDBean {
	private int contentId;
	private int shareId;
	private int spuId;
	private int spuShareId;

	public int getContentId() {
		return contentId;
	}

	public int getShareId() {
		return shareId;
	}

	public int getSpuId() {
		return spuId;
	}

	public int getSpuShareId() {
		return spuShareId;
	}

	public void setContentId(int contentId) {
		this.contentId = contentId;
	}

	public void setShareId(int shareId) {
		this.shareId = shareId;
	}

	public void setSpuId(int spuId) {
		this.spuId = spuId;
	}

	public void setSpuShareId(int spuShareId) {
		this.spuShareId = spuShareId;
	}
}
