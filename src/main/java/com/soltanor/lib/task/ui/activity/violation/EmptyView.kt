/*
 * Supplies the empty-state view for a StatefulLayout, inflating its layout on the first onGetView
 * call and reusing the cached rootView after that. The constructor text is applied on every
 * onGetView call, and setEmptyText can change the shown text once the TextView has been found.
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
 * @describe 空态
 *
 */
class EmptyView(context: Context?, emptyText: String?, statefulLayout: StatefulLayout?) : BaseStateView(context, statefulLayout) {

    //设置的提示文字
    var mEmptyText: String? = null

    var tvEmptyView: TextView? = null

    init {
        mEmptyText = emptyText
    }

    override fun onGetView(): View {
        if (null == rootView) {
            rootView = LayoutInflater.from(context).inflate(R.layout.local_driver_layout_stateful_empty, null)
            rootView?.apply {
                setOnClickListener {
                    statefulLayout.onRetryListener?.let {
                        statefulLayout.onRetryListener?.onRetry()
                    }
                }
                tvEmptyView = this.findViewById(R.id.tv_empty)
            }
        } else {
            // When rootView already exists, the TextView is looked up again so tvEmptyView is set
            // even if this instance did not inflate the view.
            tvEmptyView = rootView.findViewById(R.id.tv_empty)
        }
        mEmptyText?.apply {
            tvEmptyView!!.setText(this)
        }
        return rootView
    }

    /**
     * Does nothing while tvEmptyView is still null, before onGetView has found it; it also leaves
     * mEmptyText unchanged, so a later onGetView call writes the constructor text back.
     */
    fun setEmptyText(emptyText: String) {
        tvEmptyView?.setText(emptyText)
    }

    override fun onVisible(isVisible: Boolean) {

    }
}
