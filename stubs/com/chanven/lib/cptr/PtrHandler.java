// Small stand-in for chanven's CommonPullToRefresh (com.chanven.lib.cptr.PtrHandler), written for
// this project: told when a pull-to-refresh begins.
package com.chanven.lib.cptr;

/**
 * Only onRefreshBegin here; the library's PtrHandler also has checkCanDoRefresh.
 */
public interface PtrHandler {
    void onRefreshBegin(PtrFrameLayout frame);
}
