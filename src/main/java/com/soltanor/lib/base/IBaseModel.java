/*
 * A single onCleared callback through which implementing models release their resources.
 */
package com.soltanor.lib.base;

public interface IBaseModel {

    void onCleared();
}
