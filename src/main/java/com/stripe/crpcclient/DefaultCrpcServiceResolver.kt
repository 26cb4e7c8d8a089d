/*
 * Builds a ServiceType bound to a single base URL. The resolution strategy turns the optional IP
 * address and base URL into that URL. The injected client builder is wrapped so the client is
 * built only when first read, and that lazy client goes to the service factory.
 */
package com.stripe.crpcclient

import com.stripe.jvmcore.dagger.lazilyMap
import dagger.Lazy

/**
 * Vends instances of `ServiceType` that are capable of communicating over CRPC.
 */
class DefaultCrpcServiceResolver<ServiceType>(
    private val crpcClientBuilder: Lazy<CrpcClient.Builder>,
    private val resolutionStrategy: CrpcServiceResolver.ResolutionStrategy,
    private val serviceProvider: (Lazy<CrpcClient>) -> ServiceType
) : CrpcServiceResolver<ServiceType> {


    override fun resolve(
        ipAddress: String?,
        baseUrl: String?
    ): ServiceType {
        val resolvedBaseUrl: String = resolutionStrategy.resolve(ipAddress, baseUrl)
        // The provider lambda captures resolvedBaseUrl, so the built client keeps the URL computed
        // in this call.
        val crpcClient = crpcClientBuilder.lazilyMap { builder ->
            builder
                .baseUrlProvider { resolvedBaseUrl }
                .build()
        }
        return serviceProvider.invoke(crpcClient)
    }
}
