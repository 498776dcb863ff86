// Stand-in for the ML Kit kind type of app.support.CompositeKey (R8 copy; the real enum is not known).
package app.support;

public class KeyType {
}
