/*
 * EntryApplier whose apply always throws. On class load, it registers with ErrorFormatter a chain
 * of SchemaModel nodes built outward from field index 1 through levels 2 to 7.
 */
package app.support;

import app.binding.EntryApplier;
import app.format.ErrorFormatter;
import app.tasks.TextFieldUtils;

public final class SixEntryBinder implements EntryApplier {
    /**
     * Static initializers run in source order, so this instance exists before the registration
     * below.
     */
    public static final SixEntryBinder instance = new SixEntryBinder();

    @Override
    public final void apply(Object p0, Object p1) {
        // The exception comes from p0 alone; p1 is not passed on, and the call never returns
        // normally.
        throw TextFieldUtils.createException(p0);
    }

    static {
        // All seven nodes below are built for this one class.
        Class<SchemaModel> cls = SchemaModel.class;
        // Inside out: a node wraps FieldIndex(1), withLevel pairs it with 2, and a new node wraps
        // that. The pattern repeats with 3, 4, 5 and 6 until withLevel pairs the chain with 7 and
        // a final node wraps it. That makes seven newNode and six withLevel calls, and only the
        // outermost node is registered.
        ErrorFormatter.register(
                ErrorFormatter.newNode(cls,
                        ErrorFormatter.withLevel(
                                ErrorFormatter.newNode(cls,
                                        ErrorFormatter.withLevel(
                                                ErrorFormatter.newNode(cls,
                                                        ErrorFormatter.withLevel(
                                                                ErrorFormatter.newNode(cls,
                                                                        ErrorFormatter.withLevel(
                                                                                ErrorFormatter.newNode(cls,
                                                                                        ErrorFormatter.withLevel(
                                                                                                ErrorFormatter.newNode(cls,
                                                                                                        ErrorFormatter.withLevel(
                                                                                                                ErrorFormatter.newNode(cls, new FieldIndex(1)),
                                                                                                                2
                                                                                                        )
                                                                                                ),
                                                                                                3
                                                                                        )
                                                                                ),
                                                                                4
                                                                        )
                                                                ),
                                                                5
                                                        )
                                                ),
                                                6
                                        )
                                ),
                                7
                        )
                )
        );
    }
}
