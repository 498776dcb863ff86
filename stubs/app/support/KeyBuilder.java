// Stand-in for the ML Kit builder that app.support.CompositeKey copies its two parts from (R8 copy; not served under this name).
package app.support;

public class KeyBuilder {
    public Object kind;
    public Object index;
}
