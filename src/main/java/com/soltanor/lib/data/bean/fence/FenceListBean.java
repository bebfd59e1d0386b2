package com.soltanor.lib.data.bean.fence;

import java.io.Serializable;

/**
 * One electronic fence of the rail reply. Serializable because ElectronicFenceBean, which holds a
 * list of these, is.
 */
public class FenceListBean implements Serializable {
}
