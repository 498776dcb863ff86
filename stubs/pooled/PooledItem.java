// Stand-in for the element type that R8 wrote into pool.SimplePool, a copy of androidx.core's Pools.SimplePool (the real element class is not known).
package pooled;

public class PooledItem {
}
