// Small stand-in for chanven's CommonPullToRefresh (com.chanven.lib.cptr.PtrDefaultHandler),
// written for this project: the handler callers extend, overriding onRefreshBegin.
package com.chanven.lib.cptr;

/**
 * The library's PtrDefaultHandler also decides checkCanDoRefresh; here PullGesture.Host.canPull
 * decides.
 */
public abstract class PtrDefaultHandler implements PtrHandler {
}
