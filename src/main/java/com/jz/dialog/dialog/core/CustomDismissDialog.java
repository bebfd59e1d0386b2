package com.jz.dialog.dialog.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.jz.dialog.R;

/**
 * Base of the dialogs that back and a touch outside close. The layout is set and initView runs on
 * the first show, so texts set after construction are applied then.
 */
public abstract class CustomDismissDialog extends Dialog {

    public CustomDismissDialog(Context context) {
        super(context, R.style.CustomDialogTheme);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getDialogLayout());
        initView();
    }

    protected abstract int getDialogLayout();

    protected abstract void initView();
}
