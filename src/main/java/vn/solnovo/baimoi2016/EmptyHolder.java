/*
 * Final class with no fields, methods or constructors declared.
 */
package vn.solnovo.baimoi2016;

public final class EmptyHolder {
}
