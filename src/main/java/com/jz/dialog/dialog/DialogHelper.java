/*
 * Static helpers that build, configure and show each dialog type in one call. Every show method
 * returns null and shows nothing when the Context is null. Otherwise it creates the dialog, passes
 * texts and listener through the dialog's chained setters, calls show(), and returns the live
 * instance so the caller can dismiss it later or, for the progress dialog, push updates. Shorter
 * overloads forward to a fuller one with null for each omitted argument. The dialogs only apply a
 * text when it is non-empty, so null keeps the text from the layout.
 */
package com.jz.dialog.dialog;

import android.content.Context;

import com.jz.dialog.dialog.child.CustomAlertDialog;
import com.jz.dialog.dialog.child.CustomConfirmDialog;
import com.jz.dialog.dialog.child.CustomInputDialog;
import com.jz.dialog.dialog.child.CustomInputNumDialog;
import com.jz.dialog.dialog.child.CustomLoadingDismissDialog;
import com.jz.dialog.dialog.child.CustomLoadingShowDialog;
import com.jz.dialog.dialog.child.CustomProgressDialog;
import com.jz.dialog.dialog.listener.OnDialogClickListener;
import com.jz.dialog.dialog.listener.OnDialogMsgClickListener;

public class DialogHelper {


    /**
     * Message-only alert. Title, button text and listener are all null, so the layout's title and
     * button label stay, and a tap on the button just closes the dialog.
     */
    public static CustomAlertDialog showAlert(Context context, CharSequence messageText) {
        return showAlert(context, null, messageText, null, null);
    }

    public static CustomAlertDialog showAlert(Context context, CharSequence titleText, CharSequence messageText) {
        return showAlert(context, titleText, messageText, null, null);
    }

    public static CustomAlertDialog showAlert(Context context, CharSequence titleText, CharSequence messageText, CharSequence positiveText) {
        return showAlert(context, titleText, messageText, positiveText, null);
    }

    public static CustomAlertDialog showAlert(Context context, CharSequence titleText, CharSequence messageText, OnDialogClickListener onDialogClickListener) {
        return showAlert(context, titleText, messageText, null, onDialogClickListener);
    }

    /**
     * The fullest alert overload, which the other showAlert overloads reach. The cancel button
     * stays hidden because isShowCancelBtn keeps its default of false on this path.
     */
    public static CustomAlertDialog showAlert(Context context, CharSequence titleText, CharSequence messageText, CharSequence positiveText, OnDialogClickListener onDialogClickListener) {
        if (context != null) {
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
            customAlertDialog.setTitleText(titleText)
                    .setMessageText(messageText)
                    .setPositiveText(positiveText)
                    .setOnDialogClickListener(onDialogClickListener)
                    .show();

            return customAlertDialog;
        } else {
            return null;
        }
    }

    /**
     * Same as the full showAlert but also makes the cancel button visible. That button only
     * dismisses and never calls the listener, so the listener only ever sees code 1 from the
     * positive button.
     */
    public static CustomAlertDialog showCancelAlert(Context context, CharSequence titleText, CharSequence messageText, CharSequence positiveText, OnDialogClickListener onDialogClickListener) {
        if (context != null) {
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
            customAlertDialog.setTitleText(titleText)
                    .setMessageText(messageText)
                    .setIsShowCancelBtn(true)
                    .setPositiveText(positiveText)
                    .setOnDialogClickListener(onDialogClickListener)
                    .show();

            return customAlertDialog;
        } else {
            return null;
        }
    }


    /**
     * Message-only confirm, where the title and both button labels come from the layout. The
     * listener receives 1 for the positive button and 2 for the negative one, after the dialog has
     * already been dismissed.
     */
    public static CustomConfirmDialog showConfirm(Context context, CharSequence messageText, OnDialogClickListener onDialogClickListener) {
        return showConfirm(context, null, messageText, null, null, onDialogClickListener);
    }

    public static CustomConfirmDialog showConfirm(Context context, CharSequence messageText, CharSequence positiveText, OnDialogClickListener onDialogClickListener) {
        return showConfirm(context, null, messageText, positiveText, onDialogClickListener);
    }

    public static CustomConfirmDialog showConfirm(Context context, CharSequence titleText, CharSequence messageText, CharSequence positiveText, OnDialogClickListener onDialogClickListener) {
        return showConfirm(context, titleText, messageText, positiveText, null, onDialogClickListener);
    }

