// Stands for kotlin.LazyThreadSafetyMode (same constants in the same order; StrategyFactory picks by ordinal).
package app.strategy;

public enum StrategyType {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
