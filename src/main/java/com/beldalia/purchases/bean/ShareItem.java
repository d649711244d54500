/*
 * Plain holder for a share entry's label, icon resource and media type number.
 */
package com.beldalia.purchases.bean;

public class ShareItem {
    public String name;
    public int draw;
    public int media_type;
    public ShareItem(String name,int draw,int media_type){
        this.name=name;
        this.draw=draw;
        this.media_type=media_type;
    }
}
