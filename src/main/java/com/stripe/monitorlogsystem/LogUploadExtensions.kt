/*
 * Turns any CrpcResponse into an upload result: SUCCESS only for Success, FAILURE for both error
 * kinds.
 */
package com.stripe.monitorlogsystem

import com.stripe.crpcclient.CrpcResponse

internal fun CrpcResponse<*>.toLogUploadResult() =
    when (this) {
        is CrpcResponse.ApplicationError,
        is CrpcResponse.RpcError,
        -> MonitorLogUploadResult.FAILURE

        is CrpcResponse.Success<*> -> MonitorLogUploadResult.SUCCESS
    }
