/*
 * Fills one violation row from ViolationBean.Rows and shows "--" for every missing value.
 */
package com.soltanor.lib.task.ui.activity.violation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltanor.lib.data.bean.ViolationBean;
import com.soltanor.lib.task.R;

public class ViolationListAdapter extends BaseQuickAdapter<ViolationBean.Rows, BaseViewHolder> {
    public ViolationListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, ViolationBean.Rows item) {
        helper.setText(R.id.violationType, "违章类型：" + (item.getEventType() == null ? "--" : item.getEventType()));
        helper.setText(R.id.violationSource, item.getEventChannel() == null ? "--" : item.getEventChannel());
        helper.setText(R.id.violationTime, "时间：" + (item.getRecordTime() == null ? "--" : item.getRecordTime()));
        // Uses the road name, or the coordinate if there is no road name, and then adds the
        // coordinate in full-width parentheses. With only coordinate "c" this gives "c（c）"; with
        // neither it gives "--（--）".
        String location = (item.getRoadName() == null ? (item.getCoordinate() == null ? "--" : item.getCoordinate()) : item.getRoadName()) + "（" + (item.getCoordinate() == null ? "--" : item.getCoordinate()) + "）";
        helper.setText(R.id.violationLocation, "位置：" + location);
        // The "M/S" suffix is added only when a speed is present.
        helper.setText(R.id.carSpeed, item.getSpeed() == null ? "--" : item.getSpeed() + "M/S");
        // A task id of 0 counts as absent and shows "--".
        helper.setText(R.id.carTask, item.getVehicleTaskId() == 0L ? "--" : String.valueOf(item.getVehicleTaskId()));
        helper.setText(R.id.boxNo, item.getCntrNo() != null ? item.getCntrNo() : "--");
    }
}
