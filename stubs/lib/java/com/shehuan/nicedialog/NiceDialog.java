/*
 * Stands in for com.shehuan.nicedialog.NiceDialog (NiceDialog, not served by the registry): the
 * BaseNiceDialog that the app's dialogs extend. They give the layout and bind it themselves, so
 * the base binding does nothing of its own.
 */
package com.shehuan.nicedialog;

public abstract class NiceDialog extends BaseNiceDialog {

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
    }
}
