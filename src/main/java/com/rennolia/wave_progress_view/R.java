package com.rennolia.wave_progress_view;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int circleColor = 2130903242;
        public static final int progress = 2130903894;
        public static final int waterColor = 2130904255;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131034170;
        public static final int colorPrimary = 2131034171;
        public static final int colorPrimaryDark = 2131034172;

        private color() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689523;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131755017;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] WaveProgressView = new int[]{2130903242, 2130903894, 2130904255};
        public static final int WaveProgressView_circleColor = 0;
        public static final int WaveProgressView_progress = 1;
        public static final int WaveProgressView_waterColor = 2;

        private styleable() {
        }
    }
}
