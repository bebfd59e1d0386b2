/*
 * Bottom-anchored menu dialog that turns taps on six menu entries into one integer callback.
 * initView wires each entry to ClickListener.viewClick with a fixed code, and taps do nothing
 * while no listener is set. The window gravity is set in the constructor, and once the dialog is
 * shown, a tap outside it closes it.
 */
package com.jz.dialog.dialog.child;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.jz.dialog.R;
import com.jz.dialog.dialog.core.CustomShowDialog;

public class BottomDialog extends CustomShowDialog {

    /**
     * Checked on every tap rather than captured when the views are wired, so it can be set or
     * replaced at any time, including after show().
     */
    private ClickListener mClickListener = null;

    public BottomDialog(Context context) {
        super(context);

        getWindow().setGravity(Gravity.BOTTOM);// 对话框底部
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show() returns, so this value overrides any value set before it.
        setCanceledOnTouchOutside(true);// 点击对话框外，就关闭
    }

    @Override
    protected int getDialogLayout() {
        return R.layout.dialog_bottom_layout;
    }

    @Override
    protected void initView() {
        CardView requestTask = findViewById(R.id.requestTask);
        // The codes by entry are requestTask 1, setting 2, exceptionUp 3, myTruck 4, exitApp 5 and
        // rl_work_guide_container 6. Callers switch on these numbers, so renumbering breaks them.
        // No handler dismisses the dialog.
        requestTask.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.viewClick(1);
            }
        });

        CardView setting = findViewById(R.id.setting);// 设置
        setting.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.viewClick(2);
            }
        });

        RelativeLayout exceptionUp = findViewById(R.id.exceptionUp);// 异常上报
        exceptionUp.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.viewClick(3);
            }
        });

        RelativeLayout myTruck = findViewById(R.id.myTruck);// 我的车辆
        myTruck.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.viewClick(4);
            }
        });

        RelativeLayout exitApp = findViewById(R.id.exitApp);// 退出系统
        exitApp.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.viewClick(5);
            }
        });

        RelativeLayout rl_work_guide_container = findViewById(R.id.rl_work_guide_container);// 操作指南
        rl_work_guide_container.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.viewClick(6);
            }
        });
    }

    /**
     * 对外提供点击事件
     */
    public void setClickListener(ClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Callback for menu taps, where type is one of the codes 1 to 6 assigned in initView. The
     * dialog stays open after a tap unless the listener closes it.
     */
    public interface ClickListener {
        /**
         *
         * @param type 点击事件对应的类型
         */
        void viewClick(int type);
    }
}
