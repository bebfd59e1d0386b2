/*
 * Binds each ItemBean.Item to one list row: the order, the mobile number, an optional truck number
 * and a shortened login time, with the divider line hidden under the last row.
 */
package com.soltanor.lib.task.ui.activity.interview;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltanor.lib.task.R;

public class InterviewListAdapter extends BaseQuickAdapter<ItemBean.Item, BaseViewHolder> {
    public InterviewListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBean.Item item) {
        helper.setText(R.id.order, item.order);
        helper.setText(R.id.mobile, item.mobile);
        helper.setText(R.id.truckNo, item.truckNo);
        // setGone shows the view when passed true, so the truck number appears only when it is
        // non-empty.
        helper.setGone(R.id.truckNo,!TextUtils.isEmpty(item.truckNo));
        // substring(5, 16) keeps characters 5 to 15; a value shaped like "yyyy-MM-dd HH:mm:ss"
        // becomes "MM-dd HH:mm". Any non-null value shorter than 16 characters throws.
        helper.setText(R.id.loginTime, item.loginTime == null ? "----" : item.loginTime.substring(5, 16));
        int position = helper.getLayoutPosition();
        // Only the last row loses its divider line.
        if (position == getData().size() - 1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }
}
