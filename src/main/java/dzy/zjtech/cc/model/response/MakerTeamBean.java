/*
 * Data holder for team statistics. It has eleven private fields, each with a getter and setter
 * that store and return values unchanged. Counts are ints and money figures are Strings, so the
 * class does no arithmetic. Monthly and daily values are separate fields, and nothing ties one to
 * the other.
 */
package dzy.zjtech.cc.model.response;

public class MakerTeamBean {

	/**
	 * fansCount and monthlyNewFans are stored independently; nothing checks that the monthly
	 * figure stays at or below the total.
	 */
	private int fansCount;

	private int makerLevel;

	private String masterName;

	private int monthlyNewFans;

	/**
	 * 本月团队佣金
	 */
	private String monthlyTeamCommision;

	/**
	 * 本月新增团队成员
	 */
	private int monthlyTeamNewMember;

	/**
	 * 本月团队销售金额
	 */
	private String monthlyTeamSellMoney;

	/**
	 * Stored as given and not derived from monthlyTeamNewMember or fansCount.
	 */
	private int teamCount;

	/**
	 * 当日团队佣金
	 */
	private String todayTeamCommision;

	/**
	 * 当日团队售卖金额
	 */
	private String todayTeamSellMoney;

	/**
	 * userName and masterName are plain Strings, null until their setters run.
	 */
	private String userName;
	
	public int getFansCount(){
		return fansCount;
	}

	public int getMakerLevel(){
		return makerLevel;
	}

	public String getMasterName(){
		return masterName;
	}

	public int getMonthlyNewFans(){
		return monthlyNewFans;
	}

	public String getMonthlyTeamCommision(){
		return monthlyTeamCommision;
	}

	public int getMonthlyTeamNewMember(){
		return monthlyTeamNewMember;
	}

	public String getMonthlyTeamSellMoney(){
		return monthlyTeamSellMoney;
	}

	public int getTeamCount(){
		return teamCount;
	}

	public String getTodayTeamCommision(){
		return todayTeamCommision;
	}

	public String getTodayTeamSellMoney(){
		return todayTeamSellMoney;
	}

	public String getUserName(){
		return userName;
	}

	public void setFansCount(int fansCount){
		this.fansCount = fansCount;
	}

	public void setMakerLevel(int makerLevel){
		this.makerLevel = makerLevel;
	}

	public void setMasterName(String masterName){
		this.masterName = masterName;
	}

	public void setMonthlyNewFans(int monthlyNewFans){
		this.monthlyNewFans = monthlyNewFans;
	}

	public void setMonthlyTeamCommision(String monthlyTeamCommision){
		this.monthlyTeamCommision = monthlyTeamCommision;
	}

	public void setMonthlyTeamNewMember(int monthlyTeamNewMember){
		this.monthlyTeamNewMember = monthlyTeamNewMember;
	}

	public void setMonthlyTeamSellMoney(String monthlyTeamSellMoney){
		this.monthlyTeamSellMoney = monthlyTeamSellMoney;
	}

	public void setTeamCount(int teamCount){
		this.teamCount = teamCount;
	}

	public void setTodayTeamCommision(String todayTeamCommision){
		this.todayTeamCommision = todayTeamCommision;
	}

	public void setTodayTeamSellMoney(String todayTeamSellMoney){
		this.todayTeamSellMoney = todayTeamSellMoney;
	}

	public void setUserName(String userName){
		this.userName = userName;
	}

}
