// Stand-in for material's SideSheetBehavior (material is not in this build): d is its state,
// 2 while settling.
package com.google.android.material.sidesheet;

public class SideSheetBehavior<V> {
    public int d;
}
