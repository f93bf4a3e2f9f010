/*
 * Shared no-argument lambda that does nothing when invoked.
 */
package app.net.yok

val emptyLambda = {}
