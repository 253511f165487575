/*
 * Orders brands so that initials from A to Z come first, in code order, followed by all other
 * initials, also in code order. compare delegates directly to compareBrands.
 */
package dzy.zjtech.cc.view.classify.adapter;

import dzy.zjtech.cc.model.response.Brand;

import java.util.Comparator;

/**
 * Sorts brands by initial, placing initials outside A-Z after those inside.
 */
public class BrandInitialComparator implements Comparator<Brand> {

    public int compareBrands(Brand brand1, Brand brand2) {
        // For a one-character initial, the upper-cased string's hashCode equals its char code, so
        // "b" becomes "B" and gives 66. That lets the range check below work on plain char codes.
        int code1 = ("" + brand1.getBrandInitial()).toUpperCase().hashCode();
        int code2 = ("" + brand2.getBrandInitial()).toUpperCase().hashCode();
        boolean notLetter1 = false;
        boolean notLetter2 = false;
        if (code1 < "A".hashCode() || code1 > "Z".hashCode()) {
            notLetter1 = true;
        }
        if (code2 < "A".hashCode() || code2 > "Z".hashCode()) {
            notLetter2 = true;
        }

        // Example: "#" (35) against "A" (65). Only the first is outside A-Z, so the result is 1
        // and "#" sorts after "A".
        if (notLetter1 && !notLetter2) {
            return 1;
        } else if (notLetter1 && notLetter2 || !notLetter1 && !notLetter2) {
            // When both initials are letters, or both are not, the code difference decides: "C"
            // against "A" gives 67 − 65 = 2.
            return code1 - code2;
        } else if (!notLetter1 && notLetter2) {
            return -1;
        }
        return 0;
    }

    @Override
    public int compare(Brand brand1, Brand brand2) {
        return compareBrands(brand1, brand2);
    }
}
