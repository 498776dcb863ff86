// Stands for kotlin.jvm.functions.Function0 (alias).
package app.functions;

import kotlin.jvm.functions.Function0;

public interface Supplier2<R> extends Function0<R> {
}
