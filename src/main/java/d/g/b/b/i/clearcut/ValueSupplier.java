package d.g.b.b.i.clearcut;

/** Gives a value each time it is asked. */
public interface ValueSupplier {
    Object resolve();
}
