/*
 * Data class bundling a support flag, a current index, its allowed integer range and a rational
 * step.
 */
package androidx.camera.camera2.adapter

import android.util.Range
import android.util.Rational

data class EvCompValue(
  val supported: Boolean,
  val index: Int,
  val range: Range<Int>,
  val step: Rational
)
