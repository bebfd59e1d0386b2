/*
 * Binds two row kinds chosen by item type: type 0 is a truck with a checkbox, its number and a
 * change-number card, and type 1 is an add-truck card. Every click is forwarded to one
 * ItemChildClickListener with the row position and the clicked view's id, and the activity decides
 * what each id means. A checkbox follows the server's "checked" flag until SwitchTruck holds an
 * id, then follows truckIsChecked.
 */
package com.soltanor.android.trucklist;

import android.widget.CheckBox;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltanor.android.R;
import com.soltanor.lib.data.bean.TruckBean;

import java.util.List;

public class TruckListAdapter extends BaseMultiItemQuickAdapter<TruckBean.TruckItem, BaseViewHolder> {
    /**
     * Only one listener is kept; while it is null, clicks do nothing.
     */
    private ItemChildClickListener itemChildClickListener;
    private static final int ITEM_TYPE_0 = 0;
    private static final int ITEM_TYPE_1 = 1;

    public TruckListAdapter(List<TruckBean.TruckItem> data) {
        super(data);
        // Maps each item type to its layout. convert binds nothing for any type other than 0 or 1.
        addItemType(ITEM_TYPE_0, R.layout.truck_list_item_type_0);
        addItemType(ITEM_TYPE_1, R.layout.truck_list_item_type_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, TruckBean.TruckItem item) {
        int itemViewType = item.getItemType();
        switch (itemViewType) {
            case ITEM_TYPE_0:
                showTruckListItem(helper, item);
                break;
            case ITEM_TYPE_1:
                showAddTruckItem(helper, item);
                break;
        }
    }

    private void showTruckListItem(BaseViewHolder helper, TruckBean.TruckItem item) {
        CheckBox selectedTruck = helper.getView(R.id.selectedTruck);
        // -1 means no truck has been picked locally yet, so a server value of "Y" checks the box.
        // After a pick, the local flag decides.
        if (SwitchTruck.getInstance().truckId == -1) {
            selectedTruck.setChecked("Y".equals(item.checked));
        } else {
            selectedTruck.setChecked(item.truckIsChecked);
        }
        // A null truck number is shown as "----".
        helper.setText(R.id.truckNo, item.truckNo == null ? "----" : item.truckNo);
        selectedTruck.setOnClickListener(v -> {
            if (itemChildClickListener != null) {
                // The position is read when the click happens, not at bind time, so a reused
                // holder reports its current row.
                itemChildClickListener.itemChildClick(TruckListAdapter.this, helper.getLayoutPosition(), R.id.selectedTruck);
            }
        });
        CardView cardViewChangeTruckNO = helper.getView(R.id.changeTruckNOCardView);
        cardViewChangeTruckNO.setOnClickListener(v -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.itemChildClick(TruckListAdapter.this, helper.getLayoutPosition(), R.id.changeTruckNOCardView);
            }
        });
        CardView cardViewRootItem = helper.getView(R.id.itemRootCardView);
        cardViewRootItem.setOnClickListener(v -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.itemChildClick(TruckListAdapter.this, helper.getLayoutPosition(), R.id.itemRootCardView);
            }
        });
    }

    private void showAddTruckItem(BaseViewHolder helper, TruckBean.TruckItem item) {
        // The add row forwards clicks with the addTruckCardView id, which the activity treats like
        // change-number.
        CardView cardViewAddTruck = helper.getView(R.id.addTruckCardView);
        cardViewAddTruck.setOnClickListener(v -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.itemChildClick(TruckListAdapter.this, helper.getLayoutPosition(), R.id.addTruckCardView);
            }
        });
    }

    public void setOnItemChildClickListener(ItemChildClickListener itemChildClick) {
        this.itemChildClickListener = itemChildClick;
    }

    public interface ItemChildClickListener {
        void itemChildClick(TruckListAdapter adapter, int position, int viewId);
    }
}
