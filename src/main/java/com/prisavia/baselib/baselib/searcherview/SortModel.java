package com.prisavia.baselib.baselib.searcherview;

import java.util.Map;

/**
 * One region of the letter-sorted list: its name, the first letter of its pinyin ("#" when that
 * is not a letter), its ids and the server's map.
 */
public class SortModel {
    /**
     * Shown as the row title and turned into pinyin to order names within a letter; it must be
     * non-null for sorting.
     */
    private String name;
    /**
     * Compared with equals by PinyinComparator and SortAdapter, so it must be set before sorting
     * or showing.
     */
    private String sortLetters;
    private String id;
    private String area_id;
    private Map<String, Object> datas;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setDatas(Map<String, Object> datas) {
        this.datas = datas;
    }
}
