/*
 * Defines a themed list view that shows rows of text with optional end content and accessories in
 * a RecyclerView. Callers pass immutable Item models to setItems. The adapter hands them to an
 * AsyncListDiffer, and every bind and click handler reads the differ's current list rather than
 * the last assigned list. Styled attributes read at construction set condensed sizing, text
 * appearance, dividers, fixed size, column count and nested scrolling. applyTheme passes the theme
 * to the adapter, which rebinds every row when the theme changes, and recolors the dividers.
 */
package com.s.kt

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.s.lb.ListItemBinding
import com.s.lb.ListBinding as StripeListBinding
import com.stripe.cots.R
import java.util.UUID
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Field initializers run in order before the init block, so the adapter and recyclerView already
 * exist when the layout manager and dividers are configured.
 */
class StripeList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ThemedLayout(context, attrs) {

    /**
     * Equality covers every field, including the onClick lambda by reference. The default id is a
     * fresh UUID on each construction, so two items built from the same text without an explicit
     * id are never equal, and resubmitting them replaces the rows instead of keeping them.
     */
    data class Item(
        val id: String = UUID.randomUUID().toString(),
        val backgroundColorOverride: ThemeColor? = null,
        val textInfo: TextInfo,
        val labelEndContent: EndContent = EndContent.None,
        val endInfo: Accessory = Accessory.None,
        val onClick: (() -> Unit)? = null,
    ) {
        // Builds the text info from a plain text and subtitle
        constructor(
            id: String = UUID.randomUUID().toString(),
            text: String = "",
            subtitle: String = "",
            subtitleLocation: Placement = Placement.ABOVE,
            backgroundColorOverride: ThemeColor? = null,
            labelEndContent: EndContent = EndContent.None,
            endInfo: Accessory = Accessory.None,
            onClick: (() -> Unit)? = null,
        ) : this(
            id = id,
            backgroundColorOverride = backgroundColorOverride,
            textInfo = TextInfo(
                text = text,
                subtitle = subtitle,
                subtitleLocation = subtitleLocation,
            ),
            labelEndContent = labelEndContent,
            endInfo = endInfo,
            onClick = onClick,
        )
    }
    
    /**
     * textAppearance is carried per row; the list-wide appearance comes from the adapter's
     * textAppearanceRes instead.
     */
    data class TextInfo(
        val text: String,
        val textColor: ThemeColor = ThemeColor.Base8,
        val subtitle: String = "",
        val subtitleColor: ThemeColor = ThemeColor.Base7,
        val subtitleLocation: Placement = Placement.ABOVE,
        val textAppearance: Int? = null,
    )

    /**
     * Content drawn after the label, separate from the trailing Accessory.
     */
    sealed class EndContent {
        data object None : EndContent()
        data object ProgressIndicator : EndContent()
        data class Icon(val iconInfo: IconInfo) : EndContent()
    }

    /**
     * Trailing element of a row. When the binder shows the switch, the adapter turns off row and
     * accessory clicks for that row.
     */
    sealed class Accessory {
        data object None : Accessory()
        data class Switch(val isChecked: Boolean) : Accessory()
        data class Text(val endText: String, val textColor: ThemeColor = ThemeColor.Base8) : Accessory()
        data class Icons(val primaryIconInfo: IconInfo? = null, val secondaryIconInfo: IconInfo? = null, val tertiaryIconInfo: IconInfo? = null) : Accessory()
    }

    /**
     * Where the subtitle sits relative to the main text.
     */
    enum class Placement {
        ABOVE,
        BELOW,
    }

    private val showDividers = styledAttributes().getBoolean(R.attr.stripe_showItemDividers, true)
    /**
     * A text appearance id of 0 means none is set, and the adapter then skips applyTextAppearance
     * on every bind.
     */
    private val adapter = Adapter(
        styledAttributes().getBoolean(R.attr.stripe_condensed, false),
        styledAttributes().getResourceId(R.styleable.StripeList, R.styleable.StripeList_stripe_textAppearance, 0),
    )
    private val binding = StripeListBinding.inflate(LayoutInflater.from(context), this)
    private val recyclerView = binding.recyclerView.apply {
        setHasFixedSize(styledAttributes().getBoolean(R.attr.hasFixedSize, false))
    }
    /**
     * Created even when dividers are off or a grid is used, so applyTheme can always set its
     * drawable.
     */
    private val dividerDecoration: DividerItemDecoration

