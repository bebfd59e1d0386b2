/*
 * Single-button alert with an optional cancel button. The chained setters only store texts and
 * flags. initView copies the non-empty ones into the layout views and wires both buttons, so texts
 * left null or empty keep the layout defaults. The positive button reports code 1 to the listener
 * inherited from CustomShowDialog and, by default, closes the dialog.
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
 * 通用提示弹窗
 */
public class CustomAlertDialog extends CustomShowDialog {
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView btnPositive;
    private TextView negative;

    private CharSequence mTitleText;
    private CharSequence mMessageText;
    private CharSequence mPositiveText;

    /**
     * When false, a positive tap notifies the listener but leaves the dialog open, and the caller
     * must dismiss it.
     */
    private boolean mIsCloseDialog = true;

    public CustomAlertDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.layout_dialog_alert;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
        btnPositive = findViewById(R.id.yes);
        negative = findViewById(R.id.no);

        if (!TextUtils.isEmpty(mTitleText)) {
            tvTitle.setText(mTitleText);
        }

        if (!TextUtils.isEmpty(mMessageText)) {
            tvMessage.setText(mMessageText);
        }

        if (!TextUtils.isEmpty(mPositiveText)) {
            btnPositive.setText(mPositiveText);
        }

        // Visibility is decided once here from isShowCancelBtn, so setIsShowCancelBtn has no
        // effect on the button after initView has run.
        if(isShowCancelBtn) {
            negative.setVisibility(View.VISIBLE);
        } else {
            negative.setVisibility(View.GONE);
        }

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read after the listener returns, so a listener that calls
                // setCloseDialog(false) keeps the dialog open for that same tap.
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onClick(1);
                }
                if (mIsCloseDialog) {
                    dismiss();
                }
            }
        });
        // The cancel button only closes the dialog and sends no code to the listener.
        negative.setOnClickListener(view -> dismiss());

    }

    public CustomAlertDialog setTitleText(CharSequence titleText) {
        mTitleText = titleText;
        return this;
    }

    public CustomAlertDialog setMessageText(CharSequence messageText) {
        mMessageText = messageText;
        return this;
    }

    /**
     * Read only in initView, so it must be set before the views are built.
     * DialogHelper.showCancelAlert sets it before calling show().
     */
    protected boolean isShowCancelBtn = false;

    /*
    * 动态设置显示的内容
    * */
    public CustomAlertDialog setDynamicMessageText(CharSequence messageText) {
        // tvMessage is assigned in initView, so this only works after the views exist. Unlike
        // setMessageText, it writes the view directly and applies empty text as well.
        tvMessage.setText(messageText);
        return this;
    }

    /**
     * Not chained, since it returns nothing, unlike the other setters.
     */
    public void setCloseDialog(boolean closeDialog) {
        mIsCloseDialog = closeDialog;
    }

    public CustomAlertDialog setPositiveText(CharSequence positiveText) {
        mPositiveText = positiveText;
        return this;
    }

    public CustomAlertDialog setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
        return this;
    }

    public CustomAlertDialog setIsShowCancelBtn(boolean isShowCancelBtn) {
        this.isShowCancelBtn = isShowCancelBtn;
        return this;
    }

}
