/*
 * Compares two brands in three steps. Uppercased initials starting with A–Z sort before all
 * others, then the initials compare as strings, and only equal initials fall back to comparing the
 * Chinese names converted to pinyin.
 */
package util;

import java.util.Comparator;

import dzy.zjtech.cc.model.response.BrandBean;

/**
 * Orders brands by initial (A-Z, anything else after Z), then by the pinyin of the Chinese name.
 */
public class BrandComparator implements Comparator<BrandBean> {

    @Override
    public int compare(BrandBean b1, BrandBean b2) {
        String i1 = b1.getBrandInitial().toUpperCase();
        String i2 = b2.getBrandInitial().toUpperCase();
        boolean letter1 = isLetter(i1);
        boolean letter2 = isLetter(i2);
        // Example: with the initials "b" and "#", "B" sorts before "#", even though '#' is the
        // smaller char.
        if (letter1 && !letter2) {
            return -1;
        } else if (!letter1 && letter2) {
            return 1;
        }
        int byInitial = i1.compareTo(i2);
        if (byInitial != 0) {
            return byInitial;
        }
        return PinyinUtils.toPinyin(b1.getBrandNameCn()).compareTo(PinyinUtils.toPinyin(b2.getBrandNameCn()));
    }

    private static boolean isLetter(String initial) {
        return initial.length() > 0 && initial.charAt(0) >= 'A' && initial.charAt(0) <= 'Z';
    }
}
