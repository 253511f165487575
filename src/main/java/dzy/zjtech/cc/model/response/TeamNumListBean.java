/*
 * One page of team members: a page number and a list of TeamMemberBean, with lowercase accessors
 * such as getpage. The list stays null until set.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class TeamNumListBean {
    private int page;
    private List<TeamMemberBean> teamMember;

    public int getpage() {
        return page;
    }

    public List<TeamMemberBean> getteamMember() {
        return teamMember;
    }

    public void setpage(int page) {
        this.page = page;
    }

    public void setteamMember(List<TeamMemberBean> teamMember) {
        this.teamMember = teamMember;
    }
}
