/*
 * Provides an EntryApplier whose apply always throws. At class load it registers with
 * ErrorFormatter one deeply nested chain of SchemaModel nodes. The chain starts from field index 1
 * and is wrapped level by level from 2 up to 15. Registration is a side effect of first
 * initializing the class, for example by reading instance, and happens once per class loader.
 */
package app.support;

import app.binding.EntryApplier;
import app.format.ErrorFormatter;
import app.tasks.TextFieldUtils;

/**
 * Holds no state besides the shared instance, so every caller can use that one object, and nothing
 * here changes after class initialization.
 */
public final class FifteenEntryBinder implements EntryApplier {
    /**
     * Created before the static block runs, because static initializers run in source order. Other
     * threads cannot use the class until initialization, including the registration below, has
     * finished.
     */
    public static final FifteenEntryBinder instance = new FifteenEntryBinder();

    /**
     * Overrides EntryApplier.apply but never completes normally. A caller that reaches it gets an
     * exception instead of any effect on p0 or p1.
     */
    @Override
    public final void apply(Object p0, Object p1) {
        // createException receives only p0. Whatever exception it returns is thrown here, so apply
        // ends with it.
        throw TextFieldUtils.createException(p0);
    }

    static {
        // All fifteen newNode calls below receive this same class, so every node in the chain
        // belongs to SchemaModel.
        Class<SchemaModel> cls = SchemaModel.class;
        // Trace from the inside out: newNode(cls, FieldIndex(1)) makes the first node, and
        // withLevel pairs it with 2. newNode wraps that, and withLevel pairs the result with 3.
        // This repeats until withLevel pairs the chain with 15 and a final newNode wraps it. That
        // gives fifteen newNode calls and fourteen withLevel calls, and only the outermost node
        // reaches register. Levels rise by one at each step with no gaps. To add a level, wrap the
        // outside in one more withLevel with 16 and a newNode. To remove one, drop the outermost
        // pair.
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
                                                                                                                                                ),
                                                                                                                                                8
                                                                                                                                        )
                                                                                                                                ),
                                                                                                                                9
                                                                                                                        )
                                                                                                                ),
                                                                                                                10
                                                                                                        )
                                                                                                ),
                                                                                                11
                                                                                        )
                                                                                ),
                                                                                12
                                                                        )
                                                                ),
                                                                13
                                                        )
                                                ),
                                                14
                                        )
                                ),
                                15
                        )
                )
        );
    }
}
