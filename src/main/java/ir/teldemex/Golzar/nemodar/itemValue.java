/*
 * Declares the empty class itemValue, with no fields or methods of its own.
 */
package ir.teldemex.Golzar.nemodar;

public class itemValue {
}
