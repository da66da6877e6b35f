/*
 * Holds the remote service endpoints as public static strings, one per request kind, all on one
 * host; because they are not final, code can reassign them at run time.
 */
package ir.teldemex.Golzar.app;

public class AppConfig {

   public static String GolzarCategory = "http://admin.service-host.example/gettombinfo";
    public static String CheckDelete="http://admin.service-host.example/deletedshohada";
    public static String Updatecates="http://admin.service-host.example/updatedall";
    public static String StutusOk="http://admin.service-host.example/isshohada";
    public static String getShohdaList="http://admin.service-host.example/sendshohada";
    public static String CheckCatDelete="http://admin.service-host.example/deletedcategory";
}
