// Stands in for kotlin-reflect's FqName under the renamed package "tg": hands on to the real one.
package tg

typealias Item = kotlin.reflect.jvm.internal.impl.name.FqName
