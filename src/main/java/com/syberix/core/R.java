package com.syberix.core;

public final class R {
    private R() {
    }

    public static final class Ids {
        /**
         * 后置摄像头
         */
        public static final int back = 2131296525;
        /**
         * 前置摄像头
         */
        public static final int front = 2131297510;
        public static final int any = 2131296468;

        private Ids() {
        }
    }

    public static final class attr {

        /**
         * 摄像头类型
         */
        public static final int camera_id = 2130968860;
        /**
         * 是否显示fps
         */
        public static final int show_fps = 2130970445;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] CameraBridgeViewBase = {attr.camera_id, attr.show_fps};

        /**
         * 对应 attr.camera_id 在CameraBridgeViewBase中的索引
         */
        public static final int CameraBridgeViewBase_camera_id = 0;
        /**
         * 对应 attr.show_fps 在CameraBridgeViewBase中的索引
         */
        public static final int CameraBridgeViewBase_show_fps = 1;

        private styleable() {
        }
    }
}
