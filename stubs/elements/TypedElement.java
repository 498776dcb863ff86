// Stand-in for the element type EntityQueryRunner case 16 safe-casts to ({ it as? X }); only instanceof and the cast are used.
package elements;

public class TypedElement {
}
