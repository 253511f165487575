/*
 * Has no fields or methods, so an instance carries no data of its own.
 */
package dzy.zjtech.cc.model.response;

public class SkutypeCouponMap {
}
