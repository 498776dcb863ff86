/*
 * Builds one of three strategy kinds based on the StrategyType's declaration position and gives it
 * the supplier.
 */
package app.support;

import kotlin.NoWhenBranchMatchedException;
import app.functions.Supplier2;
import app.strategy.ComposedStrategy;
import app.strategy.DefaultDispatch;
import app.strategy.DualStrategy;
import app.strategy.SimpleStrategy;
import app.strategy.Strategy;
import app.strategy.StrategyType;

public abstract class StrategyFactory {
    public static Strategy createStrategy(StrategyType strategyType, Supplier2 supplier2) {
        // Only the second and third kinds get this shared dispatch; SimpleStrategy receives just
        // the supplier through its constructor.
        DefaultDispatch defaultDispatch = DefaultDispatch.instance;
        int ordinal = strategyType.ordinal();
        if (ordinal == 0) {
            return new SimpleStrategy(supplier2);
        }
        if (ordinal == 1) {
            DualStrategy dualStrategy = new DualStrategy();
            dualStrategy.supplier = supplier2;
            dualStrategy.dispatch = defaultDispatch;
            return dualStrategy;
        }
        else {
            // Any ordinal past 2 throws NoWhenBranchMatchedException, so a new StrategyType
            // constant needs its own branch here. A null strategyType fails earlier, at ordinal().
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            ComposedStrategy composedStrategy = new ComposedStrategy();
            composedStrategy.supplier = supplier2;
            composedStrategy.dispatch = defaultDispatch;
            return composedStrategy;
        }
    }
}
