package com.jz.dialog.dialog.listener;

/**
 * Button callback of the dialogs: id 1 is the positive button, 2 the negative one.
 */
public interface OnDialogClickListener {
    void onClick(int id);
}
