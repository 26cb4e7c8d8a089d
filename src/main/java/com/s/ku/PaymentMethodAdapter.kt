/*
 * Shows a flat list of section headers and payment method rows, mapping each entry's class to a
 * view type that decides which binding to inflate and which holder to create. Only method rows get
 * a click listener, which reads the holder's adapter position when clicked and passes that row's
 * method type to the callback. Binding casts the entry at the position to the type its holder
 * expects, so view types and holders must stay matched.
 */
package com.s.ku

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.s.kx.NonCardPaymentMethodItemBinding as PaymentMethodItemBinding
import com.s.kx.PaymentMethodSectionHeaderBinding
import com.stripe.stripeterminal.external.models.PaymentMethodType

internal class PaymentMethodAdapter(
    private val items: List<PaymentMethodListItem>,
    private val onItemClick: (PaymentMethodType) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {
    companion object {
        private const val VIEW_TYPE_PAYMENT_METHOD = 0
        private const val VIEW_TYPE_HEADER = 1
    }

    fun itemClicked(position: Int) {
        // NO_POSITION means the clicked holder is no longer tied to a position, so the click is
        // dropped.
        if (position == RecyclerView.NO_POSITION) {
            return
        } else if (position < items.size) {
            (items[position] as? PaymentMethodItem)?.let { item ->
                onItemClick(item.type)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_PAYMENT_METHOD -> {
                val binding = PaymentMethodItemBinding
                    .inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                PaymentMethodViewHolder(binding).also { holder ->
                    holder.itemView.setOnClickListener {
                        // The position is read at click time because rows may shift after the
                        // holder is created.
                        itemClicked(holder.bindingAdapterPosition)
                    }
                }
            }

            VIEW_TYPE_HEADER -> {
                val binding = PaymentMethodSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionHeaderViewHolder(binding)
            }

            else -> error("Invalid view type: $viewType")
        }
    }

    override fun getItemCount() = items.size

    /**
     * With no else branch, each new list entry type needs a case here.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is PaymentMethodItem -> VIEW_TYPE_PAYMENT_METHOD
        is PaymentMethodSectionHeaderItem -> VIEW_TYPE_HEADER
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(
        holder: BaseViewHolder,
        position: Int
    ) {
        when (holder) {
            is SectionHeaderViewHolder -> {
                // The cast throws if the entry's type does not match the holder's view type.
                holder.bind(item = items[position] as PaymentMethodSectionHeaderItem)
            }

            is PaymentMethodViewHolder -> holder.bind(
                item =
                items[position] as PaymentMethodItem
            )
        }
    }
}
