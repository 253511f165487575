/*
 * Single-method callback that hands back a result as an untyped Object.
 */
package dzy.zjtech.cc.cuimei;

public interface ResultCallback {
    void onResult(Object obj);
}
