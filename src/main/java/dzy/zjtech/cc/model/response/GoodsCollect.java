package dzy.zjtech.cc.model.response;

/**
 * Result of collecting a goods: flag 2 collected, 1 collect removed.
 */
public class GoodsCollect {

    /**
     * The value is 0 until it is set, and 0 is neither the collected state nor the removed state.
     */
    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
