// Stand-in for the record plugin's recorder state; id is the number Dart knows it by.
package com.llfbandit.record.record.model

enum class RecordState(@JvmField val id: Int) {
    PAUSE(0),
    RECORD(1),
    STOP(2),
}
