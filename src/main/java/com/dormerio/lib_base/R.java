package com.dormerio.lib_base;

public final class R {

    private R() {}

    public static final class id {

        private id() {}

        public static int tvContent = 2131297386;
        public static int tvRight = 2131297457;
        public static int ivProduct = 2131296727;
        public static int tvLeft = 2131297429;
        public static int tvConfirm = 2131297385;
        public static int tvTitle = 2131297495;
    }

    public static final class drawable {
        public static int shape_on_calling_gradient = 2131231075;

        private drawable() {}
    }

    public static final class layout {
        public static int base_dialog_calling_tips_common = 2131492977;
        public static int base_main = 2131492978;
        public static int base_msg_cancel_confirm = 2131492979;
        private layout() {}
    }

    public static final class color {
        public static int transparent = 2131100883;
        private color() {}
    }

    public static final class style {
        public static int common_bottom_pop = 2131887207;
        public static int Common_Theme_Dialog = 2131886366;
        public static int Common_Theme_Dialog_NO_Background_Dim = 2131886367;

        private style() {}
    }

    public static final class anim {
        public static int anim_push_down_out_common_out_bottom = 2130968591;
        public static int anim_push_down_in_common_in_bottom = 2130968590;

        private anim() {}
    }
}
