// Stand-in for AMapException of the AMap search SDK (com.amap.api.services), whose jar only talks to AMap's servers.
package com.amap.api.services.core;

/** Result codes of a search. */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
