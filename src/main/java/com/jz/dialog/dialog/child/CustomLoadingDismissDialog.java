/*
 * Loading dialog that shows only a message, built on CustomDismissDialog and using the same
 * loading layout as CustomLoadingShowDialog. setMessageText stores the text, and initView writes
 * it into the view when it is non-empty. The dialog has no buttons or listener, so closing it
 * rests with the caller or the base class.
 */
package com.jz.dialog.dialog.child;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jz.dialog.R;
import com.jz.dialog.dialog.core.CustomDismissDialog;

/**
 * 通用加载进度框
 */
public class CustomLoadingDismissDialog extends CustomDismissDialog {
    private TextView tvMessage;

    private CharSequence mMessageText;

    public CustomLoadingDismissDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.layout_dialog_loading;
    }

    @Override
    protected void initView() {
        tvMessage = findViewById(R.id.tv_message);

        if (!TextUtils.isEmpty(mMessageText)) {
            tvMessage.setText(mMessageText);
        }
    }

    /**
     * Only stores the value, so null or empty leaves the layout's default message.
     */
    public CustomLoadingDismissDialog setMessageText(CharSequence messageText) {
        mMessageText = messageText;
        return this;
    }
}
