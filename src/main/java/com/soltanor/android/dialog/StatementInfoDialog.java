/*
 * Shows a statement text that the user must confirm as read before continuing. The text is passed
 * through showDialog and placed into the view in convertView. The read checkbox writes its state
 * to AppCache on every change. The confirm button calls the registered listener only when that box
 * is checked, and the cancel button clears the cached token and read flag before closing.
 */
package com.soltanor.android.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.soltanor.android.R;
import com.soltanor.lib.base.utils.ToastHelper;
import com.soltanor.lib.data.cache.AppCache;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewHolder;

public class StatementInfoDialog extends NiceDialog {

    private GoNoButtonClickListener goNoButtonClickListener;
    private TextView mStatementInfoContent;
    private String mStatementInfo;

    /**
     * The arguments are an empty bundle; the statement text is passed through showDialog instead.
     */
    public static StatementInfoDialog init() {
        StatementInfoDialog dialogFragment = new StatementInfoDialog();
        dialogFragment.setArguments(new Bundle());
        return dialogFragment;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_statement_info_layout;
    }

    /**
     * Public so the fragment manager can recreate it; callers should still use init.
     */
    public StatementInfoDialog() {
        setGravity(Gravity.CENTER).setOutCancel(false);
    }

    public void showDialog(FragmentManager fragmentManager, String statementInfo){
        // The text must be stored before show, because convertView reads mStatementInfo when the
        // view is built.
        mStatementInfo = statementInfo;
        show(fragmentManager);
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        super.convertView(holder, dialog);
        mStatementInfoContent = holder.getView(R.id.statementInfoContent);
        mStatementInfoContent.setText(mStatementInfo);

        CheckBox isReadCheckBox = holder.getView(R.id.isRead);
        isReadCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            // Each toggle is saved at once, so unchecking records false even while the dialog
            // stays open.
            AppCache.setIsReadStatementInfo(b);
        });

        holder.getView(R.id.goNoButton).setOnClickListener(view -> {
            // The listener runs only when one is set and the box is checked; in any other case the
            // user gets a toast instead.
            if (goNoButtonClickListener != null && isReadCheckBox.isChecked()) {
                goNoButtonClickListener.clickBtn();
            } else {
                ToastHelper.getInstance().show("请先勾选，已阅读本申明");
            }
        });

        holder.getView(R.id.cancelButton).setOnClickListener(view -> {
            // Cancelling sets the token to an empty string and resets the read flag before the
            // dialog closes.
            AppCache.setToken("");
            AppCache.setIsReadStatementInfo(false);
            dismiss();
        });
    }

    public StatementInfoDialog setGoNoButtonClickListener(GoNoButtonClickListener goNoButtonClickListener) {
        this.goNoButtonClickListener = goNoButtonClickListener;
        return this;
    }

    public interface GoNoButtonClickListener {
        void clickBtn();
    }
}
