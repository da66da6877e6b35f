package ir.teldemex.Golzar.Model;

/**
 * Holds one string in a static field, so every caller reads and writes the same value.
 */
public class Toolbar {

    public static String Test;

    public static String getTest() {
        return Test;
    }

    public static void setTest(String test) {
        Test = test;
    }

}
