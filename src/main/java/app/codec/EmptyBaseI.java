/*
 * Abstract class with no fields or methods, so subclasses inherit nothing from it.
 */
package app.codec;

public abstract class EmptyBaseI {
}
