/*
 * Drop-down action menu for the portrait screen. The constructor inflates the layout, fixes the
 * width from a dimension and shows the app version name. It then wires every item and measures the
 * content once, so callers can place the popup using the two size getters. Each menu item
 * dismisses the popup and then passes its event code to the OnEventListener if one is set; the
 * exit item instead ends the app directly. Showing it also hides the navigation bar on the host
 * activity.
 */
package com.soltanor.lib.task.ui.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.UIUtils;
import com.soltanor.lib.data.common.AppConfigUtils;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.utils.AppUtils;

import org.json.JSONObject;

public class OpenOrCloseLanePortraitPopup extends PopupWindow {
    /**
     * Host activity, kept for ImmersionBar when the popup is shown.
     */
    private Activity context;
    /**
     * Measured once in the constructor and never updated afterwards.
     */
    private int contentViewHeight;
    private int contentViewWidth;

    /**
     * Codes passed to OnEventListener.onItemClick; the values are not contiguous, so compare
     * against these constants rather than ranges.
     */
    public static final int EVENT_REQUEST_TASK = 1; //请求任务
    public static final int EVENT_DELETE_LOCAL_TASKS = 7; //删除本地任务
    public static final int EVENT_CAGE_KNOB_TASK_DETECTION = 6; //笼头上任务检测
    public static final int EVENT_ENTRY_SETTINGS = 5;  //配置设置
    public static final int EVENT_FEEDBACK = 9;  //意见反馈

    public static final int EVENT_APP_MSG = 16;  //系统消息
    public static final int EVENT_APP_QUIT = 17;  //应用退出
    public static final int EVENT_REPORT_CAPTURE = 19;  //问题上报
    public static final int EVENT_VIOLATION_QUERY = 18;  //违章查询
    public static final int MY_TRUCK = 20;  //我的车辆
    public static final int INTERVIEW = 21;  //面签
    public static final int LOGOUT = 22;  //退出登录

    private OnEventListener onEventListener;

    @SuppressLint("InflateParams")
    public OpenOrCloseLanePortraitPopup(Activity context) {
        super(context);
        this.context = context;

        // 获取 popup xml 根布局
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.pop_open_or_close_lane_portrait_layout, null);

        setContentView(contentView);

        // Pixel width derived from a dimension resource; getContentViewWidth returns this same
        // value.
        contentViewWidth = UIUtils.dpRes2px(R.dimen.dp_230);

        // 设置 popup 宽度
        setWidth(contentViewWidth);

        // 点击空白区域关闭
        setOutsideTouchable(true);
        // Lets the popup window extend past the screen edges instead of being clamped.
        setClippingEnabled(false);
        // 是否获取焦点
        setFocusable(false);
        // 始终隐藏软键盘
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // 设置显示背景
        setBackgroundDrawable(
                new ColorDrawable(ContextUtils.application.getResources().getColor(android.R.color.transparent)));

