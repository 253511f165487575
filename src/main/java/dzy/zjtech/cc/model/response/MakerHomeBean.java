/*
 * Data holder for a single home-page payload. Its twenty private fields cover the user's own
 * level, team and today's figures, the master's details, and a list of LevelRule entries. Each
 * field has a getter that returns it as stored and a setter that replaces it. No field is derived
 * from another, so nothing here checks that related values agree.
 */
package dzy.zjtech.cc.model.response;

public class MakerHomeBean {

	/**
	 * A String with no parsing; leftDays is a separate field rather than being computed from this
	 * value.
	 */
	private String expireTime;

	/**
	 * 判断点击达人首页是否是第一次
	 */
	private boolean isFirstLogin;

	/**
	 * 有效期剩余天数
	 */
	private int leftDays;

	/**
	 * 当前等级所需要的达人规则
	 */
	private java.util.List<LevelRule> levelRule;

	/**
	 * makerLevel and masterMakerLevel are plain ints; the class does not compare them or look them
	 * up in the levelRule list.
	 */
	private int makerLevel;

	private int masterId;

	private int masterMakerLevel;

	private String masterName;

	private String masterPhoto;

	/**
	 * 师傅所在的团队成员数量
	 */
	private int masterTeamCount;

	/**
	 * Held as a String, so leading zeros and symbols in the number are kept exactly as given.
	 */
	private String masterTel;

	/**
	 * 升级距离下一级所需的人数
	 */
	private int nextLevelNeed;

	private String nickeName;

	private int teamCount;

	/**
	 * The today* money values are Strings, not numbers, so summing or comparing them needs parsing
	 * first; todayOrderCount is the only int among them.
	 */
	private String todayCommisionFee;

	private int todayOrderCount;

	private String todaySaleFee;

	/**
	 * 今日团队售卖金额
	 */
	private String todayTeamFee;

	private int userId;

	private String userPhoto;

	public String getExpireTime() {
		return expireTime;
	}

	public int getLeftDays() {
		return leftDays;
	}

	/**
	 * Returns the list reference itself, not a copy, so changes made through it show up in this
	 * bean; it is null until setLevelRule is called.
	 */
	public java.util.List<LevelRule> getLevelRule() {
		return levelRule;
	}

	public int getMakerLevel() {
		return makerLevel;
	}

	public int getMasterId() {
		return masterId;
	}

	public int getMasterMakerLevel() {
		return masterMakerLevel;
	}

	public String getMasterName() {
		return masterName;
	}

	public String getMasterPhoto() {
		return masterPhoto;
	}

	public int getMasterTeamCount() {
		return masterTeamCount;
	}

	public String getMasterTel() {
		return masterTel;
	}

	public int getNextLevelNeed() {
		return nextLevelNeed;
	}

	public String getNickeName() {
		return nickeName;
	}

	public int getTeamCount() {
		return teamCount;
	}

	public String getTodayCommisionFee() {
		return todayCommisionFee;
	}

	public int getTodayOrderCount() {
		return todayOrderCount;
	}

	public String getTodaySaleFee() {
		return todaySaleFee;
	}

	public String getTodayTeamFee() {
		return todayTeamFee;
	}

	public int getUserId() {
		return userId;
	}

	public String getUserPhoto() {
		return userPhoto;
	}

	/**
	 * The boolean field isFirstLogin is read through isFirstLogin() and written through
	 * setFirstLogin(), the JavaBeans boolean pattern, so its bean property name is firstLogin
	 * rather than isFirstLogin.
	 */
	public boolean isFirstLogin() {
		return isFirstLogin;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	public void setFirstLogin(boolean isFirstLogin) {
		this.isFirstLogin = isFirstLogin;
	}

	public void setLeftDays(int leftDays) {
		this.leftDays = leftDays;
	}

	/**
	 * Stores the given list reference as is; null and an empty list are both accepted.
	 */
	public void setLevelRule(java.util.List<LevelRule> levelRule) {
		this.levelRule = levelRule;
	}

	public void setMakerLevel(int makerLevel) {
		this.makerLevel = makerLevel;
	}

	public void setMasterId(int masterId) {
		this.masterId = masterId;
	}

	public void setMasterMakerLevel(int masterMakerLevel) {
		this.masterMakerLevel = masterMakerLevel;
	}

	public void setMasterName(String masterName) {
		this.masterName = masterName;
	}

	public void setMasterPhoto(String masterPhoto) {
		this.masterPhoto = masterPhoto;
	}

	public void setMasterTeamCount(int masterTeamCount) {
		this.masterTeamCount = masterTeamCount;
	}

	public void setMasterTel(String masterTel) {
		this.masterTel = masterTel;
	}

	public void setNextLevelNeed(int nextLevelNeed) {
		this.nextLevelNeed = nextLevelNeed;
	}

	public void setNickeName(String nickeName) {
		this.nickeName = nickeName;
	}

	public void setTeamCount(int teamCount) {
		this.teamCount = teamCount;
	}

	public void setTodayCommisionFee(String todayCommisionFee) {
		this.todayCommisionFee = todayCommisionFee;
	}

	public void setTodayOrderCount(int todayOrderCount) {
		this.todayOrderCount = todayOrderCount;
	}

	public void setTodaySaleFee(String todaySaleFee) {
		this.todaySaleFee = todaySaleFee;
	}

	public void setTodayTeamFee(String todayTeamFee) {
		this.todayTeamFee = todayTeamFee;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}

}
