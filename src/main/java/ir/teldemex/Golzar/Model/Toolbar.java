/*
 * Stores a single process-wide title in a static field with static accessors.
 */
package ir.teldemex.Golzar.Model;

public class Toolbar {

    public static String Title;

    public static String getTitle() {
        return Title;
    }

    public static void setTitle(String title) {
        Title = title;
    }

}
