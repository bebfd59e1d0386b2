/*
 * Supplies the network-error view for a StatefulLayout, inflating its layout once on the first
 * onGetView call and caching it in rootView. Tapping the view calls the layout's retry listener
 * when one is set; no text is changed.
 */
package com.soltanor.lib.task.ui.activity.violation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.github.pelletra.x.ui.StatefulLayout
import com.github.pelletra.x.ui.views.BaseStateView
import com.soltanor.lib.task.R

/**
 *
 * @describe 网络错误
 *
 */
class NetWorkError(context: Context?, statefulLayout: StatefulLayout?) : BaseStateView(context, statefulLayout) {


    override fun onGetView(): View {
        if (null == rootView) {
            rootView = LayoutInflater.from(context).inflate(R.layout.local_driver_layout_stateful_network_error, null)
            rootView?.apply {
                this.setOnClickListener {
                    statefulLayout.onRetryListener?.let {
                        statefulLayout.onRetryListener.onRetry()
                    }
                }
            }
        }
        return rootView
    }

    override fun onVisible(isVisible: Boolean) {

    }
}
