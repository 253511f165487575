/*
 * Wraps one PersonInfo; the field has package access, so classes in this package can reach it
 * without the getter.
 */
package dzy.zjtech.cc.model.response;

public class PersonalInfoBean {

	PersonInfo personalinfo;

	public PersonInfo getPersonalinfo() {
		return personalinfo;
	}

	public void setPersonalinfo(PersonInfo personalinfo) {
		this.personalinfo = personalinfo;
	}
}
