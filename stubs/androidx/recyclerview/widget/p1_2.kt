// RecyclerView's ViewHolder under the obfuscated name the code uses (recyclerview is served).
package androidx.recyclerview.widget

typealias p1_2 = RecyclerView.ViewHolder
