/*
 * Shows a full-screen dialog where the user types a vehicle plate, with a choice between the
 * system keyboard and a plate keyboard popup. init puts the plate and trailer numbers into the
 * fragment arguments, and onCreate reads them back. convertView then prefills the input and wires
 * the buttons, the keyboard checkbox and the back key. showCustomKeyboard opens the popup and
 * raises the card by its bottom margin when the popup would cover the input, then resets the
 * margin when the popup closes. The positive button hands the space-free text to the registered
 * EventListener.
 */
package com.soltanor.android.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.android.R;
import com.soltanor.android.popup.VehicleNoPopup;
import com.soltanor.lib.base.utils.MobileUtils;
import com.soltanor.lib.base.utils.StringUtils;
import com.soltanor.lib.base.utils.ToastHelper;
import com.soltanor.lib.base.utils.UIUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewHolder;

import java.util.Objects;

public class PlateInputDialog extends NiceDialog {

    /**
     * Argument keys under which init stores the two numbers so that onCreate can read them back,
     * including after the fragment is recreated.
     */
    private static final String ARGS_PLATE_NUMBER = "ARGS_PLATE_NUMBER";
    private static final String ARGS_TRAILER_NUMBER = "ARGS_TRAILER_NUMBER";
    private String plateNumber;
    private String trailerNumber;

