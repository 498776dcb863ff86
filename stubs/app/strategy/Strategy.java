// Another name for kotlin.Lazy.
package app.strategy;

import kotlin.Lazy;

public interface Strategy extends Lazy<Object> {
}
