/*
 * Holds one rule of five values, with accessors that keep the field's lowercase first letter after
 * get or set.
 */
package dzy.zjtech.cc.model.response;

public class LevelRule {

	/**
	 * directIncome and indirectIncome are doubles, so amounts carry binary floating-point
	 * rounding.
	 */
	private double directIncome;

	private int id;

	private double indirectIncome;

	private String ruleName;

	private int ruleVal;
	
	/**
	 * Callers must use these exact names, such as getid and setruleVal, since there are no
	 * camel-case variants.
	 */
	public double getdirectIncome(){
		return directIncome;
	}

	public int getid(){
		return id;
	}

	public double getindirectIncome(){
		return indirectIncome;
	}

	public String getruleName(){
		return ruleName;
	}

	public int getruleVal(){
		return ruleVal;
	}

	public void setdirectIncome(double directIncome){
		this.directIncome = directIncome;
	}

	public void setid(int id){
		this.id = id;
	}

	public void setindirectIncome(double indirectIncome){
		this.indirectIncome = indirectIncome;
	}

	public void setruleName(String ruleName){
		this.ruleName = ruleName;
	}

	public void setruleVal(int ruleVal){
		this.ruleVal = ruleVal;
	}

}
