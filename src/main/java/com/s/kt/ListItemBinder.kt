/*
 * Fills one reused list-row binding from an item: label and subtitle, colours, a background
 * override, a label-end indicator and a trailing accessory. Each optional view is hidden first and
 * shown only for the case the item selects. Colours are applied only when a theme is given and
 * resolves them; otherwise the view keeps its current colour. Icons go through showIcon, which
 * hides the view when the info is null.
 */
package com.s.kt

import android.content.res.ColorStateList
import android.view.View
import com.s.lb.ListItemBinding

/**
 * Shows a [StripeList.Item] in a list row: its texts and colours, what follows the label, and the
 * row's end (switch, text or icons).
 */
internal object ListItemBinder {
    fun bind(item: StripeList.Item, binding: ListItemBinding, theme: Theme?) {
        val text = item.textInfo
        binding.label.text = text.text
        theme?.colorOf(text.textColor)?.let { binding.label.setTextColor(it) }
        // The subtitle goes into the view above or below the label, and the other view of the pair
        // is hidden.
        val above = text.subtitleLocation == StripeList.Placement.ABOVE
        val subtitle = if (above) binding.subtitleAbove else binding.subtitleBelow
        val otherSubtitle = if (above) binding.subtitleBelow else binding.subtitleAbove
        subtitle.text = text.subtitle
        // An empty subtitle hides its view instead of leaving a blank line.
        subtitle.visibility = if (text.subtitle.isEmpty()) View.GONE else View.VISIBLE
        theme?.colorOf(text.subtitleColor)?.let { subtitle.setTextColor(it) }
        otherSubtitle.visibility = View.GONE
        // This runs only when the item has an override and the theme resolves it; otherwise the
        // row's background is left as it is.
        item.backgroundColorOverride?.let { color -> theme?.colorOf(color)?.let { binding.root.setBackgroundColor(it) } }

        // Both label-end views are hidden first, so at most the one chosen by labelEndContent
        // becomes visible; None leaves both hidden.
        binding.labelIcon.visibility = View.GONE
        binding.progressIndicator.visibility = View.GONE
        when (val end = item.labelEndContent) {
            StripeList.EndContent.None -> Unit
            StripeList.EndContent.ProgressIndicator -> binding.progressIndicator.visibility = View.VISIBLE
            is StripeList.EndContent.Icon -> showIcon(binding.labelIcon, end.iconInfo, theme)
        }

        // The row end works the same way: all three views are hidden, then at most one is shown.
        binding.endSwitch.visibility = View.GONE
        binding.endLabel.visibility = View.GONE
        binding.itemIcons.visibility = View.GONE
        when (val end = item.endInfo) {
            StripeList.Accessory.None -> Unit
            is StripeList.Accessory.Switch -> {
                binding.endSwitch.visibility = View.VISIBLE
                binding.endSwitch.isChecked = end.isChecked
            }
            is StripeList.Accessory.Text -> {
                binding.endLabel.visibility = View.VISIBLE
                binding.endLabel.text = end.endText
                theme?.colorOf(end.textColor)?.let { binding.endLabel.setTextColor(it) }
            }
            is StripeList.Accessory.Icons -> {
                binding.itemIcons.visibility = View.VISIBLE
                // Each of the three icon infos may be null, which hides just that view, so the
                // group can show one, two or three icons.
                showIcon(binding.primaryIcon, end.primaryIconInfo, theme)
                showIcon(binding.secondaryIcon, end.secondaryIconInfo, theme)
                showIcon(binding.tertiaryIcon, end.tertiaryIconInfo, theme)
            }
        }
    }

    private fun showIcon(view: android.widget.ImageView, info: StripeList.IconInfo?, theme: Theme?) {
        if (info == null) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.setImageResource(info.resourceID)
        // The foreground and background tints are set independently; a colour the theme does not
        // resolve leaves that tint unchanged.
        theme?.colorOf(info.iconForegroundColor)?.let { view.imageTintList = ColorStateList.valueOf(it) }
        theme?.colorOf(info.iconBackgroundColor)?.let { view.backgroundTintList = ColorStateList.valueOf(it) }
    }
}
