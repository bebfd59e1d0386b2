/*
 * Callback that tells a host which BaseFragment is currently selected.
 */
package com.soltanor.lib.base;

public interface BackHandledInterface {
    void setSelectedFragment(BaseFragment backHandledFragment);
}
