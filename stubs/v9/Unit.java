// Stands for kotlin.Unit (alias of v9.m_2; callers read both a and INSTANCE).
package v9;

public final class Unit extends m_2 {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
