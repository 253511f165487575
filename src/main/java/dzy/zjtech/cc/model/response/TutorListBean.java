/*
 * Holds the tutor list as a public field, which is null until assigned.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class TutorListBean {
    public List<TutorBean> sugList;
}
