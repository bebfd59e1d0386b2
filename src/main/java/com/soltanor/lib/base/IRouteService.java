/*
 * ARouter provider interface that accepts a value of any type through setData.
 */
package com.soltanor.lib.base;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IRouteService extends IProvider {

    <T> void  setData(T data);

}
