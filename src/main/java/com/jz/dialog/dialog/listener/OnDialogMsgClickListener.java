package com.jz.dialog.dialog.listener;

/**
 * Button callback of the input dialogs: the typed text and the button id (1 = positive).
 */
public interface OnDialogMsgClickListener {
    void onClick(String msg, int id);
}
