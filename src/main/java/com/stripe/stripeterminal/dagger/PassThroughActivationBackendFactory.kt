/*
 * ActivationBackendFactory that adds no wrapping: create returns the same delegate it receives, so
 * activation calls go straight to it.
 */
package com.stripe.stripeterminal.dagger

import com.stripe.stripeterminal.internal.common.terminalsession.activate.ActivationBackend
import com.stripe.stripeterminal.internal.common.terminalsession.activate.ActivationBackendFactory

internal class PassThroughActivationBackendFactory : ActivationBackendFactory {
  override fun create(delegate: ActivationBackend): ActivationBackend {
    return delegate
  }
}
