package di.scoped;

import di.provider.Provider;

/**
 * The type DoubleCheck.of accepts; it declares nothing beyond Provider.
 */
public interface ScopedFactory extends Provider {}
