package vallevo.com;

public final class R {
    public static final class drawable {
        public static final int icon = 0x7f010000;
    }

    public static final class id {
        public static final int web_game = 0x7f020000;
    }

    public static final class layout {
        public static final int activity_web_game = 0x7f030000;
    }

    public static final class string {
        public static final int app_name = 0x7f040000;
        public static final int cancel = 0x7f040001;
        public static final int confirm = 0x7f040002;
        public static final int exit_game = 0x7f040003;
    }
}
