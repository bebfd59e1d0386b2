/*
 * Dialog for entering a value, with confirm and cancel buttons. Setters store the title, positive
 * label and message listener, and initView applies non-empty texts and wires both buttons. Each
 * button passes the field's current text to the message listener, with code 1 for positive and 2
 * for negative, and then dismisses, so the caller gets the typed value even on cancel.
 */
package com.jz.dialog.dialog.child;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jz.dialog.R;
import com.jz.dialog.dialog.core.CustomShowDialog;
import com.jz.dialog.dialog.listener.OnDialogMsgClickListener;

/**
 * 输入数字弹窗
 */
public class CustomInputNumDialog extends CustomShowDialog {
    private TextView tvTitle;
    private EditText editCode;
    private TextView btnPositive;
    private TextView btnNegative;

    private CharSequence mTitleText;
    private CharSequence mPositiveText;
    private CharSequence mNegativeText;

    /**
     * Set by setOnDialogClickListener in this class, which takes an OnDialogMsgClickListener. The
     * inherited mOnDialogClickListener read by the cancel button has no setter here.
     */
    private OnDialogMsgClickListener mOnDialogMsgClickListener;

    public CustomInputNumDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.layout_dialog_input_num;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        editCode = findViewById(R.id.edit_code);
        btnPositive = findViewById(R.id.btn_positive);
        btnNegative = findViewById(R.id.btn_negative);

        if (!TextUtils.isEmpty(mTitleText)) {
            tvTitle.setText(mTitleText);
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
                // The listener runs before dismiss(), and the field is read at tap time, so it
                // receives the final typed value.
                if (mOnDialogMsgClickListener != null) {
                    mOnDialogMsgClickListener.onClick(editCode.getText().toString(),
                            1);
                }

                dismiss();
            }
        });

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notifies mOnDialogMsgClickListener with code 2, and the base-class
                // mOnDialogClickListener if set. The button dismisses either
                // way.
                if (mOnDialogMsgClickListener != null) {
                    mOnDialogMsgClickListener.onClick(editCode.getText().toString(),
                            2);
                }
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onClick(2);
                }

                dismiss();
            }
        });
    }

    public CustomInputNumDialog setTitleText(CharSequence titleText) {
        mTitleText = titleText;
        return this;
    }

    public CustomInputNumDialog setPositiveText(CharSequence positiveText) {
        mPositiveText = positiveText;
        return this;
    }

    /**
     * Returns this for chaining, so DialogHelper can call show() straight after it.
     */
    public CustomInputNumDialog setOnDialogClickListener(OnDialogMsgClickListener onDialogMsgClickListener) {
        mOnDialogMsgClickListener = onDialogMsgClickListener;
        return this;
    }
}
