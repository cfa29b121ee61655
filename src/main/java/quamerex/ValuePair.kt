/*
 * Pairs a Key with a FalseChecker; equality and hashing compare both fields.
 */
package quamerex

data class ValuePair(val first: Key, val second: FalseChecker)
