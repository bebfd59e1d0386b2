package com.soltanor.lib.base;

import androidx.lifecycle.LifecycleService;

/**
 * 业务基础类
 */
public class BaseService extends LifecycleService {

}
