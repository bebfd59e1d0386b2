package com.jz.dialog.dialog.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.jz.dialog.R;
import com.jz.dialog.dialog.listener.OnDialogClickListener;

/**
 * Base of the dialogs that stay until a button closes them: back and touches outside do not
 * cancel. The layout is set and initView runs on the first show, so texts set after construction
 * are applied then.
 */
public abstract class CustomShowDialog extends Dialog {

    protected OnDialogClickListener mOnDialogClickListener;

    public CustomShowDialog(Context context) {
        super(context, R.style.CustomDialogTheme);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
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
