/** Stand-in for the map SDK's OverlayOptions: the description BaiduMap turns into an Overlay. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}
