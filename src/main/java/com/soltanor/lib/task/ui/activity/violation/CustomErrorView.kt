/*
 * Supplies the error-state view for a StatefulLayout: onGetView inflates the error layout once,
 * caches it in rootView and writes the constructor's text into its hint TextView, while a tap
 * anywhere on the view forwards to the layout's retry listener.
 */
package com.soltanor.lib.task.ui.activity.violation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.github.pelletra.x.ui.StatefulLayout
import com.github.pelletra.x.ui.views.BaseStateView
import com.soltanor.lib.task.R

/**
 *
 * @describe 错误态
 *
 */
class CustomErrorView constructor(context: Context?, errorText: String?, statefulLayout: StatefulLayout?) : BaseStateView(context, statefulLayout) {

    /**
     * Found only while onGetView does the first inflation; stays null until then.
     */
    var tvErrorView: TextView? = null

    //设置的提示文字
    var mErrorText: String? = null

    init {
        mErrorText = errorText
    }

    override fun onGetView(): View {
        if (null == rootView) {
            rootView = LayoutInflater.from(context).inflate(R.layout.local_driver_layout_stateful_error, null)
            rootView?.apply {
                // The whole root is clickable, so tapping the error screen starts a retry whenever
                // the StatefulLayout has a listener set.
                this.setOnClickListener {
                    statefulLayout.onRetryListener?.let {
                        statefulLayout.onRetryListener.onRetry()
                    }
                }
                tvErrorView = this.findViewById(R.id.tv_error_hint)
            }
        }
        // A null mErrorText leaves the hint text the layout file defines.
        mErrorText?.apply {
            tvErrorView!!.setText(this)
        }
        return rootView
    }

    override fun onVisible(isVisible: Boolean) {

    }
}
