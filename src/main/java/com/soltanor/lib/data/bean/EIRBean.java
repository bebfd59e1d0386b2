package com.soltanor.lib.data.bean;

import com.soltanor.lib.data.http.base.BaseResp;

/**
 * 上传EIR的类
 */

public class EIRBean extends BaseResp {
}