        TextView tvVer = contentView.findViewById(R.id.tv_version_code);
        tvVer.setText("版本：" + AppUtils.getVersionName(ContextUtils.application));
        // Runs before measuring, so the feedback item's visibility is already set and its space
        // counts only when it is shown.
        initEvent(contentView);
        // 测量内容区域高度
        contentView.measure(0, 0);
        contentViewHeight = contentView.getMeasuredHeight();
        // 全屏沉浸式，隐藏状态栏和导航栏
        getContentView().setSystemUiVisibility(4870);
    }

    @SuppressLint("SetTextI18n")
    private void initEvent(View contentView) {

        //请求任务
        contentView.findViewById(R.id.cv_request_task).setOnClickListener(v -> {
            OpenOrCloseLanePortraitPopup.this.dismiss();
            if (null != onEventListener) {
                onEventListener.onItemClick(EVENT_REQUEST_TASK);
            }
        });
        //删除本地任务

        contentView.findViewById(R.id.cv_delete_local_tasks).setOnClickListener(v -> {
            OpenOrCloseLanePortraitPopup.this.dismiss();
            if (null != onEventListener) {
                onEventListener.onItemClick(EVENT_DELETE_LOCAL_TASKS);
            }
        });

        contentView.findViewById(R.id.ly_configuration).setOnClickListener(view -> {
            OpenOrCloseLanePortraitPopup.this.dismiss();
            if (null != onEventListener) {
                onEventListener.onItemClick(EVENT_ENTRY_SETTINGS);
            }
        });

        LinearLayout feedbackLayout = contentView.findViewById(R.id.ly_feedback);

        // The menu config may be absent; optBoolean yields false when the key is missing, so
        // feedback stays hidden by default.
        JSONObject propertiesMenuJson = AppConfigUtils.getInstance().getPropertiesMenuJson();

        boolean showFeedback = false;
        if (propertiesMenuJson != null) {
            showFeedback = propertiesMenuJson.optBoolean("showFeedback");
        }
        feedbackLayout.setVisibility(showFeedback ? View.VISIBLE : View.GONE);

        feedbackLayout.setOnClickListener(view -> {
            OpenOrCloseLanePortraitPopup.this.dismiss();
            if (null != onEventListener) {
                onEventListener.onItemClick(EVENT_FEEDBACK);
            }
        });
        contentView.findViewById(R.id.ly_app_msg).setOnClickListener(view -> {
            OpenOrCloseLanePortraitPopup.this.dismiss();
            if (null != onEventListener) {
                onEventListener.onItemClick(EVENT_APP_MSG);
            }
        });

        contentView.findViewById(R.id.ly_app_quit).setOnClickListener(view -> {
            OpenOrCloseLanePortraitPopup.this.dismiss();
            if (null != onEventListener) {
                onEventListener.onItemClick(EVENT_APP_QUIT);
            }
        });

        contentView.findViewById(R.id.ly_report_capture).setOnClickListener(view -> {
            OpenOrCloseLanePortraitPopup.this.dismiss();
            if (null != onEventListener) {
                onEventListener.onItemClick(EVENT_REPORT_CAPTURE);
            }
        });

        contentView.findViewById(R.id.violationQuery).setOnClickListener(view -> {
            OpenOrCloseLanePortraitPopup.this.dismiss();
            if (null != onEventListener) {
                onEventListener.onItemClick(EVENT_VIOLATION_QUERY);
            }
        });

        contentView.findViewById(R.id.myTruck).setOnClickListener(view -> {
            OpenOrCloseLanePortraitPopup.this.dismiss();
            if (null != onEventListener) {
                onEventListener.onItemClick(MY_TRUCK);
            }
        });

        contentView.findViewById(R.id.interviewList).setOnClickListener(view -> {
            OpenOrCloseLanePortraitPopup.this.dismiss();
            if (null != onEventListener) {
                onEventListener.onItemClick(INTERVIEW);
            }
        });

        contentView.findViewById(R.id.logout).setOnClickListener(view -> {
            OpenOrCloseLanePortraitPopup.this.dismiss();
            if (null != onEventListener) {
                onEventListener.onItemClick(LOGOUT);
            }
        });

        // The exit item sends no event code to the listener; it closes the popup and exits the app
        // directly.
        contentView.findViewById(R.id.ly_exit_app).setOnClickListener(view -> {
            OpenOrCloseLanePortraitPopup.this.dismiss();
            com.blankj.utilcode.util.AppUtils.exitApp();
        });
    }

    public int getContentViewWidth() {
        return contentViewWidth;
    }

    /**
     * Height from the constructor's measure pass, for callers computing a show position or offset.
     */
    public int getContentViewHeight() {
        return contentViewHeight;
    }

    /**
     * Receives one of the event constants declared above as flag.
     */
    public interface OnEventListener {
        void onItemClick(int flag);
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Navigation bar hiding is applied to the host activity on every show, before the popup
        // window appears.
        ImmersionBar.with(context)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        super.showAtLocation(parent, gravity, x, y);
    }
}
