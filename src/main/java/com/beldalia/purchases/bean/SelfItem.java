/*
 * Serializable row model with an icon resource in draw, a label, a show flag and a count kept as a
 * string.
 */
package com.beldalia.purchases.bean;

import java.io.Serializable;

public class SelfItem implements Serializable {
    public String  name;
    public boolean show ;
    public String count;
    public int     draw ;
    /**
     * This constructor starts with show off and count "0".
     */
    public SelfItem(int draw, String name) {
        this.draw = draw;
        this.name = name;
        show=false;
        count="0";
    }

    public SelfItem(int draw, String name, boolean show, String count) {
        this.draw = draw;
        this.name = name;
        this.show = show;
        this.count = count;
    }
    /**
     * Sets count and show together in one call.
     */
    public void setValues(boolean show,String count){
        this.count=count;
        this.show=show;
    }
}
