/*
 * Acts as the ICreator factory a StatefulLayout can ask for its four state views, building a new
 * LoadingView, EmptyView, CustomErrorView or NetWorkError on each call. Only the empty and error
 * views take custom text, held in emptyText and errorText.
 */
package com.soltanor.lib.task.ui.activity.violation

import android.content.Context
import com.github.pelletra.x.ui.StatefulLayout
import com.github.pelletra.x.ui.interf.ICreator
import com.github.pelletra.x.ui.interf.IStateView

class LocalDriverStateFullCreator() : ICreator {

    var emptyText: String? = null

    var errorText: String? = null

    /**
     * Requires an empty text while the error text may stay null; the no-argument constructor
     * leaves both null, so each layout keeps its own hint.
     */
    constructor(emptyText: String, errorText: String? = null) : this() {
        this.emptyText = emptyText
        this.errorText = errorText
    }

    override fun createLoadingView(context: Context?, statefulLayout: StatefulLayout?): IStateView {
        return LoadingView(context, statefulLayout)
    }

    override fun createEmptyView(context: Context?, statefulLayout: StatefulLayout?): IStateView {
        val emptyView: EmptyView = EmptyView(context, emptyText, statefulLayout)
        // The text also goes through the constructor, because setEmptyText only reaches a TextView
        // that onGetView has already found.
        emptyText?.let {
            emptyView.setEmptyText(it)
        }
        return emptyView
    }

    override fun createErrorView(context: Context?, statefulLayout: StatefulLayout?): IStateView {
        return CustomErrorView(context,errorText,statefulLayout)
    }

    override fun createNetworkErrorView(context: Context?, statefulLayout: StatefulLayout?): IStateView {
        return NetWorkError(context, statefulLayout)
    }
}
