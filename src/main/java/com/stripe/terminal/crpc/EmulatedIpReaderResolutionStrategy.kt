/*
 * Builds the reader's cRPC address from its IP on fixed port 4443, ignoring baseUrl.
 */
package com.stripe.terminal.crpc

import com.stripe.crpcclient.CrpcServiceResolver

object EmulatedIpReaderResolutionStrategy : CrpcServiceResolver.ResolutionStrategy {
    override fun resolve(ipAddress: String?, baseUrl: String?): String {
        return "http://$ipAddress:4443"
    }
}
