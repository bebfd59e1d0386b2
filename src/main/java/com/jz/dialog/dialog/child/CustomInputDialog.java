/*
 * Dialog with one text field and one confirm button. initView applies the non-empty title and
 * button label. On a tap, it passes the field's current text with code 1 to the message listener
 * and then dismisses, whether or not a listener is set.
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
 * 验证码输入弹窗
 */
public class CustomInputDialog extends CustomShowDialog {
    private TextView tvTitle;
    private EditText editCode;
    private CharSequence mTitleText;
    private CharSequence mPositiveText;
    /**
     * Receives the typed text together with a code, and this dialog only ever sends 1.
     */
    private OnDialogMsgClickListener mOnDialogMsgClickListener;
    private TextView btnPositive;

    public CustomInputDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.layout_dialog_input;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        editCode = findViewById(R.id.edit_code);
        btnPositive = findViewById(R.id.yes);

        if (!TextUtils.isEmpty(mTitleText)) {
            tvTitle.setText(mTitleText);
        }

        if (!TextUtils.isEmpty(mPositiveText)) {
            btnPositive.setText(mPositiveText);
        }

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read at tap time and passed as a String, so the listener sees the
                // final typed value before dismiss() runs.
                if (mOnDialogMsgClickListener != null) {
                    mOnDialogMsgClickListener.onClick(editCode.getText().toString(),
                            1);
                }

                dismiss();
            }
        });
    }

    public CustomInputDialog setTitleText(CharSequence titleText) {
        mTitleText = titleText;
        return this;
    }

    /**
     * DialogHelper.showEditDialog does not call this, so on that path the button keeps its layout
     * label.
     */
    public CustomInputDialog setPositiveText(CharSequence positiveText) {
        mPositiveText = positiveText;
        return this;
    }

    public CustomInputDialog setOnDialogClickListener(OnDialogMsgClickListener onDialogMsgClickListener) {
        mOnDialogMsgClickListener = onDialogMsgClickListener;
        return this;
    }
}
