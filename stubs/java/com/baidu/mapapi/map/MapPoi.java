/** Stand-in for the map SDK's MapPoi: a tapped point of interest (the app only passes it on). */
package com.baidu.mapapi.map;

public final class MapPoi {
}
