/*
 * Marks a Provider as one that DoubleCheck.of wraps for single creation.
 */
package di.scoped;

import javax.inject.Provider;

public interface ScopedFactory extends Provider {}
