/*
 * EntryApplier whose apply always throws an exception built from p0. Loading the class registers a
 * SchemaModel chain: FieldIndex(1) wrapped in a node, paired with level 2 by withLevel, then
 * wrapped in a second node.
 */
package app.support;

import app.binding.EntryApplier;
import app.format.ErrorFormatter;
import app.tasks.TextFieldUtils;

public final class SingleEntryBinder implements EntryApplier {
    public static final SingleEntryBinder instance = new SingleEntryBinder();

    @Override
    public final void apply(Object p0, Object p1) {
        throw TextFieldUtils.createException(p0);
    }

    static {
        Class<SchemaModel> cls = SchemaModel.class;
        ErrorFormatter.register(
                ErrorFormatter.newNode(cls,
                        ErrorFormatter.withLevel(
                                ErrorFormatter.newNode(cls, new FieldIndex(1)),
                                2
                        )
                )
        );
    }
}
