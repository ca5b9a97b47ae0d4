package com.qualevio;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}
        public static final int animationTime = 2130968647;
        public static final int backgroundColor = 2130968658;
        public static final int bounce = 2130968680;
        public static final int dragHeight = 2130968811;
        public static final int dragWidth = 2130968812;
        public static final int foregroundImage = 2130968859;
        public static final int marginBottom = 2130969007;
        public static final int marginLeft = 2130969008;
        public static final int marginRight = 2130969009;
        public static final int marginTop = 2130969010;
        public static final int welt = 2130969304;
    }
    public static final class styleable {
        private styleable() {}
        public static final int[] DragView = {
            2130968647, 2130968658, 2130968680, 2130968811, 2130968812, 2130968859, 2130969007, 2130969008, 2130969009, 2130969010, 2130969304
        };
        public static final int DragView_animationTime = 0;
        public static final int DragView_backgroundColor = 1;
        public static final int DragView_bounce = 2;
        public static final int DragView_dragHeight = 3;
        public static final int DragView_dragWidth = 4;
        public static final int DragView_foregroundImage = 5;
        public static final int DragView_marginBottom = 6;
        public static final int DragView_marginLeft = 7;
        public static final int DragView_marginRight = 8;
        public static final int DragView_marginTop = 9;
        public static final int DragView_welt = 10;
    }
}
