/*
 * Offline dictionary storage on SQLite. createDatabase copies a prebuilt database from the app's
 * assets into the database folder when no file is there yet. The query methods then read and
 * change the Dictionary table through the helper's shared connection, turning the English, Hindi,
 * Id and, where selected, Fav columns of each row into one ListItem. Write methods close that
 * connection when done, and later getReadableDatabase or getWritableDatabase calls open it again.
 */
package com.zentavan.odiadictionary.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zentavan.odiadictionary.model.ListItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Version 1 with empty onCreate and onUpgrade, so the schema and rows come only from the copied
 * asset, and raising the version would run an upgrade that changes nothing.
 */
public class DictionaryDbHelper extends SQLiteOpenHelper {

    /**
     * One name serves three roles: the helper's database name, the file in the database folder and
     * the asset under font/.
     */
    public static String databaseFileName = "odiafont.ttf"; //database file name
    public static String databasePath; //this field will be assigned in constructor from the helper's database folder
    /**
     * Set only by openDatabase and closed in close(); the query methods never use it and go
     * through the helper's own connection instead.
     */
    private SQLiteDatabase openedDatabase; //data base object
    private Context context;


    public DictionaryDbHelper(Context context) {
        super(context, databaseFileName, null, 1);
        // The helper's own database folder; databaseExists, copyDatabaseFromAssets and openDatabase
        // all build their paths from it, so they depend on this constructor having run first.
        DictionaryDbHelper.databasePath = context.getDatabasePath(databaseFileName).getParent() + "/";
        this.context = context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Copy the database from the assets folder to the databases folder
     */
    private void copyDatabaseFromAssets() throws IOException {
        //Open your local db as the input stream  from assets
        InputStream myInput = this.context.getAssets().open("font/" + DictionaryDbHelper.databaseFileName);
        // Path to the just created empty db
        String outFileName = DictionaryDbHelper.databasePath + DictionaryDbHelper.databaseFileName;

        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        //transfer byte to inputfile to outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream. Copying 1024 bytes at a time, a 3000-byte asset is
        // written as 1024, 1024 and 952 bytes, and FileOutputStream first truncates the empty file
        // left by getReadableDatabase.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public boolean databaseExists() {
        File file = new File(DictionaryDbHelper.databasePath + DictionaryDbHelper.databaseFileName);
        return file.exists();
    }


    public void createDatabase() {
        boolean IsDatabaseExist = databaseExists();
        if (!IsDatabaseExist) {
            //if Database is not exist copy it from assets
            this.getReadableDatabase();
            this.close();

            try {
                copyDatabaseFromAssets();
                Log.e("DB", "createDatabase font created");

            } catch (IOException e) {
                // The IOException becomes an Error, which catch (Exception) blocks do not catch,
                // so a failed copy ends the caller unless it catches Error or Throwable.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }


    /**
     * Same query as searchByPrefix, but it logs each row and catches any exception, returning
     * whatever rows were added before the failure, possibly none.
     */
    public List<ListItem> searchByPrefixLogged(String prefix) {
        final SQLiteDatabase db = this.getReadableDatabase();
        List<ListItem> data = new ArrayList<ListItem>();
        try {
            // The prefix is bound as a parameter, but % and _ typed by the user still act as LIKE
            // wildcards. For "ab" the pattern is "ab%", at most 10 rows, in no set order.
            Cursor cursor = db.query("Dictionary", new String[]{"English", "Hindi", "Id"}, "English  LIKE ?",
                    new String[]{prefix + "%"}, null, null, null, "10");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Three-argument ListItem: Fav is not selected by this query.
                        data.add(new ListItem(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
                        Log.i("data", "=>" + cursor.getString(0) + cursor.getString(1) + cursor.getString(2));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    @Override
    public synchronized void close() {
        if (openedDatabase != null) {
            openedDatabase.close();
        }
        super.close();
    }

    /**
     * ORDER BY random() with LIMIT 5 gives up to five rows in a new order on each call, fewer if
     * the table is smaller. Unlike the searches, it also selects Fav.
     */
    public List<ListItem> getRandomWords() {
        SQLiteDatabase db = this.getReadableDatabase();
        List<ListItem> random = new ArrayList<>();
        Cursor cursor = db.query("Dictionary", new String[]{"English", "Hindi", "Id", "Fav"}, null,
                null, null, null, "random()", "5");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {

                    random.add(new ListItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));

                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return random;
    }

    /**
     * CREATE_IF_NECESSARY turns a missing file into a new empty database instead of failing, so
     * true does not prove the dictionary was copied. Open failures surface as SQLiteException, not
     * as false.
     */
    public boolean openDatabase() {
        String path = DictionaryDbHelper.databasePath + DictionaryDbHelper.databaseFileName;
        openedDatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return openedDatabase != null;
    }

    /**
     * Writes all four columns as a new row, with Id taken from the item rather than generated by
     * the database.
     */
    public void insertWord(ListItem listItem) {
        SQLiteDatabase db = this.getWritableDatabase();
        getRandomWords().size();
        ContentValues values = new ContentValues();
        values.put("English", listItem.EnglishWord);
        values.put("Hindi", listItem.HindiWord);
        values.put("Fav", listItem.Fav);
        values.put("Id", listItem.WordId);
        // Inserting Row
        db.insert("Dictionary", null, values);
        // This closes the helper's shared connection; the next getReadableDatabase or
        // getWritableDatabase call opens a new one.
        db.close(); // Closing database connection
        Log.i("result", "add record Successfully");
    }

    public List<ListItem> searchByPrefix(String prefix) {
        final SQLiteDatabase db = this.getReadableDatabase();
        List<ListItem> data = new ArrayList<ListItem>();
        Cursor cursor = db.query("Dictionary", new String[]{"English", "Hindi", "Id"}, "English  LIKE ?",
                new String[]{prefix + "%"}, null, null, null, "10");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    data.add(new ListItem(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return data;
    }


    public List<ListItem> getFavorites() {
        final SQLiteDatabase db = this.getReadableDatabase();
        List<ListItem> data = new ArrayList<ListItem>();
        // Lower-case dictionary names the same table, because SQLite table names ignore case. Rows
        // whose Fav is 1 or 2 are returned, with no row limit.
        Cursor cursor = db.query("dictionary", new String[]{"English", "Hindi", "Id", "Fav"},
                "Fav =? OR Fav =?",
                new String[]{"1", "2"}, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    data.add(new ListItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return data;
    }

    public void updateWord(ListItem listItem) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("English", listItem.EnglishWord);
        values.put("Hindi", listItem.HindiWord);
        values.put("Fav", listItem.Fav);
        values.put("Id", listItem.WordId);

        Log.i("result", "=>" + listItem.WordId);
        // Matches rows by Id and rewrites all four columns, Id included with its same value. When
        // no row has that Id, nothing changes and no error is raised.
        db.update("Dictionary", values, "Id = ?",
                new String[]{String.valueOf(listItem.WordId)});
        db.close(); // Closing database connection
        Log.i("result", "Update record Successfully");
    }


}
