package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cardBackgroundColor = 2130968762;
        public static final int cardCornerRadius = 2130968763;
        public static final int cardElevation = 2130968764;
        public static final int cardMaxElevation = 2130968766;
        public static final int cardPreventCornerOverlap = 2130968767;
        public static final int cardUseCompatPadding = 2130968769;
        public static final int cardViewStyle = 2130968770;
        public static final int contentPadding = 2130968937;
        public static final int contentPaddingBottom = 2130968938;
        public static final int contentPaddingLeft = 2130968940;
        public static final int contentPaddingRight = 2130968941;
        public static final int contentPaddingTop = 2130968943;

        private attr() {
        }
    }

    public static final class color {
        public static final int cardview_dark_background = 2131099744;
        public static final int cardview_light_background = 2131099745;
        public static final int cardview_shadow_end_color = 2131099746;
        public static final int cardview_shadow_start_color = 2131099747;

        private color() {
        }
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131165307;
        public static final int cardview_default_elevation = 2131165308;
        public static final int cardview_default_radius = 2131165309;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Base_CardView = 2132148298;
        public static final int CardView = 2132148585;
        public static final int CardView_Dark = 2132148586;
        public static final int CardView_Light = 2132148587;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
        public static final int[] CardView = {16843071, 16843072, 2130968762, 2130968763, 2130968764, 2130968766, 2130968767, 2130968769, 2130968937, 2130968938, 2130968940, 2130968941, 2130968943};

        private styleable() {
        }
    }
}
