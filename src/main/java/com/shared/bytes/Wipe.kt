@file:JvmName("WipeKt")

package com.shared.bytes

/** Overwrites every byte with zero. */
fun ByteArray.wipe() {
    fill(0)
}
