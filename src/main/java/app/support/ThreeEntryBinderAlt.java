/*
 * Same behavior as ThreeEntryBinder: apply throws an exception built from p0, and class load
 * registers a three-node SchemaModel chain.
 */
package app.support;

import app.binding.EntryApplier;
import app.format.ErrorFormatter;
import app.tasks.TextFieldUtils;

public final class ThreeEntryBinderAlt implements EntryApplier {
    public static final ThreeEntryBinderAlt instance = new ThreeEntryBinderAlt();

    @Override
    public final void apply(Object p0, Object p1) {
        throw TextFieldUtils.createException(p0);
    }

    static {
        Class<SchemaModel> cls = SchemaModel.class;
        // Built inside out from FieldIndex(1), with withLevel steps 2 then 3 and a node around
        // each, and only the outermost node registered.
        ErrorFormatter.register(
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
                )
        );
    }
}