    init {
        // A column count of 1 or less, including 0 or negative values, gives a vertical
        // LinearLayoutManager.
        val layoutManager = configureLayoutManager(styledAttributes().getInt(R.attr.columnCount, 1))
        dividerDecoration = DividerItemDecoration(context, layoutManager.orientation)
        if (showDividers) {
            // Grid layouts get no divider, since this decoration only draws lines along one
            // orientation.
            if (layoutManager !is GridLayoutManager) {
                recyclerView.addItemDecoration(dividerDecoration)
            }
        }
        // The adapter has already enabled stable ids in its init, which RecyclerView requires
        // before an adapter is attached.
        recyclerView.adapter = adapter
        isNestedScrollingEnabled = styledAttributes().getBoolean(android.R.attr.nestedScrollingEnabled, true)
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so either result fits the return type and
     * exposes orientation. Calling this after construction swaps the manager but does not add or
     * remove the divider decoration.
     */
    fun configureLayoutManager(columns: Int): LinearLayoutManager {
        return when {
            columns > 1 -> GridLayoutManager(context, columns)
            else -> LinearLayoutManager(context)
        }.also {
            recyclerView.layoutManager = it
        }
    }

    /**
     * The update is asynchronous: the differ computes the diff off the main thread, so
     * getItemCount and clicks still see the old list until the diff is applied.
     */
    fun setItems(items: List<Item>) {
        adapter.items = items
    }

    override fun applyTheme(theme: Theme) {
        adapter.theme = theme
        if (showDividers) {
            // The divider keeps its previous drawable when the theme has no Base3 color.
            theme.colorOf(ThemeColor.Base3)?.let {
                dividerDecoration.setDrawable(ColorDrawable(it.toInt()))
            }
        }
    }

    @JvmName("setItemAnimator")
    fun setItemAnimator(animator: RecyclerView.ItemAnimator?) {
        recyclerView.itemAnimator = animator
    }

    @JvmName("setItemClickListener")
    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        // A null listener is replaced with a no-op, so the adapter never holds null.
        adapter.setClickListener(itemClickListener ?: ItemClickListener { _, _ -> })
    }

