/*
 * Stores saved name entries in one SQLite table, "contacts", in the database "mycontactdb" at
 * version 1, through SQLiteOpenHelper. onCreate makes the table the first time the database file
 * is opened. The other methods insert a row, read one row or all rows, delete a row by its id, and
 * check whether a name is present. Every query takes the table and column names from the nested
 * contacts.cols holder.
 */
package com.quadatia.naamkaran.network;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAdapter extends SQLiteOpenHelper {
    private  static  final  String DATABASE_NAME="mycontactdb";
    private static final int DATABASE_VERSION=1;

    public DatabaseAdapter(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
         // C_NAME_ID stores the remote entry's id, which insertdata fills from getNameId().
         String query =" CREATE TABLE contacts ( "+
                 contacts.cols.C_ID +" INTEGER PRIMARY KEY AUTOINCREMENT , "+
                 contacts.cols.C_NAME +" TEXT , "+
                 contacts.cols.C_NAME_ID+" TEXT , "+
                 contacts.cols.C_MEANING +" TEXT ) ";
         db.execSQL(query);
    }

    /**
     * Empty: if DATABASE_VERSION is raised, this runs and the existing table and rows stay as they
     * are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns the new row id. It returns -1 when SQLiteDatabase.insert reports a failure, and also
     * when an exception is thrown, because id starts at -1 and the exception is caught.
     */
    public long insertdata(Contacts contact) {
        long id = -1;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(contacts.cols.C_NAME,contact.getName());
            contentValues.put(contacts.cols.C_MEANING,contact.getMeaning());
            contentValues.put(contacts.cols.C_NAME_ID,contact.getNameId());
            id = db.insert(contacts.TABLE,null,contentValues);
            db.close();
        } catch (Exception e) {
           e.getLocalizedMessage();
        }
        return id;
    }

    /**
     * The id is written into the selection text; it is a long, so only digits and a sign can
     * appear. With no matching row, it returns a Contacts object with no field set rather than
     * null.
     */
    public Contacts getsingledata(long contact_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] columns = new String[]{
                contacts.cols.C_ID,
                contacts.cols.C_NAME,
                contacts.cols.C_MEANING,
                contacts.cols.C_NAME_ID
        };
        String selection = contacts.cols.C_ID + " = " +contact_id;
        Cursor cursor = db.query(contacts.TABLE, columns, selection, null, null, null, null);
        Contacts contacts = new Contacts();
        if (cursor.moveToFirst()) {
            contacts.setId(cursor.getInt(cursor.getColumnIndex(DatabaseAdapter.contacts.cols.C_ID)));
            contacts.setName(cursor.getString(cursor.getColumnIndex(DatabaseAdapter.contacts.cols.C_NAME)));
            contacts.setMeaning(cursor.getString(cursor.getColumnIndex(DatabaseAdapter.contacts.cols.C_MEANING)));
            contacts.setNameId(cursor.getString(cursor.getColumnIndex(DatabaseAdapter.contacts.cols.C_NAME_ID)));
        }
        cursor.close();
        db.close();
        return contacts;
    }

    /**
     * Reads every row with no ORDER BY, so the order is whatever SQLite returns. An empty table
     * gives an empty list, because moveToFirst fails and the loop never runs.
     */
    public List<Contacts>  getalldata(){
        SQLiteDatabase db=this.getWritableDatabase();
        List<Contacts> list = new ArrayList<>();
        String query= " SELECT * FROM "+contacts.TABLE;
        Cursor cursor = db.rawQuery(query,null);
        if(cursor.moveToFirst()){
            do {
                Contacts contacts = new Contacts();
                contacts.setId(cursor.getInt(cursor.getColumnIndex(DatabaseAdapter.contacts.cols.C_ID)));
                contacts.setName(cursor.getString(cursor.getColumnIndex(DatabaseAdapter.contacts.cols.C_NAME)));
                contacts.setMeaning(cursor.getString(cursor.getColumnIndex(DatabaseAdapter.contacts.cols.C_MEANING)));
                contacts.setNameId(cursor.getString(cursor.getColumnIndex(DatabaseAdapter.contacts.cols.C_NAME_ID)));
                list.add(contacts);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * The id is bound as a query argument. The method returns the number of rows deleted, 0 when
     * none match; SaveActivity removes the row from the list only for a count above 0.
     */
    public int deletedata(String id){
        SQLiteDatabase db = this.getWritableDatabase();
        int status =  db.delete(contacts.TABLE, contacts.cols.C_ID + " " +" = ? ", new String[]{id});
        db.close();
        return status;
    }

    /**
     * Returns 1 when any row's name equals the given name exactly, and 0 otherwise. It also
     * returns 0 after an exception, which is logged under the "dberror" tag.
     */
    public int checkitem(String name) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            String[] columns = new String[]{
                    contacts.cols.C_ID,
                    contacts.cols.C_NAME,
                    contacts.cols.C_MEANING,
                    contacts.cols.C_NAME_ID
            };
            String selection = contacts.cols.C_NAME + " = ?";
            Cursor cursor = db.query(contacts.TABLE, columns, selection, new String[]{name}, null, null, null);
            if (cursor.moveToFirst()) {
                cursor.close();
                return 1;
            }
            cursor.close();
        }catch (Exception e){
            Log.e("dberror",e.getLocalizedMessage());
        }
        return 0;
    }

    /**
     * Holds the table and column names that every statement in this class builds on; changing one
     * here changes all of the queries.
     */
    class  contacts{
         static final  String TABLE="contacts";
        class cols{
            static final  String C_ID="C_id";
            static final String C_NAME ="c_name";
            static final  String C_NAME_ID ="c_name_id";
            static final String C_MEANING ="c_meaning";

        }
    }
}
