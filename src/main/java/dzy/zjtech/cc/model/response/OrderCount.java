/*
 * Holds three order counts and a userId, all as Strings, with plain getters and setters.
 */
package dzy.zjtech.cc.model.response;

public class OrderCount {

	/**
	 * The counts are Strings, so a caller must parse them before doing arithmetic; for example,
	 * Integer.parseInt("3") gives 3, while null or non-numeric text throws NumberFormatException.
	 */
	private String notPayCount;

	private String notReceivingCount;

	private String notSendCount;

	private String userId;
	
	public String getNotPayCount(){
		return notPayCount;
	}

	public String getNotReceivingCount(){
		return notReceivingCount;
	}

	public String getNotSendCount(){
		return notSendCount;
	}

	public String getUserId(){
		return userId;
	}

	public void setNotPayCount(String notPayCount){
		this.notPayCount = notPayCount;
	}

	public void setNotReceivingCount(String notReceivingCount){
		this.notReceivingCount = notReceivingCount;
	}

	public void setNotSendCount(String notSendCount){
		this.notSendCount = notSendCount;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

}
