// Stand-in for the target type T of a FloatPropertyCompat<T>-like class (androidx dynamicanimation) that R8 wrote into app.support.FloatProperty; the real class is not known.
package e7;

public class FloatTarget {
}
