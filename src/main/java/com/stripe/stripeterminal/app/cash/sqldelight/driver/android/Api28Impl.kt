/*
 * Sets the window of an AbstractWindowedCursor from a requested window size given in bytes.
 */
package com.stripe.stripeterminal.app.cash.sqldelight.driver.android

import android.database.AbstractWindowedCursor
import androidx.camera.camera2.pipe.compat.t_2

private object Api28Impl {

  @JvmStatic
  fun AbstractWindowedCursor.setWindowSize(windowSizeBytes: Long) {
    window = t_2.b(windowSizeBytes)
  }
}
