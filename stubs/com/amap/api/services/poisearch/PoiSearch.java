// Replacement for PoiSearch of the AMap search SDK (com.amap.api.services), whose jar only talks to
// AMap's servers: this one searches the place list pois.txt beside this class.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search over pois.txt (one place a line: city, name, address, longitude, latitude, split
 * by tabs). A place matches when its name or address holds the keyword and, with the city limit
 * on, the query's city names its city ("深圳" matches "深圳市"). The listener gets one page of the
 * matches with CODE_AMAP_SUCCESS, later on the main thread; no match gives an empty page.
 */
public class PoiSearch {
    private static List<String[]> places;

    private final Handler handler;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.handler = new Handler(context.getMainLooper());
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // This searches at once on the calling thread; AMap's searchPOIAsyn sends the query to its
        // servers and does not block.
        List<PoiItem> found = new ArrayList<>();
        for (String[] p : places()) {
            boolean inCity = !query.cityLimit || query.city.contains(p[0]);
            if (inCity && (p[1].contains(query.keyword) || p[2].contains(query.keyword))) {
                found.add(new PoiItem(p[1], p[2], new LatLonPoint(Double.parseDouble(p[4]), Double.parseDouble(p[3]))));
            }
        }
        int from = Math.min((query.pageNum - 1) * query.pageSize, found.size());
        int to = Math.min(from + query.pageSize, found.size());
        PoiResult result = new PoiResult(new ArrayList<>(found.subList(from, to)));
        // rCode is always success here; AMap passes an error code when its search fails.
        handler.post(() -> listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    private static synchronized List<String[]> places() {
        if (places == null) {
            places = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    PoiSearch.class.getResourceAsStream("pois.txt"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.isEmpty()) {
                        places.add(line.split("\t"));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return places;
    }

    /** What to search: a keyword, a category (unused here) and a city, paged from page 1. */
    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private boolean cityLimit;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