    /**
     * The fullest confirm overload. The setters only store values, and the dialog copies the
     * non-empty ones into its views in initView.
     */
    public static CustomConfirmDialog showConfirm(Context context, CharSequence titleText, CharSequence messageText, CharSequence positiveText, CharSequence negativeText, OnDialogClickListener onDialogClickListener) {
        if (context != null) {
            CustomConfirmDialog customConfirmDialog = new CustomConfirmDialog(context);
            customConfirmDialog.setTitleText(titleText)
                    .setMessageText(messageText)
                    .setPositiveText(positiveText)
                    .setNegativeText(negativeText)
                    .setOnDialogClickListener(onDialogClickListener)
                    .show();

            return customConfirmDialog;
        } else {
            return null;
        }
    }


    /**
     * Loading dialog built on CustomShowDialog with no buttons or listener, so the returned
     * instance is the caller's handle for closing it.
     */
    public static CustomLoadingShowDialog showLoadingIrrevocable(Context context, CharSequence messageText) {
        if (context != null) {
            CustomLoadingShowDialog customLoadingShowDialog = new CustomLoadingShowDialog(context);
            customLoadingShowDialog.setMessageText(messageText)
                    .show();

            return customLoadingShowDialog;
        } else {
            return null;
        }
    }

    /**
     * Uses the same loading layout and message handling as showLoadingIrrevocable but is built on
     * CustomDismissDialog, so any difference in how it closes comes from that base class.
     */
    public static CustomLoadingDismissDialog showLoadingCancel(Context context, CharSequence messageText) {
        if (context != null) {
            CustomLoadingDismissDialog customLoadingDismissDialog = new CustomLoadingDismissDialog(context);
            customLoadingDismissDialog.setMessageText(messageText)
                    .show();

            return customLoadingDismissDialog;
        } else {
            return null;
        }
    }


    /**
     * show加载进度框
     *
     * @param context 上下文
     */
    public static CustomProgressDialog showProgress(Context context, OnDialogClickListener onDialogClickListener) {
        // Title and cancel label both fall back to the layout text.
        return showProgress(context, null, null, onDialogClickListener);
    }

    public static CustomProgressDialog showProgress(Context context, CharSequence titleText, OnDialogClickListener onDialogClickListener) {
        return showProgress(context, titleText, null, onDialogClickListener);
    }


    /**
     * The progress dialog starts with no status text or percentage set, and the caller drives it
     * through updateProgress on the returned instance. Its only button reports code 2 to the
     * listener and then dismisses.
     */
    public static CustomProgressDialog showProgress(Context context, CharSequence titleText, CharSequence negativeText, OnDialogClickListener onDialogClickListener) {
        if (context != null) {
            CustomProgressDialog customProgressDialog = new CustomProgressDialog(context);
            customProgressDialog.setTitleText(titleText)
                    .setNegativeText(negativeText)
                    .setOnDialogClickListener(onDialogClickListener)
                    .show();

            return customProgressDialog;
        } else {
            return null;
        }
    }


    /**
     * show获取验证码
     *
     * @param context 上下文
     */
    public static CustomInputDialog showEditDialog(Context context, CharSequence titleText, OnDialogMsgClickListener onDialogMsgClickListener) {
        // No positive text is passed, so the confirm button keeps its layout label. The listener
        // gets the typed text with code 1 when that button is tapped.
        if (context != null) {
            CustomInputDialog customInputDialog = new CustomInputDialog(context);
            customInputDialog
                    .setTitleText(titleText)
                    .setOnDialogClickListener(onDialogMsgClickListener)
                    .show();

            return customInputDialog;
        } else {
            return null;
        }
    }

    /**
     * show输入数字弹窗
     *
     * @param context 上下文
     */
    public static CustomInputNumDialog showEditNumDialog(Context context, CharSequence titleText, OnDialogMsgClickListener onDialogMsgClickListener) {
        // The listener gets the typed text with code 1 from the positive button or code 2 from the
        // negative one, and the dialog closes in both cases.
        if (context != null) {
            CustomInputNumDialog customInputNumDialog = new CustomInputNumDialog(context);
            customInputNumDialog
                    .setTitleText(titleText)
                    .setOnDialogClickListener(onDialogMsgClickListener)
                    .show();

            return customInputNumDialog;
        } else {

            return null;
        }
    }
}
