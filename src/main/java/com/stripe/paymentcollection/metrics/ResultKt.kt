/*
 * Maps Result to logging Outcome: SUCCESS becomes Ok, FAILURE becomes GenericError.
 */
@file:JvmName("ResultKt")

package com.stripe.paymentcollection.metrics

import com.stripe.loggingmodels.Outcome

fun Result.toOutcome(): Outcome =
    when (this) {
        Result.SUCCESS -> Outcome.Ok
        Result.FAILURE -> Outcome.GenericError
    }
