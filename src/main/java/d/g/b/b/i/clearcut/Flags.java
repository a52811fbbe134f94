package d.g.b.b.i.clearcut;

/** The flags this package reads. */
public final class Flags {
    public static final Flag logIpcTaskInBackgroundFromClearcutLogger =
            new Flag("logIpcTaskInBackgroundFromClearcutLogger", false);

    private Flags() {
    }
}
