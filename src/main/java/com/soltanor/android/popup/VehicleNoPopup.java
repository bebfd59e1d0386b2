/*
 * A pop-up key panel for typing a vehicle number. While the text is empty, the province panel is
 * shown; once there is any text, the number-and-letter panel is shown instead. Each plain key
 * appends its label, each delete key removes the last character, and each finish key dismisses the
 * popup. Every change goes through updatePanel, which swaps the panels and reports the text to the
 * listener. Callers should call initListener before initVehicleNo if they want the initial value
 * reported.
 */
package com.soltanor.android.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.soltanor.android.R;
import com.soltanor.lib.base.utils.ContextUtils;
import com.soltanor.lib.base.utils.UIUtils;

/**
 * 输入车牌号
 */
public class VehicleNoPopup extends PopupWindow {
    /**
     * Receives the text from updatePanel; while it is null, edits still change the panels but
     * nothing is reported.
     */
    private Listener listener;
    // 当前填好的车牌号
    private String currVehicleNo;
    private LinearLayout llProvincePanel;
    private LinearLayout llNumberAndLetterPanel;

    /**
     * Measured once in the constructor so callers can size or place the popup before showing it.
     */
    private int contentViewHeight;

    public VehicleNoPopup(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_vehicle_no_layout, null);
        setContentView(view);
        setWidth(UIUtils.getScreenWidth());
        setOutsideTouchable(true);
        setClippingEnabled(false);
        setFocusable(false);
        // Keeps the system soft keyboard hidden while this custom key panel is used for input.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setBackgroundDrawable(new ColorDrawable(ContextUtils.application.getResources().getColor(android.R.color.transparent)));
        // A spec of 0 is MeasureSpec.UNSPECIFIED, so the measured height is the content's natural
        // height.
        view.measure(0, 0);
        contentViewHeight = view.getMeasuredHeight();
        // initViews must come first, because initEvent walks the two panels it looks up.
        initViews(view);
        initEvent(view);
    }

    private void initViews(View view) {
        llProvincePanel = view.findViewById(R.id.llProvincePanel);
        llNumberAndLetterPanel = view.findViewById(R.id.llNumberAndLetterPanel);
    }

    private void initEvent(View view) {
        // Each direct child of a panel is cast to a LinearLayout row whose children are the keys;
        // any other child type would throw ClassCastException.
        for (int i = 0; i < llProvincePanel.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) llProvincePanel.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                View key = row.getChildAt(j);
                int id = key.getId();
                // Finish only dismisses; the last value was already reported on the previous edit.
                if (id == R.id.btnFinish1) {
                    key.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                } else if (id == R.id.btnDelete1) {
                    key.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deleting from null or "" changes nothing but still refreshes. For
                            // example, "A" becomes "", which brings the province panel back.
                            if (!TextUtils.isEmpty(currVehicleNo)) {
                                if (currVehicleNo.length() > 0) {
                                    currVehicleNo = currVehicleNo.substring(0, (currVehicleNo.length() - 1));
                                }
                            }
                            updatePanel();
                        }
                    });
                } else {
                    key.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every key that is not finish or delete must be a Button. A null text
                            // counts as "", so null plus the key "X" gives "X" and switches to the
                            // number-and-letter panel.
                            Button btn = (Button) v;
                            currVehicleNo = (currVehicleNo == null ? "" : currVehicleNo) + btn.getText().toString();
                            updatePanel();
                        }
                    });
                }
            }
        }
        // This wires the second panel the same way, but its finish and delete keys use btnFinish2
        // and btnDelete2.
        for (int i = 0; i < llNumberAndLetterPanel.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) llNumberAndLetterPanel.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                View key = row.getChildAt(j);
                int id = key.getId();
                if (id == R.id.btnFinish2) {
                    key.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                } else if (id == R.id.btnDelete2) {
                    key.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(currVehicleNo)) {
                                if (currVehicleNo.length() > 0) {
                                    currVehicleNo = currVehicleNo.substring(0, (currVehicleNo.length() - 1));
                                }
                            }
                            updatePanel();
                        }
                    });
                } else {
                    key.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Button btn = (Button) v;
                            currVehicleNo = (currVehicleNo == null ? "" : currVehicleNo) + btn.getText().toString();
                            updatePanel();
                        }
                    });
                }
            }
        }
    }

    public int getContentViewHeight() {
        return contentViewHeight;
    }

    /**
     * Replaces the text and refreshes. A null or empty value shows the province panel.
     */
    public void initVehicleNo(String vehicleNo) {
        this.currVehicleNo = vehicleNo;
        updatePanel();
    }

    public void initListener(Listener listener) {
        this.listener = listener;
    }

    private void updatePanel() {
        Log.d("AlexW", "currVehicleNo = " + currVehicleNo);
        if (TextUtils.isEmpty(currVehicleNo)) {
            llProvincePanel.setVisibility(View.VISIBLE);
            llNumberAndLetterPanel.setVisibility(View.GONE);
        } else {
            llProvincePanel.setVisibility(View.GONE);
            llNumberAndLetterPanel.setVisibility(View.VISIBLE);
        }
        // The listener gets the text only when it is non-null and has at most 8 characters. A 9th
        // character stays in currVehicleNo but is not reported, and deleting back to 8 characters
        // reports again. An empty string is reported; null is not.
        if (listener != null) {
            if (currVehicleNo != null && currVehicleNo.length() <= 8) {
                listener.onUpdateVehicleNo(currVehicleNo);
            }
        }
    }

    public interface Listener {
        void onUpdateVehicleNo(String vehicleNo);
    }
}
