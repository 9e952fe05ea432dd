package androidx.compose.foundation;

public final class R {

    private R() {
    }

    public static final class string {

        public static int androidx_compose_foundation_autofill = 2131886181;
        public static int tooltip_description = 2131888717;
        public static int tooltip_label = 2131888718;

        private string() {
        }
    }

    public static final class id {

        public static int compose_prefetch_scheduler = 2131363102;

        private id() {
        }
    }
}
