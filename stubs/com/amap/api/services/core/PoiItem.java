// Stand-in for PoiItem of the AMap search SDK (com.amap.api.services), whose jar only talks to AMap's servers.
package com.amap.api.services.core;

/** One place found by a POI search: its name (title), address (snippet) and position. */
public class PoiItem {
    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;

    public PoiItem(String title, String snippet, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
