// Stands in for an obfuscated terminal class of the card-payment SDK's kernel: Dashboard() opens
// its dashboard, counted in opened.
package com.s.ps

class Terminal {
    @JvmField var opened = 0

    fun Dashboard() {
        opened++
    }
}
