/*
 * Names view states and holds the state-set array that a state list matches against; a negated
 * attribute id matches only while that state is off.
 */
package com.app.theme

// View state sets used to pick a drawable from a state list
sealed class DrawableState(val stateSet: IntArray) {
    /**
     * An empty set matches any state.
     */
    object Unspecified : DrawableState(
        intArrayOf()
    )

    object Enabled : DrawableState(
        intArrayOf(android.R.attr.state_enabled)
    )

    object Disabled : DrawableState(
        intArrayOf(-android.R.attr.state_enabled)
    )

    object Checked : DrawableState(
        intArrayOf(android.R.attr.state_checked)
    )

    object Unchecked : DrawableState(
        intArrayOf(-android.R.attr.state_checked)
    )

    object Pressed : DrawableState(
        intArrayOf(android.R.attr.state_pressed)
    )
}
