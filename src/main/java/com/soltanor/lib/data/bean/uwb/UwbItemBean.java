/*
 * Plain holder for one coordinate entry: a key coordinate, a scope coordinate and a coordinate
 * type, all strings read and written directly.
 */
package com.soltanor.lib.data.bean.uwb;

public class UwbItemBean {
    /**
     * No format is checked; all three fields are null until set.
     */
    private String keyCoordinate;
    private String scopeCoordinate;
    private String coordinateType;

    public String getKeyCoordinate() {
        return keyCoordinate;
    }

    public void setKeyCoordinate(String keyCoordinate) {
        this.keyCoordinate = keyCoordinate;
    }

    public String getScopeCoordinate() {
        return scopeCoordinate;
    }

    public void setScopeCoordinate(String scopeCoordinate) {
        this.scopeCoordinate = scopeCoordinate;
    }

    public String getCoordinateType() {
        return coordinateType;
    }

    public void setCoordinateType(String coordinateType) {
        this.coordinateType = coordinateType;
    }
}
