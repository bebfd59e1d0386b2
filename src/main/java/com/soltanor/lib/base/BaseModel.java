package com.soltanor.lib.base;

/**
 * 无需在继承自ViewModel <p>
 * 自动注入ViewModel需要继承自 BaseViewModel
 */

public class BaseModel {

}
