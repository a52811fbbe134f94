/*
 * Supplies whatever ContextUtils derives from the held Android context, computed afresh on each
 * resolve call.
 */
package d.g.b.b.i.clearcut;

import android.content.Context;

public final class ContextResolver implements ValueSupplier {
    public final Context context;

    public ContextResolver(Context context) {
        this.context = context;
    }

    @Override
    public final Object resolve() {
        return ContextUtils.get(this.context);
    }
}
