// Small stand-in for chanven's CommonPullToRefresh (com.chanven.lib.cptr.loadmore
// .OnLoadMoreListener), written for this project: told when the list reaches its end.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
