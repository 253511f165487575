/*
 * Process-wide static slots for maker-home data, nickname and pay order number; each is null until
 * assigned.
 */
package dzy.zjtech.cc.service;

import dzy.zjtech.cc.model.response.MakerHomeModel;

public class MakerSessionHolder {
    public static class MakerHomeState {
        public static MakerHomeModel makerHome;
        public static String makerNickName;
        public static String payOrderNo;
    }
}
