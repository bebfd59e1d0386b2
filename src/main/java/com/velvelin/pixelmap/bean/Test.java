/*
 * Gson target for route.json: the top-level "line" array fills this list.
 */
package com.velvelin.pixelmap.bean;

import java.util.List;

public class Test {
    List<CarLocation> line;
}
