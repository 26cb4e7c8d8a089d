// Stands in for kotlin-reflect's SimpleType under the renamed package "jh": hands on to the real one.
package jh

typealias h0_2 = kotlin.reflect.jvm.internal.impl.types.SimpleType
