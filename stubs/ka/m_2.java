// Stands for kotlin.jvm.internal.Ref.LongRef (its field element is called V here).
package ka;

import java.io.Serializable;

public final class m_2 implements Serializable {
    public long V;
}
