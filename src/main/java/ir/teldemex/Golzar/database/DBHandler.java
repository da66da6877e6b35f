/*
 * Wraps one SQLite database in reads and writes over tombs, categories, their tomb_categories
 * links, martyr rows and a few bookkeeping tables of last-seen and deleted ids. Every method goes
 * through CursorSql and gets a raw cursor back. Write statements run the same way and take effect
 * only when that cursor is moved, which is why each writer calls moveToFirst before close. The id
 * readers return the value in the last row of their query, or "0" when there is no row. deletetomb
 * reads the tomb_categories links, so it must run before delete_tomb_category or tomb_category
 * removes them.
 */
package ir.teldemex.Golzar.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ir.teldemex.Golzar.Model.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class DBHandler {

    DBHelper dbHelper;
    SQLiteDatabase sqLiteDatabase;
    Context mycontext;
    /**
     * Holds the cursor from the most recent CursorSql call, and each later call replaces it;
     * nested queries such as those in deletetomb depend on their own local variables, not on this
     * field.
     */
    public Cursor cr;

    public DBHandler(Context context) {
        this.mycontext = context;
    }//end constractor


    /**
     * Builds the DBHelper on the first call and reuses it, so a handler keeps one database open.
     */
    public Cursor CursorSql(String Sql) {
        if (this.dbHelper == null) {
            this.dbHelper = new DBHelper(mycontext);
        }
        this.sqLiteDatabase = dbHelper.getReadableDatabase();
        this.cr = sqLiteDatabase.rawQuery(Sql, null);
        return this.cr;
    }

    /**
     * Sets up the database the same way as the one-argument form, then binds the values to the ?
     * placeholders in order; args itself must not be null, since its length is read first.
     */
    public Cursor CursorSql(String Sql, String[] args) {
        // a null value is bound as the text "null", as string concatenation would give
        String[] bound = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            bound[i] = String.valueOf(args[i]);
        }
        if (this.dbHelper == null) {
            this.dbHelper = new DBHelper(mycontext);
        }
        this.sqLiteDatabase = dbHelper.getReadableDatabase();
        this.cr = sqLiteDatabase.rawQuery(Sql, bound);
        return this.cr;
    }

    public Boolean check(){
        Cursor c =CursorSql("SELECT id FROM martyr where fave=1");
        // True when at least one martyr row has fave set to 1.
        boolean i =c.moveToFirst();
        c.close();
        return i;
    }

    public String getMartyrId() {
        Cursor c = CursorSql("SELECT id FROM martyr");
        // moveToLast takes the final row in the order the query returns them; with no ORDER BY
        // that is scan order, not necessarily the largest id. An empty table or a null id both
        // give "0".
        if (c.moveToLast()) {
            if (c.getString(0) != null) {
                String id = c.getString(0);
                c.close();
                return id;
            }

        }
        c.close();
        return "0";
    }

    public void insertMartyr(String id, String subcategory_id, String fname, String lname, String biography, String devise, String birthday, String deathday, String deathstate,String image,String tomb_id) {
        // fave is always inserted as 0 and up as 1, and the arguments fill the other columns in
        // the listed order, so subcategory_id goes into category_id.
        Cursor insertingCursor = CursorSql("insert into martyr(id,category_id,fname,lname,biography,devise,birthday,deadday,deadstate,fave,image,up,tomb_id)" +
                "values(?,?,?,?,?,?,?,?,?,0,?,1,?)",
                new String[]{id, subcategory_id, fname, lname, biography, devise, birthday, deathday, deathstate, image, tomb_id});
        // The insert runs when the cursor is first moved; closing it without this call would leave
        // the row unwritten.
        insertingCursor.moveToFirst();
        System.out.println("Insert Shahid");
        insertingCursor.close();
    }

    public void UpdateUpSub(int SubCatID) {
        // Resets one category's up to 0; UpdateUptomb(int) does the same for a tomb, while
        // UpdateUpShahid sets a martyr's up to NULL.
        Cursor UpdateUpCategory = CursorSql("UPDATE categories SET up = 0 WHERE id ='" + SubCatID + "'");
        UpdateUpCategory.moveToFirst();
        UpdateUpCategory.close();
    }

    public void UpdateUpShahid(int ShahidId) {
        Cursor UpdateUpMartyr = CursorSql("UPDATE martyr SET up = null WHERE id ='" + ShahidId + "'");
        UpdateUpMartyr.moveToFirst();
        UpdateUpMartyr.close();
    }

    public void UpdateUptomb(int tombid) {
        Cursor UpdateUptomb = CursorSql("UPDATE tombs SET up = 0 WHERE id ='" + tombid + "'");
        UpdateUptomb.moveToFirst();
        UpdateUptomb.close();
    }

    public List<ViewModel> selectTombs() {
        List<ViewModel> items = new ArrayList<>();
        // Columns are read by position: 0 as the id, 1 as the name, 2 as a number shown only when
        // non-zero, so the table's column order must stay id, name, up. For example, up 3 gives
        // the label "3" and up 0 gives "".
        Cursor checkCursor = CursorSql("select * from tombs");
        if (checkCursor.moveToFirst()) {
            System.out.println(checkCursor.getInt(0) + checkCursor.getString(1));

            for (int i = 0; i < checkCursor.getCount(); i++) {
                if (checkCursor.getInt(2) != 0) {
                    items.add(new ViewModel(checkCursor.getInt(0), checkCursor.getString(1), Integer.toString(checkCursor.getInt(2))));
                } else {
                    items.add(new ViewModel(checkCursor.getInt(0), checkCursor.getString(1), ""));
                }
                checkCursor.moveToNext();
            }
        }
        checkCursor.close();
        return items;
    }

    public List<ViewModel> selectcategories(int tombid) {
        List<ViewModel> items = new ArrayList<>();
        // Lists the categories linked to one tomb; the third value is the link row's up, so one
        // category can show a different count under each tomb.
        Cursor checkCursor = CursorSql("SELECT categories.id,categories.name,tomb_categories.up FROM categories " +
                "INNER JOIN tomb_categories ON categories.id=tomb_categories.category_id where tomb_categories.tomb_id='" + tombid + "'");
        if (checkCursor.moveToFirst()) {
            for (int i = 0; i < checkCursor.getCount(); i++) {
                if (checkCursor.getInt(2) != 0) {
                    items.add(new ViewModel(checkCursor.getInt(0), checkCursor.getString(1), Integer.toString(checkCursor.getInt(2))));
                } else {
                    items.add(new ViewModel(checkCursor.getInt(0), checkCursor.getString(1), ""));
                }
                System.out.println("check parameters" + checkCursor.getInt(2));
                checkCursor.moveToNext();
            }
        }
        checkCursor.close();
        return items;

    }

    public String getcategoriesIds() {
        Cursor c = CursorSql(" SELECT id FROM  categories");
        // Unlike getMartyrId, this does not check for null, so a null id in the last row comes
        // back as null rather than "0"; the next two readers behave the same way.
        if (c.moveToLast()) {
            String id = c.getString(0);
            c.close();
            return id;
        }
        c.close();
        return "0";
    }

    public String gettomb_categoriesId() {
        Cursor c = CursorSql(" SELECT id FROM  tomb_categories");
        if (c.moveToLast()) {
            String id = c.getString(0);
            c.close();
            return id;
        }
        c.close();
        return "0";
    }

    public String gettombsIds() {
        Cursor c = CursorSql(" SELECT id FROM  tombs");
        if (c.moveToLast()) {
            String id = c.getString(0);
            c.close();
            return id;
        }
        c.close();
        return "0";
    }

    public void Inserttombs(int id, String name) {
        System.out.println(id + name);
        // The id is written into the statement text, while only the name is bound to the
        // placeholder.
        Cursor c = CursorSql("insert into tombs(id,name,up)values('" + id + "',?,0)", new String[]{name});
        c.moveToFirst();
        c.close();
    }

    public void Insertcategories(String id, String name) {
        Cursor c = CursorSql("insert into categories(id,name,up)values(?,?,0)", new String[]{id, name});
        c.moveToFirst();
        c.close();
    }

    public void Inserttomb_categories(String id, String tomb_id, String category_id) {
        Cursor c = CursorSql("insert into tomb_categories(id,tomb_id,category_id,up)values(?,?,?,0)", new String[]{id, tomb_id, category_id});
        c.moveToFirst();
        c.close();
    }

    public String getcatdeleteIds() {
        Cursor r = CursorSql(" SELECT cat FROM iddelete");
        if (r.moveToLast()) {
            if (r.getString(0) != null) {
                String id = r.getString(0);
                r.close();
                return id;
            }

        }
        r.close();
        return "0";
    }

    public String gettombsdeleteIds() {
        // Returns the last value written by inserttombdeleteID, or "0" when there is none or it is
        // null; getcatdeleteIds does the same for insertCatidDelete.
        Cursor e = CursorSql(" SELECT tombdeleteID FROM  CheckID");
        if (e.moveToLast()&& e.getString(0) != null) {

                String id = e.getString(0);
                e.close();
                return id;

        }
        e.close();
        return "0";
    }

    public void insertCatidDelete(int CatidDelete) {
        System.out.println(CatidDelete + "دسته آی دی");
        Cursor dbCheck = CursorSql("insert into iddelete(cat)VALUES('" + CatidDelete + "')");
        if (dbCheck.moveToFirst()) {
            System.out.println("insertCatidDelete");
        }
        dbCheck.close();
    }

    public void inserttombdeleteID(int tombdeleteID) {
        System.out.println(tombdeleteID + "گلزار آی دی");
        Cursor inserttombdeleteID = CursorSql("insert into CheckID(tombdeleteID)values('" + tombdeleteID + "')");
        if (inserttombdeleteID.moveToFirst()) {
            System.out.println("اینزرت شد");
        }
        inserttombdeleteID.close();
    }

    public void deletetomb(String id) {
        Cursor deletetomb = CursorSql("DELETE FROM tombs WHERE id=?", new String[]{id});
        // A DELETE yields no row: moveToFirst runs it and returns false.
        if (!deletetomb.moveToFirst()) {
            System.out.println("DELETE TOMB");
            // The linked category ids are read after the tomb row is gone but while the links
            // still exist; each category is then deleted together with every martyr under it.
            Cursor selelctCat = CursorSql("SELECT category_id FROM tomb_categories WHERE tomb_id=?", new String[]{id});
            while (selelctCat.moveToNext()) {
                Cursor dbCheck = CursorSql("DELETE FROM categories WHERE id=?", new String[]{selelctCat.getString(0)});
                // This is always true for a DELETE, so martyrs are removed whether or not the
                // category row existed.
                if (!dbCheck.moveToFirst()) {
                    Cursor dl = CursorSql("DELETE FROM martyr WHERE category_id=?", new String[]{selelctCat.getString(0)});
                    dl.moveToFirst();
                    dl.close();
                }
                dbCheck.close();
            }
            // The tomb_categories rows are left in place; delete_tomb_category or tomb_category
            // removes them afterwards.
            selelctCat.close();
        }
        deletetomb.close();
    }

    public void deletecat(String id) {
        Cursor dbCheck = CursorSql("DELETE FROM categories WHERE id=?", new String[]{id});
        if (!dbCheck.moveToFirst()) {
            Cursor dl = CursorSql("DELETE FROM martyr WHERE category_id=?", new String[]{id});
            dl.moveToFirst();
            dl.close();
        }
        dbCheck.close();
    }

    public void delete_tomb_category(String id) {
        // Removes every link row for the given tomb, not a single link; tomb_category does the
        // same.
        Cursor dbCheck = CursorSql("DELETE FROM tomb_categories WHERE tomb_id=?", new String[]{id});
        if (dbCheck.moveToFirst()) {
        }
        dbCheck.close();
    }

    public void UpdateUptombcategory(String SubCatID,String tomb_id) {
        // Increments up on the single link matching both ids; in SQL, a NULL up stays NULL after
        // up + 1.
        Cursor UpdateUpTombCategory = CursorSql("UPDATE tomb_categories SET up = up + 1 WHERE category_id =? and tomb_id=?", new String[]{SubCatID, tomb_id});
        UpdateUpTombCategory.moveToFirst();
        UpdateUpTombCategory.close();
    }
    /**
     * This String overload increments a tomb's up, while the int overload resets it to 0.
     */
    public void UpdateUptomb(String tombID) {
        Cursor UpdateUptomb = CursorSql("UPDATE tombs SET up = up + 1 WHERE id =?", new String[]{tombID});
        UpdateUptomb.moveToFirst();
        UpdateUptomb.close();
    }

    public String tomb_id() {
        // This and the next two readers return one column of the last row in LastIdsUpadte, so
        // each InsertLastIdsUpadte call supersedes earlier values without removing them.
        Cursor c = CursorSql(" SELECT tomb_id FROM LastIdsUpadte");
        if (c.moveToLast()) {
            String id = c.getString(0);
            c.close();
            return id;
        }
        c.close();
        return "0";
    }

    public String tomb_cate_id() {
        Cursor c = CursorSql(" SELECT tomb_cate_id FROM LastIdsUpadte");
        if (c.moveToLast()) {
            String id = c.getString(0);
            c.close();
            return id;
        }
        c.close();
        return "0";
    }

    public String category_id() {
        Cursor c = CursorSql(" SELECT category_id FROM LastIdsUpadte");
        if (c.moveToLast()) {
            String id = c.getString(0);
            c.close();
            return id;
        }
        c.close();
        return "0";
    }


    public void InsertLastIdsUpadte(String tomb_id, String tomb_cate_id, String category_id) {
        // Appends a new row rather than updating an existing one, which is why the readers above
        // take the last row.
        Cursor InsertLastIdsUpadte = CursorSql("INSERT INTO LastIdsUpadte(tomb_id,tomb_cate_id,category_id)" +
                "Values(?,?,?)", new String[]{tomb_id, tomb_cate_id, category_id});
        InsertLastIdsUpadte.moveToFirst();
        InsertLastIdsUpadte.close();
    }

    public void UpdateTombs(String name,String Id) {
        Cursor dbCheck = CursorSql("UPDATE tombs SET name=? WHERE id=?", new String[]{name, Id});
        if (dbCheck.moveToFirst()) {
        }
        dbCheck.close();
    }

    public void UpdateCategories(String name,String Id) {
        Cursor dbCheck = CursorSql("UPDATE categories SET name=? WHERE id=?", new String[]{name, Id});
        if (dbCheck.moveToFirst()) {

        }
        dbCheck.close();
    }
    public  void tomb_category(String id){
        Cursor dbCheck = CursorSql("DELETE FROM tomb_categories WHERE tomb_id=?", new String[]{id});
        if (dbCheck.moveToFirst()){
            System.out.println("DELETE TOMBS");
        }
        dbCheck.close();
    }



}
