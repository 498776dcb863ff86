// Stand-in for the library value holder EntityQueryRunner case 14 reads ({ it.value }).
package state;

public final class Holder {
    public Object value;
}
