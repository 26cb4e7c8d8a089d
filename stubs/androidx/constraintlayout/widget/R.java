// Stands in for the R class that an Android build generates for androidx.constraintlayout (Debian's aapt
// cannot compile that library's resources): the styleable entries ConstraintLayout reads, from its R.txt.
package androidx.constraintlayout.widget;

public final class R {
    private R() {
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] ConstraintLayout_Layout = { 0x1010440, 0x10100f5, 0x10100f6, 0x10100fa, 0x10103b6, 0x101053b, 0x10100f7, 0x10100f9, 0x10103b5, 0x10100f8, 0x101053c, 0x10100f4, 0x1010120, 0x101011f, 0x1010140, 0x101013f, 0x10100c4, 0x10100d5, 0x10100d9, 0x10103b4, 0x10100d6, 0x10100d8, 0x10103b3, 0x10100d7, 0x10100dc, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0 };
        public static int ConstraintLayout_Layout_android_maxHeight = 12;
        public static int ConstraintLayout_Layout_android_maxWidth = 13;
        public static int ConstraintLayout_Layout_android_minHeight = 14;
        public static int ConstraintLayout_Layout_android_minWidth = 15;
        public static int ConstraintLayout_Layout_android_orientation = 16;
        public static int ConstraintLayout_Layout_constraintSet = 34;
        public static int ConstraintLayout_Layout_guidelineUseRtl = 55;
        public static int ConstraintLayout_Layout_layoutDescription = 56;
        public static int ConstraintLayout_Layout_layout_constrainedHeight = 57;
        public static int ConstraintLayout_Layout_layout_constrainedWidth = 58;
        public static int ConstraintLayout_Layout_layout_constraintBaseline_creator = 59;
        public static int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 60;
        public static int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 61;
        public static int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 62;
        public static int ConstraintLayout_Layout_layout_constraintBottom_creator = 63;
        public static int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 64;
        public static int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 65;
        public static int ConstraintLayout_Layout_layout_constraintCircle = 66;
        public static int ConstraintLayout_Layout_layout_constraintCircleAngle = 67;
        public static int ConstraintLayout_Layout_layout_constraintCircleRadius = 68;
        public static int ConstraintLayout_Layout_layout_constraintDimensionRatio = 69;
        public static int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 70;
        public static int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 71;
        public static int ConstraintLayout_Layout_layout_constraintGuide_begin = 72;
        public static int ConstraintLayout_Layout_layout_constraintGuide_end = 73;
        public static int ConstraintLayout_Layout_layout_constraintGuide_percent = 74;
        public static int ConstraintLayout_Layout_layout_constraintHeight = 75;
        public static int ConstraintLayout_Layout_layout_constraintHeight_default = 76;
        public static int ConstraintLayout_Layout_layout_constraintHeight_max = 77;
        public static int ConstraintLayout_Layout_layout_constraintHeight_min = 78;
        public static int ConstraintLayout_Layout_layout_constraintHeight_percent = 79;
        public static int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 80;
        public static int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 81;
        public static int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 82;
        public static int ConstraintLayout_Layout_layout_constraintLeft_creator = 83;
        public static int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 84;
        public static int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 85;
        public static int ConstraintLayout_Layout_layout_constraintRight_creator = 86;
        public static int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 87;
        public static int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 88;
        public static int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 89;
        public static int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 90;
        public static int ConstraintLayout_Layout_layout_constraintTag = 91;
        public static int ConstraintLayout_Layout_layout_constraintTop_creator = 92;
        public static int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 93;
        public static int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 94;
        public static int ConstraintLayout_Layout_layout_constraintVertical_bias = 95;
        public static int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 96;
        public static int ConstraintLayout_Layout_layout_constraintVertical_weight = 97;
        public static int ConstraintLayout_Layout_layout_constraintWidth = 98;
        public static int ConstraintLayout_Layout_layout_constraintWidth_default = 99;
        public static int ConstraintLayout_Layout_layout_constraintWidth_max = 100;
        public static int ConstraintLayout_Layout_layout_constraintWidth_min = 101;
        public static int ConstraintLayout_Layout_layout_constraintWidth_percent = 102;
        public static int ConstraintLayout_Layout_layout_editor_absoluteX = 103;
        public static int ConstraintLayout_Layout_layout_editor_absoluteY = 104;
        public static int ConstraintLayout_Layout_layout_goneMarginBaseline = 105;
        public static int ConstraintLayout_Layout_layout_goneMarginBottom = 106;
        public static int ConstraintLayout_Layout_layout_goneMarginEnd = 107;
        public static int ConstraintLayout_Layout_layout_goneMarginLeft = 108;
        public static int ConstraintLayout_Layout_layout_goneMarginRight = 109;
        public static int ConstraintLayout_Layout_layout_goneMarginStart = 110;
        public static int ConstraintLayout_Layout_layout_goneMarginTop = 111;
        public static int ConstraintLayout_Layout_layout_marginBaseline = 112;
        public static int ConstraintLayout_Layout_layout_optimizationLevel = 113;
        public static int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 114;
        public static int[] State = { 0x10100d0, 0x0 };
        public static int State_android_id = 0;
        public static int State_constraints = 1;
        public static int[] Variant = { 0x0, 0x0, 0x0, 0x0, 0x0 };
        public static int Variant_constraints = 0;
        public static int Variant_region_heightLessThan = 1;
        public static int Variant_region_heightMoreThan = 2;
        public static int Variant_region_widthLessThan = 3;
        public static int Variant_region_widthMoreThan = 4;
    }
}
