package enigma.paid.ultimath;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import java.util.HashMap;

/**
 * FTS3-backed store of names for search suggestions; a fresh database is seeded with Main.solvers.
 */
public class VirtualDatabase {
	public static final String KEY_DATA = SearchManager.SUGGEST_COLUMN_TEXT_1;
	 private DatabaseHelper mDbHelper;
	 private SQLiteDatabase mDb;
	 
	 private static final String DATABASE_NAME = "datas";
	 private static final String DATABASE_TABLE = "records";
	 private static final int DATABASE_VERSION = 2;
	 /**
	  * FTS3 tables give every row an implicit rowid and support MATCH; the single column takes the
	  * suggestion text name so the cursor feeds search suggestions directly.
	  */
	 private static final String DATABASE_CREATE =
		    "CREATE VIRTUAL TABLE " + DATABASE_TABLE + " USING fts3 (suggest_text_1);";
	 private static final String TAG = "RecordsDbHelper";
	 private static class DatabaseHelper extends SQLiteOpenHelper {
		  DatabaseHelper(Context context) {
			   super(context, DATABASE_NAME, null, DATABASE_VERSION);
			  }
		   
		  @Override
		  public void onCreate(SQLiteDatabase db) {
			   db.execSQL(DATABASE_CREATE);
			   ContentValues initialValues = new ContentValues();
			   String[] s = Main.solvers;
			   for (String n : s) {
				   initialValues.clear();
				   initialValues.put(KEY_DATA, n);
				   db.insert(DATABASE_TABLE, null, initialValues);
				   }
			   
		  }
		   
		  @Override
		  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			   Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
			     + newVersion + ", which will destroy all old data");
			   // Any version change drops the table and reseeds it, so records added through
			   // createRecord are lost.
			   db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			   onCreate(db);
			  }
		  }
	 public VirtualDatabase(Context context) {
		  mDbHelper = new DatabaseHelper(context);
		 }
	 
	 public long createRecord(String data) {
		  mDb = mDbHelper.getWritableDatabase();
		   
		  ContentValues initialValues = new ContentValues();
		  initialValues.put(KEY_DATA, data);
		   
		  return mDb.insert(DATABASE_TABLE, null, initialValues);
		 }
	 
	
	 
	 
	 /**
	  * Return a Cursor pointing to the record corresponding to rowId
	  */
	 
	 public Cursor getRecord(String rowId, String[] columns) {
		  String selection = "rowid = ?";
		  String [] selectionArgs = {rowId};
		   
		  return query(selection, selectionArgs, columns);
		   
		  /* This builds a query that looks like:
		   *     SELECT <columns> FROM <table> WHERE rowid = <rowId>
		   */
		 }
	 
	 

	 
	 
	 
	 /**
	  * Must be initialised before any query runs, because the projection map restricts requested
	  * columns to its keys.
	  */
	 private static final HashMap<String,String> mColumnMap = buildColumnMap();
	 
	 public Cursor getRecordMatches(String query, String[] columns) {
		  String selection = KEY_DATA + " MATCH ?";
		  // The trailing * turns the last term into a prefix search, so "qua" matches "quadratic"; a
		  // double quote would open a phrase that never closes, so it is dropped.
		  String [] selectionArgs = new String [] {query.replace("\"", "")+"*"};
		   
		  return query(selection, selectionArgs, columns);
		   
		  /* This builds a query that looks like:
		   *     SELECT <columns> FROM <table> WHERE <KEY_DATA> MATCH 'query*'
		   * which is an FTS3 search for the query text (plus a wildcard) inside the data column.
		   * 
		   * - "rowid" is the unique id for all rows but we need this value for the "_id" column in
		   *    order for the Adapters to work, so the columns need to make "_id" an alias for "rowid"
		   * - "rowid" also needs to be used by the SUGGEST_COLUMN_INTENT_DATA_ID alias in order
		   *   for suggestions to carry the proper intent data.
		   *   These aliases are defined in buildColumnMap.
		   */
		 }
	 private static HashMap<String, String> buildColumnMap() {
		  HashMap<String, String> map = new HashMap<String, String>();
		  map.put(KEY_DATA, KEY_DATA);
		  // Adapters need an _id column; FTS tables only have rowid, so it is aliased.
		  map.put("_id", "rowid AS " +
		    "_id");
		  
		  map.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, "rowid AS " +
		    SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
		  
		  return map;
		 }
	 /**
	  * Returns null both on query failure and on an empty result, and closes the empty cursor
	  * itself; callers must check for null.
	  */
	 private Cursor query(String selection, String[] selectionArgs, String[] columns) {
		  SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		  builder.setTables(DATABASE_TABLE);
		  builder.setProjectionMap(mColumnMap);
		   
		  Cursor cursor = builder.query(mDbHelper.getReadableDatabase(),
		    columns, selection, selectionArgs, null, null, null);
		   
		  if (cursor == null) {
		   return null;
		  } else if (!cursor.moveToFirst()) {
		   cursor.close();
		   return null;
		  }
		  return cursor;
		 }
	 
	 
}
