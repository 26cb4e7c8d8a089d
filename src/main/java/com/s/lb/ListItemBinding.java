/*
 * Exposes the fourteen child views of a layout whose root is a ConstraintLayout: labels,
 * subtitles, icons, a switch, a progress indicator and several containers. inflate builds the view
 * tree detached from parent, optionally adds it, and passes it to bind. bind looks up each id in a
 * fixed order and constructs the binding only when every lookup succeeds. getRoot and
 * getRootLayout return the same ConstraintLayout.
 */
package com.s.lb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.crypto.tink.subtle.a_2;
import com.terminal.widget.ProgressIndicatorView;
import com.terminal.widget.SwitchView;
import com.stripe.cots.R;

public final class ListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view below comes from one findChildViewById call in bind; the private
     * constructor is only called there after all fourteen lookups succeed, so no field of a
     * returned binding is null.
     */
    @NonNull
    public final TextView endLabel;

    @NonNull
    public final SwitchView endSwitch;

    @NonNull
    public final FrameLayout endViewContainer;

    @NonNull
    public final LinearLayout itemIcons;

    @NonNull
    public final TextView label;

    @NonNull
    public final FrameLayout labelEndViewContainer;

    @NonNull
    public final ImageView labelIcon;

    @NonNull
    public final LinearLayout labelItem;

    @NonNull
    public final ImageView primaryIcon;

    @NonNull
    public final ProgressIndicatorView progressIndicator;

    @NonNull
    public final ImageView secondaryIcon;

    @NonNull
    public final TextView subtitleAbove;

    @NonNull
    public final TextView subtitleBelow;

    @NonNull
    public final ImageView tertiaryIcon;

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params while attachToRoot stays false, so the inflated
        // root is not yet in parent; that lets bind receive this layout's own root instead of
        // parent.
        View view = inflater.inflate(R.layout.stripe_terminal_list_item, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Stores views already located and checked by bind; it performs no lookups or checks of its
     * own.
     */
    private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endLabel, @NonNull SwitchView endSwitch, @NonNull FrameLayout endViewContainer, @NonNull LinearLayout itemIcons, @NonNull TextView label, @NonNull FrameLayout labelEndViewContainer, @NonNull ImageView labelIcon, @NonNull LinearLayout labelItem, @NonNull ImageView primaryIcon, @NonNull ProgressIndicatorView progressIndicator, @NonNull ImageView secondaryIcon, @NonNull TextView subtitleAbove, @NonNull TextView subtitleBelow, @NonNull ImageView tertiaryIcon) {
        this.rootView = rootView;
        this.endLabel = endLabel;
        this.endSwitch = endSwitch;
        this.endViewContainer = endViewContainer;
        this.itemIcons = itemIcons;
        this.label = label;
        this.labelEndViewContainer = labelEndViewContainer;
        this.labelIcon = labelIcon;
        this.labelItem = labelItem;
        this.primaryIcon = primaryIcon;
        this.progressIndicator = progressIndicator;
        this.secondaryIcon = secondaryIcon;
        this.subtitleAbove = subtitleAbove;
        this.subtitleBelow = subtitleBelow;
        this.tertiaryIcon = tertiaryIcon;
    }

    /**
     * Typed accessor for the root; getRoot returns the same object as a plain View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.getRootLayout();
    }

    /**
     * Each lookup is nested inside the previous one's null check, so the first missing id stops
     * the search and later ids are never looked up.
     */
    @NonNull
    public static ListItemBinding bind(@NonNull View view) {
        // id holds the last looked-up view id so the error can name the missing one
        int id = R.id.end_label;
        // Searching starts with end_label; findChildViewById checks the children of view and their
        // subtrees, never view itself.
        TextView endLabel = ViewBindings.findChildViewById(view, id);
        // Example: end_label and end_switch are found but end_view_container is not; id then holds
        // R.id.end_view_container, every deeper branch is skipped, and control falls through to
        // the error line naming that id.
        if (endLabel != null) {
            id = R.id.end_switch;
            SwitchView endSwitch = ViewBindings.findChildViewById(view, id);
            if (endSwitch != null) {
                id = R.id.end_view_container;
                FrameLayout endViewContainer = ViewBindings.findChildViewById(view, id);
                if (endViewContainer != null) {
                    id = R.id.item_icons;
                    LinearLayout itemIcons = ViewBindings.findChildViewById(view, id);
                    if (itemIcons != null) {
                        id = R.id.label;
                        TextView label = ViewBindings.findChildViewById(view, id);
                        if (label != null) {
                            id = R.id.label_end_view_container;
                            FrameLayout labelEndViewContainer = ViewBindings.findChildViewById(view, id);
                            if (labelEndViewContainer != null) {
                                id = R.id.label_icon;
                                ImageView labelIcon = ViewBindings.findChildViewById(view, id);
                                if (labelIcon != null) {
                                    id = R.id.label_item;
                                    LinearLayout labelItem = ViewBindings.findChildViewById(view, id);
                                    if (labelItem != null) {
                                        id = R.id.primary_icon;
                                        ImageView primaryIcon = ViewBindings.findChildViewById(view, id);
                                        if (primaryIcon != null) {
                                            id = R.id.progress_indicator;
                                            ProgressIndicatorView progressIndicator = ViewBindings.findChildViewById(view, id);
                                            if (progressIndicator != null) {
                                                id = R.id.secondary_icon;
                                                ImageView secondaryIcon = ViewBindings.findChildViewById(view, id);
                                                if (secondaryIcon != null) {
                                                    id = R.id.subtitle_above;
                                                    TextView subtitleAbove = ViewBindings.findChildViewById(view, id);
                                                    if (subtitleAbove != null) {
                                                        id = R.id.subtitle_below;
                                                        TextView subtitleBelow = ViewBindings.findChildViewById(view, id);
                                                        if (subtitleBelow != null) {
                                                            id = R.id.tertiary_icon;
                                                            // tertiary_icon is the last of the fourteen lookups,
                                                            // and only its success leads to the constructor.
                                                            ImageView tertiaryIcon = ViewBindings.findChildViewById(view, id);
                                                            if (tertiaryIcon != null) {
                                                                // The cast requires the bound view to be a
                                                                // ConstraintLayout, as this layout's root is; any
                                                                // other type throws ClassCastException here.
                                                                return new ListItemBinding((ConstraintLayout) view, endLabel, endSwitch, endViewContainer, itemIcons, label, labelEndViewContainer, labelIcon, labelItem, primaryIcon, progressIndicator, secondaryIcon, subtitleAbove, subtitleBelow, tertiaryIcon);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every failed check in the chain reaches this single line; the message uses the full
        // resource name of id, which by then is the first id not found, and null is returned after
        // a_2.l.
        a_2.l("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
