/*
 * Shows the user service agreement and privacy policy notice and reports whether the user agreed.
 * init stores the two document URLs in the arguments and onCreate reads them back. convertView
 * then turns the two bracketed titles inside the fixed text into colored links to those URLs.
 * Either button dismisses the dialog first and then tells the listener which one was pressed.
 */
package com.soltanor.android.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.soltanor.android.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;

public class UserAgreementDialog extends BaseNiceDialog {

    private OnClickListener onClickListener;
    private String serviceUrl;
    private String privacyUrl;
    /**
     * Must contain both title constants below verbatim, because convertView finds the link ranges
     * by searching this text for them; a missing title would give index -1 and an invalid span
     * range.
     */
    private static final String CONTENT = "我们非常重视保护您的用户权益与个人信息。《用户服务协议》，《隐私政策》与您所使用的服务以及该服务所包括的各种业务功能息息相关,我们希望通过用户服务协议向您说明我们将如何为您提供服务并保障您的用户权益,希望通过隐私政策向您说明,在您使用我们的产品与/或服务时, 我们如何收集、使用、保存、共享和转让您 的相关信息,以及我们为您提供的访问、更正、删除和保护这些信息的方式。请您在使用服务前务必仔细阅读上述用户服务协议与隐私政策，尤其是重点加粗的部分。您点击“同意”的行为即表示您已阅读完毕并同意上述协议的全部内容。如果您同意上述协议内容，请点击“同意”，开始使用产品及服务。";
    private static final String USER_SERVICES_AGREEMENT = "《用户服务协议》";
    private static final String PRIVACY_POLICY = "《隐私政策》";


    /**
     * click is true for the agree button and false for the decline button.
     */
    public interface OnClickListener {
        public void onUserAgreementDialogDismiss(boolean click);
    }

    public static UserAgreementDialog init(String serviceUrl, String privacyUrl) {
        UserAgreementDialog dialog = new UserAgreementDialog();
        Bundle bundle = new Bundle();
        bundle.putString("serviceUrl", serviceUrl);
        bundle.putString("privacyUrl", privacyUrl);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The dialog is centered, and touches outside it do not cancel it.
     */
    public UserAgreementDialog() {
        setGravity(Gravity.CENTER).setOutCancel(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments that init sets; an instance created any other way gets null here.
        Bundle bundle = getArguments();
        serviceUrl = bundle.getString("serviceUrl");
        privacyUrl = bundle.getString("privacyUrl");
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_user_agreement;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        TextView textView = holder.getView(R.id.tv_content);
        SpannableString spannableString = new SpannableString(CONTENT);
        // Each range starts at the title's first occurrence and ends after its length. Example:
        // the 8-character service title found at index i covers i to i+8, and the URL span and
        // color span on that same range make it a colored link. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge out of the span.
        spannableString.setSpan(
            new URLSpan(serviceUrl),
            CONTENT.indexOf(USER_SERVICES_AGREEMENT),
            CONTENT.indexOf(USER_SERVICES_AGREEMENT) + USER_SERVICES_AGREEMENT.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
            new ForegroundColorSpan(Color.parseColor("#FF2A62FF")),
            CONTENT.indexOf(USER_SERVICES_AGREEMENT),
            CONTENT.indexOf(USER_SERVICES_AGREEMENT)  + USER_SERVICES_AGREEMENT.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // Same scheme for the 6-character privacy title, linked to privacyUrl.
        spannableString.setSpan(
                new URLSpan(privacyUrl),
                CONTENT.indexOf(PRIVACY_POLICY),
                CONTENT.indexOf(PRIVACY_POLICY) + PRIVACY_POLICY.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FF2A62FF")),
                CONTENT.indexOf(PRIVACY_POLICY),
                CONTENT.indexOf(PRIVACY_POLICY)  + PRIVACY_POLICY.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        textView.setText(spannableString);
        // Without LinkMovementMethod, taps on the URLSpans are not dispatched and the links do
        // nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        holder.getView(R.id.btn_dialog_negative).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses before notifying, so the listener runs with the dialog already
                        // closing; false reports that the user declined.
                        dismiss();
                        if (onClickListener != null) {
                            onClickListener.onUserAgreementDialogDismiss(false);
                        }
                    }
                }
        );

        holder.getView(R.id.btn_dialog_positive).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // true reports that the user agreed.
                        dismiss();
                        if (onClickListener != null) {
                            onClickListener.onUserAgreementDialogDismiss(true);
                        }
                    }
                }
        );
    }

    /**
     * Returns this for chaining after init; the listener is held only in the field, not in the
     * arguments.
     */
    public UserAgreementDialog setOnClickListener(UserAgreementDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

}
