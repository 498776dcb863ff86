// Stands for kotlin.Unit under its R8 name; a is Unit.INSTANCE.
package v9;

public class m_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    protected m_2() {
    }
}