    // May be called from the superclass constructor before recyclerView is assigned
    @Suppress("UNNECESSARY_SAFE_CALL")
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        super.setNestedScrollingEnabled(enabled)
        recyclerView?.isNestedScrollingEnabled = isNestedScrollingEnabled
    }

    data class IconInfo(@DrawableRes val resourceID: Int, val iconForegroundColor: ThemeColor, val iconBackgroundColor: ThemeColor)

    /**
     * Listener to be notified when a row in the list is clicked.
     */
    fun interface ItemClickListener {
        /**
         * The default sends accessory clicks to onItemClick, so a lambda listener handles both
         * kinds of click.
         */
        fun onAccessoryClick(model: Item, position: Int) {
            onItemClick(model, position)
        }

        fun onItemClick(model: Item, position: Int)
    }

    /**
     * Condensed mode and the text appearance are fixed per adapter, so holders are sized once at
     * creation and never resized.
     */
    class Adapter(
        private val condensed: Boolean,
        private val textAppearanceRes: Int,
    ) : RecyclerView.Adapter<Adapter.ItemViewHolder>() {
        /**
         * Assigning this submits the list to the differ; reads for binding go through
         * differ.currentList.
         */
        var items: List<Item> by ItemsObserver(emptyList())
        /**
         * Setting a different theme rebinds every visible row.
         */
        var theme: Theme? by ThemeObserver(null)

        private var clickListener = ItemClickListener { _, _ -> }

        /**
         * Both checks use full equality, so an item whose fields change is treated as a different
         * item and is removed and inserted rather than updated in place.
         */
        class DiffCallback : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
                return oldItem == newItem
            }
        }

        /**
         * Declared before init so the differ exists before any list is submitted.
         */
        private val differ = AsyncListDiffer(this, DiffCallback())
        init {
            // The row id is the hash of the item's id string. For example, the id "a" maps to the
            // Long 97.
            setHasStableIds(true)
        }

        fun setClickListener(itemClickListener: ItemClickListener) {
            this.clickListener = itemClickListener
        }

        /**
         * The guards drop clicks whose holder has no adapter position, or whose position is beyond
         * the current list while a diff is pending.
         */
        fun bindItemClick(position: Int) {
            if (position != RecyclerView.NO_POSITION && position < differ.currentList.size) {
                val item = differ.currentList[position]
                // Invoking the lambda yields Unit, which is non-null, so the listener runs only
                // when the item has no onClick.
                item.onClick?.let { it() }
                    ?: run {
                        clickListener.onItemClick(item, position)
                    }
            }
        }

        /**
         * Accessory clicks always reach the listener, even when the item has its own onClick.
         */
        fun bindClickAt(position: Int) {
            if (position != RecyclerView.NO_POSITION && position < differ.currentList.size) {
                clickListener.onAccessoryClick(differ.currentList[position], position)
            }
        }

        // Switch changes are not forwarded to the click listener
        fun bindCheckChange(position: Int, isChecked: Boolean) {
            if (position != RecyclerView.NO_POSITION) {
                items.size
            }
        }

        override fun getItemCount(): Int {
            return differ.currentList.size
        }

        override fun getItemId(position: Int): Long {
            return differ.currentList[position].id.hashCode().toLong()
        }

        override fun onBindViewHolder(
            holder: ItemViewHolder,
            position: Int,
        ) {
            holder.apply {
                // Applied before ListItemBinder.bind, so any styling the binder sets afterwards
                // takes precedence.
                if (textAppearanceRes != 0) {
                    applyTextAppearance(binding)
                }
                ListItemBinder.bind(differ.currentList[position], binding, theme)
                // Holders are recycled, so each branch resets the listeners of the other;
                // otherwise a row could keep handlers from an item bound earlier.
                if (binding.endSwitch.visibility == View.VISIBLE) {
                    itemView.setOnClickListener(null)
                    itemView.isClickable = false
                    binding.endViewContainer.setOnClickListener(null)
                    binding.endViewContainer.isClickable = false
                    binding.endSwitch.setOnCheckChangeListener { _, isChecked ->
                        bindCheckChange(bindingAdapterPosition, isChecked)
                    }
                } else {
                    // The listeners read bindingAdapterPosition at click time instead of capturing
                    // position, so rows moved by a later diff still report their current position.
                    itemView.isClickable = true
                    itemView.setOnClickListener { bindItemClick(bindingAdapterPosition) }
                    binding.endViewContainer.isClickable = true
                    binding.endViewContainer.setOnClickListener {
                        bindClickAt(bindingAdapterPosition)
                    }
                    binding.endSwitch.setOnCheckChangeListener(null)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ItemViewHolder {
            return ItemViewHolder(condensed, parent)
        }

        /**
         * Only the label and the upper subtitle get the appearance.
         */
        private fun applyTextAppearance(
            binding: ListItemBinding,
        ) {
            listOf(
                binding.label,
                binding.subtitleAbove,
            ).forEach { it.setTextAppearance(textAppearanceRes) }

            // setTextAppearance also sets the text size, overriding the condensed size set when
            // the holder was created, so condensed rows reapply it here.
            if (condensed) {
                with(binding.root.context.resources.getDimensionPixelSize(R.dimen.list_item_text_size_condensed).toFloat()) {
                    listOf(
                        binding.label,
                        binding.subtitleAbove,
                    ).forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, this) }
                }
            }
        }

        /**
         * Runs on every assignment, even of the same list. The differ ignores resubmission of the
         * same list reference.
         */
        private inner class ItemsObserver(initialValue: List<Item>) : ObservableProperty<List<Item>>(initialValue) {
            override fun afterChange(
                property: KProperty<*>,
                oldValue: List<Item>,
                newValue: List<Item>,
            ) {
                differ.submitList(newValue)
            }
        }

        private inner class ThemeObserver(initialValue: Theme?) : ObservableProperty<Theme?>(initialValue) {
            override fun afterChange(
                property: KProperty<*>,
                oldValue: Theme?,
                newValue: Theme?,
            ) {
                // Guards against a full rebind when the same theme is set again.
                if (oldValue != newValue) {
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * The view holder exposes its binding so onBindViewHolder can reach each child view.
         */
        inner class ItemViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {
            constructor(condensed: Boolean, parent: ViewGroup) : this(
                ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
                    // In condensed mode, the row height, the label and subtitle text size, and all
                    // four icon sizes are shrunk to the condensed dimensions.
                    if (condensed) {
                        it.root.updateLayoutParams {
                            height = parent.context.resources.getDimensionPixelOffset(R.dimen.list_item_height_condensed)
                        }
                        with(parent.context.resources.getDimensionPixelSize(R.dimen.list_item_text_size_condensed).toFloat()) {
                            listOf(
                                it.label,
                                it.subtitleAbove,
                            ).forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, this) }
                        }
                        listOf(
                            it.labelIcon,
                            it.primaryIcon,
                            it.secondaryIcon,
                            it.tertiaryIcon,
                        ).forEach {
                            it.updateLayoutParams {
                                width = parent.context.resources.getDimensionPixelOffset(R.dimen.list_item_icon_size_condensed)
                                height = parent.context.resources.getDimensionPixelOffset(R.dimen.list_item_icon_size_condensed)
                            }
                        }
                    }
                },
            )
        }
    }
}
