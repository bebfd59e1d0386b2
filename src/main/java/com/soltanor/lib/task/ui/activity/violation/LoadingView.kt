/*
 * Supplies the loading-state view for a StatefulLayout: the layout is inflated once on the first
 * onGetView call and cached in rootView, with no text to set.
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
 * @describe 加载中
 *
 */
class LoadingView(context: Context?, statefulLayout: StatefulLayout?) : BaseStateView(context, statefulLayout) {


    override fun onGetView(): View {
        if (null == rootView) {
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_stateful_loading, null)
            rootView?.apply {
                // A tap on the loading screen still calls the layout's retry listener, if one is
                // registered.
                setOnClickListener {
                    statefulLayout.onRetryListener?.let {
                        statefulLayout.onRetryListener?.onRetry()
                    }
                }
            }
        }
        return rootView
    }

    override fun onVisible(isVisible: Boolean) {

    }
}