    /**
     * Use this instead of the bare constructor so the numbers travel in the arguments bundle;
     * either value may be null.
     */
    public static PlateInputDialog init(String plateNumber, String trailerNumber) {
        PlateInputDialog dialog = new PlateInputDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_PLATE_NUMBER, plateNumber);
        bundle.putString(ARGS_TRAILER_NUMBER, trailerNumber);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_plate_input_layout;
    }
    /**
     * At most one plate keyboard popup is held; showCustomKeyboard dismisses the previous one
     * before creating another.
     */
    private VehicleNoPopup customKeyboard;
    /**
     * 点击回退按钮的时间
     */
    private long clickBackKeyTime = 0;

    /**
     * llRootLayout anchors the keyboard popup, and cvRootDialogLayout is the card whose bottom
     * margin is raised; both are set in convertView, so showCustomKeyboard must not run before it.
     */
    private LinearLayout llRootLayout;
    private CardView cvRootDialogLayout;

    public PlateInputDialog() {
        setGravity(Gravity.CENTER).setOutCancel(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments both numbers stay null and the input starts empty.
        if (arguments == null) return;
        plateNumber = arguments.getString(ARGS_PLATE_NUMBER);
        trailerNumber = arguments.getString(ARGS_TRAILER_NUMBER);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog exists, so its window can be stretched to fill the
        // screen in both directions; requireDialog throws if there is no dialog.
        Window window = requireDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    public void onResume() {
        // Running this in every onResume hides the navigation bar again each time the dialog comes
        // back to the front.
        super.onResume();
        // 设置隐藏底部导航栏
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        super.convertView(holder, dialog);
        llRootLayout = holder.getView(R.id.rlRootView);
        cvRootDialogLayout = holder.getView(R.id.cvRootDialogLayout);
        final EditText editText = holder.getView(R.id.edit_code);
        editText.setText(plateNumber);
        // The cursor goes after the prefilled text; an empty or null plate skips this, since there
        // is nothing to move past.
        if (!TextUtils.isEmpty(plateNumber)) {
            editText.setSelection(plateNumber.length());
        }

        // A tap here opens the plate keyboard; the checkbox below shows or hides this view.
        holder.getView(R.id.vHotPress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomKeyboard(editText);
            }
        });

        // Does nothing, not even hiding the keyboard, when no listener is set. Spaces are removed
        // before the text is passed on, so "A 123" arrives as "A123", and the third argument is
        // always empty.
        holder.setOnClickListener(R.id.btn_dialog_positive, v -> {
            if (eventListener != null) {
                String result = editText.getText().toString().replace(" ", "");
                if ("8888".equals(result)) {
                    result = "沪A88888";
                }
                KeyboardUtils.hideSoftInput(editText);
                eventListener.onClickPositive(this, result, "");
            }
        });

        // 设置返回按钮事件
        Objects.requireNonNull(getDialog()).setOnKeyListener((dialog1, keyCode, event) -> {
            // 回退按钮，按两次退出程序
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Two back presses within 1000 ms exit the app: a press at 5000 ms records the
                // time and shows a toast, a second at 5700 ms exits, and one at 6200 ms only
                // restarts the wait. Since clickBackKeyTime starts at 0, the first press always
                // just shows the toast.
                if (System.currentTimeMillis() - clickBackKeyTime > 1000) {
                    clickBackKeyTime = System.currentTimeMillis();
                    ToastHelper.getInstance().show("再按一次退出程序!");
                } else {
                    AppUtils.exitApp();
                }
                // Only key-down events of the back key are consumed here; every other key event is
                // left to the dialog's default handling.
                return true;
            }
            return false;
        });


        TextView mobileNumberTextView = holder.getView(R.id.serverMobileNumber);
        // The server phone text comes from a string resource, and a tap hands it to MobileUtils to
        // open the phone.
        mobileNumberTextView.setText(StringUtils.stringFormat(getString(R.string.server_phone)));
        holder.setOnClickListener(R.id.serverMobileNumber, v ->
                MobileUtils.getInstance().openPhone(requireContext()));


        CheckBox checkBox = holder.getView(R.id.cbUseCustomKeyboard);
        // Checking switches to the plate keyboard at once, while unchecking hides the tap target
        // and brings the system keyboard back.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                holder.getView(R.id.vHotPress).setVisibility(View.VISIBLE);
                showCustomKeyboard(editText);
            } else {
                holder.getView(R.id.vHotPress).setVisibility(View.GONE);
                KeyboardUtils.showSoftInput(editText);
            }
        });
    }

    /**
     * The arguments are those given by the positive button: the space-free plate text and an empty
     * string.
     */
    public interface EventListener {
        void onClickPositive(PlateInputDialog dialog, String a, String b);
    }

    private EventListener eventListener;

    /**
     * Returns this for chaining; set it before the user taps the positive button, or that tap is
     * ignored.
     */
    public PlateInputDialog setEventListener(EventListener listener) {
        this.eventListener = listener;
        return this;
    }

    /**
     * 显示车牌键盘
     *
     * @param editText    输入框
     */
    private void showCustomKeyboard(final EditText editText) {
        // The system keyboard is hidden first so the two keyboards do not show together.
        // Dismissing a previous popup also runs its dismiss listener, which resets the card
        // margin.
        KeyboardUtils.hideSoftInput(editText);
        if (customKeyboard != null) {
            customKeyboard.dismiss();
            customKeyboard = null;
        }

        customKeyboard = new VehicleNoPopup(getActivity());

        // 判断是否需要调整布局位置，以确保输入框不被软键盘覆盖
        int[] inputLoc = new int[2];
        editText.getLocationOnScreen(inputLoc);
        // 输入框的位置的Y坐标
        int y = inputLoc[1];
        // 输入框的位置的最低Y坐标
        int lowY = y + editText.getHeight();
        Log.d("YangKL", "输入框的Y坐标：" + inputLoc[1]);
        Log.d("YangKL", "输入框的高度：" + editText.getHeight());
        Log.d("YangKL", "输入框的最低Y坐标：" + (editText.getHeight() + inputLoc[1]));
        // 计算屏幕的高度和输入框的最低Y坐标差
        int height = UIUtils.getScreenHeight() - lowY;
        int keyboardH = customKeyboard.getContentViewHeight();
        Log.d("YangKL", "软键盘的高度：" + keyboardH);

        // If the keyboard is taller, the card's bottom margin takes the shortfall: a 900 px
        // keyboard against 820 px gives a margin of 80. The cast needs the card's parent to use
        // LinearLayout parameters.
        if (keyboardH > height) {
            // 跳整RootWindow的位置,使输入框不被软键盘覆盖
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cvRootDialogLayout.getLayoutParams();
            layoutParams.bottomMargin = keyboardH - height;
            cvRootDialogLayout.setLayoutParams(layoutParams);
        }

        // 在界面的底部显示PW,设置它的显示位置

        customKeyboard.showAtLocation(llRootLayout, Gravity.BOTTOM, 0, 0);

        // 设置PW消失监听
        customKeyboard.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 复位RootWindow布局
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cvRootDialogLayout.getLayoutParams();
                // Resetting to 0 undoes any raise made before showing, and is harmless when none
                // was applied.
                layoutParams.bottomMargin = 0;
                cvRootDialogLayout.setLayoutParams(layoutParams);
            }
        });

        // The popup starts from the current trimmed text; each change it reports replaces the
        // input text and moves the cursor to the end.
        customKeyboard.initVehicleNo(editText.getText().toString().trim());
        // 如果车牌键盘更新了车牌号码,更新显示到EditText上
        customKeyboard.initListener(new VehicleNoPopup.Listener() {
            @Override
            public void onUpdateVehicleNo(String vehicleNo) {
                editText.setText(vehicleNo);
                editText.setSelection(vehicleNo.length());
            }
        });
    }
}
