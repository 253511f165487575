/*
 * Serializable brand summary holding an initial letter, Chinese and English names and an integer
 * id.
 */
package dzy.zjtech.cc.model.response;

import java.io.Serializable;

public class BrandBean implements Serializable{

    private String brandInitial;
    private String brandNameCn;
    private String brandNameEn;
    private int id;

    public String getBrandInitial() {
        // Upper-cases the initial on every read, so a stored "a" comes back as "A"; if the initial
        // is null, this call throws NullPointerException.
        return brandInitial.toUpperCase();
    }

    public String getBrandNameCn() {
        return brandNameCn;
    }

    public String getBrandNameEn() {
        return brandNameEn;
    }

    public int getId() {
        return id;
    }

    public void setBrandInitial(String brandInitial) {
        this.brandInitial = brandInitial;
    }

    public void setBrandNameCn(String brandNameCn) {
        this.brandNameCn = brandNameCn;
    }

    public void setBrandNameEn(String brandNameEn) {
        this.brandNameEn = brandNameEn;
    }

    public void setId(int id) {
        this.id = id;
    }
}
