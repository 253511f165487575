/*
 * Plain record of one tutor, read and written through public fields with no accessors. isCheck
 * starts false.
 */
package dzy.zjtech.cc.model.response;

public class TutorBean {
        public String masterCode;
        public String phone; //导师电话
        public String nickeName;   //导师昵称
        public String userPhoto;// 导师头像
        public int teamCount;   //团队人数
        public float  monthlySaleFee; //每月销售奖
        public boolean isCheck;//是否选中
}
