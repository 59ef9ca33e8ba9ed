package com.solnevik.healthcheck.views.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one banner page; the page's data type is T.
 */
open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
