/*
 * Serializable holder for an address, a detail and a point, where type records how it was built.
 * The empty constructor gives type 0 and the three-value constructor gives type 1.
 */
package com.beldalia.purchases.bean;

import java.io.Serializable;

public class NewDetilBean implements Serializable {
    private String address;
    private String point;
    private String detail;
    private int type=0;

    public NewDetilBean() {
       type=0;
    }

    /**
     * The parameter order is address, detail, point, which differs from the field order.
     */
    public NewDetilBean(String address, String detail, String point) {
        this.address = address;
        this.point = point;
        this.detail = detail;
        type=1;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getAddress() {
        return address;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Returns the point field.
     */
    public String getPotint() {
        return point;
    }

    public int getType() {
        return type;
    }
}
