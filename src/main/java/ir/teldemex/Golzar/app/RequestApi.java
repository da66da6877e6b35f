/*
 * Declares a public class with no fields or methods of its own.
 */
package ir.teldemex.Golzar.app;

public class RequestApi {
}
