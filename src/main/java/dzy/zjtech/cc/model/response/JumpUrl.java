/*
 * Wraps a single Jump value in the jumpUrl field, which is null until set.
 */
package dzy.zjtech.cc.model.response;

public class JumpUrl {

	private Jump jumpUrl;

	public Jump getJumpUrl() {
		return jumpUrl;
	}

	public void setJumpUrl(Jump jumpUrl) {
		this.jumpUrl = jumpUrl;
	}

	 
}
