package com.soltanor.lib.data;

import com.soltanor.lib.data.http.base.BaseResp;

/**
 * 退出登录返回的数据
 */
public class LogoutBean extends BaseResp {
}
