/*
 * Declares an empty final class, which can be instantiated but never subclassed.
 */
package unnamed;

public final class EmptyHolder {}
