/*
 * Declares an empty public class in this package, with no members.
 */
package ir.teldemex.Golzar.initialActivity;

public class CommectClassInit {


}
