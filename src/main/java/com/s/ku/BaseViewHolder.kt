/*
 * Sealed root for list view holders; subclasses must share this package.
 */
package com.s.ku

import android.view.View

import androidx.recyclerview.widget.RecyclerView

sealed class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
