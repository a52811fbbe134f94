package d.g.b.b.i.clearcut;

/** A named flag and the value it has until the flag reader is told otherwise. */
public final class Flag {
    public final String name;
    public final Object defaultValue;

    public Flag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
