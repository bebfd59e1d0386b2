/*
 * Two-button confirm dialog. Setters store the title, message, button labels and listener, and
 * initView copies the non-empty texts into the layout and wires the buttons. Either button first
 * dismisses the dialog and then reports its code, 1 for positive and 2 for negative.
 */
package com.jz.dialog.dialog.child;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jz.dialog.R;
import com.jz.dialog.dialog.core.CustomShowDialog;
import com.jz.dialog.dialog.listener.OnDialogClickListener;

/**
 * 通用确认取消弹窗
 */
public class CustomConfirmDialog extends CustomShowDialog {
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView btnPositive;
    private TextView btnNegative;

    private CharSequence mTitleText;
    private CharSequence mMessageText;
    private CharSequence mPositiveText;
    private CharSequence mNegativeText;

    /**
     * Declared here, so it hides the listener field inherited from CustomShowDialog. The setter
     * and both buttons use only this one.
     */
    private OnDialogClickListener mOnDialogClickListener;

    public CustomConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.layout_dialog_confirm;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
        btnPositive = findViewById(R.id.btn_positive);
        btnNegative = findViewById(R.id.btn_negative);

        // Empty or null texts skip setText, so the layout's own strings stay in place.
        if (!TextUtils.isEmpty(mTitleText)) {
            tvTitle.setText(mTitleText);
        }

        if (!TextUtils.isEmpty(mMessageText)) {
            tvMessage.setText(mMessageText);
        }

        if (!TextUtils.isEmpty(mPositiveText)) {
            btnPositive.setText(mPositiveText);
        }

        if (!TextUtils.isEmpty(mNegativeText)) {
            btnNegative.setText(mNegativeText);
        }

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal happens before the listener runs, so a tap always closes the dialog
                // regardless of what the listener does.
                dismiss();
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onClick(1);
                }
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the positive button, but reporting 2.
                dismiss();
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onClick(2);
                }
            }
        });
    }

    /**
     * Only stores the value, which reaches the view when initView reads it.
     */
    public CustomConfirmDialog setTitleText(CharSequence titleText) {
        mTitleText = titleText;
        return this;
    }

    public CustomConfirmDialog setMessageText(CharSequence messageText) {
        mMessageText = messageText;
        return this;
    }

    public CustomConfirmDialog setPositiveText(CharSequence positiveText) {
        mPositiveText = positiveText;
        return this;
    }

    public CustomConfirmDialog setNegativeText(CharSequence negativeText) {
        mNegativeText = negativeText;
        return this;
    }

    public CustomConfirmDialog setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
        return this;
    }
}
