/*
 * Progress dialog with a title, status line, percentage label, bar and a single cancel button.
 * Setters store the title, cancel label and listener for initView, which applies non-empty texts
 * and wires cancel to report code 2 and then dismiss. While the dialog is shown, the caller pushes
 * status and progress through updateProgress.
 */
package com.jz.dialog.dialog.child;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jz.dialog.R;
import com.jz.dialog.dialog.core.CustomShowDialog;
import com.jz.dialog.dialog.listener.OnDialogClickListener;

/**
 * 通用加载进度条弹窗
 */
public class CustomProgressDialog extends CustomShowDialog {
    private TextView tvTitle;
    private TextView tvProgressMsg;
    private TextView tvProgressPercent;
    private ProgressBar progressBar;
    private TextView btnNegative;

    private CharSequence mTitleText;
    private CharSequence mProgressMsgText;
    private CharSequence mProgressPercentText;
    private CharSequence mNegativeText;


    public CustomProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.layout_dialog_progress;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvProgressMsg = findViewById(R.id.tv_progress_msg);
        tvProgressPercent = findViewById(R.id.tv_progress_percent);
        progressBar = findViewById(R.id.progress_bar);
        btnNegative = findViewById(R.id.btn_negative);

        if (!TextUtils.isEmpty(mTitleText)) {
            tvTitle.setText(mTitleText);
        }

        if (!TextUtils.isEmpty(mNegativeText)) {
            btnNegative.setText(mNegativeText);
        }

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets 2 before dismiss(). With no positive button, 2 is the only
                // code this dialog sends.
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onClick(2);
                }

                dismiss();
            }
        });
    }

    public CustomProgressDialog setTitleText(CharSequence titleText) {
        mTitleText = titleText;
        return this;
    }

    public CustomProgressDialog setNegativeText(CharSequence negativeText) {
        mNegativeText = negativeText;
        return this;
    }

    /**
     * Assigns the inherited listener field that the cancel button reads.
     */
    public CustomProgressDialog setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
        return this;
    }

    /**
     * Writes the views directly, so initView must have run first. The same int drives both the
     * label and the bar: for example, progress 45 shows "45%" and sets the bar to 45. The text is
     * not range-checked here, so it shows the value exactly as passed.
     */
    public void updateProgress(CharSequence progressMsg, int progress) {
        tvProgressMsg.setText(progressMsg);
        tvProgressPercent.setText(String.valueOf(progress) + "%");
        progressBar.setProgress(progress);
    }
}
