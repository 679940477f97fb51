package enigma.paid.ultimath;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.util.Log;

/**
 * Read-only search provider over the solver list; update, delete and insert always throw.
 */
public class UltimathProvider extends ContentProvider{
	
	private VirtualDatabase mDbHelper;
	
	public static String AUTHORITY = "enigma.paid.ultimath.UltimathProvider";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/solvers");
	
	// MIME types used for searching records or looking up a single record
	public static final String RECORDS_MIME_TYPE =
			ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.ultimath.ui";
	public static final String RECORD_MIME_TYPE =
			ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.ultimath.ui";
	
	// UriMatcher stuff
	private static final int SEARCH_RECORDS = 0;
	private static final int GET_RECORD = 1;
	private static final int SEARCH_SUGGEST = 2;
	/**
	 * Built once when the class loads, so it needs AUTHORITY set first; both are declared above it
	 * in this order.
	 */
	private static final UriMatcher sURIMatcher = buildUriMatcher();
	
	/**
	* Builds up a UriMatcher for record and search suggestion queries.
	*/
	private static UriMatcher buildUriMatcher() {
		Log.v("Log", "UltimathProvider UriMatcher");
		UriMatcher matcher =  new UriMatcher(UriMatcher.NO_MATCH);
		// to get records...
		matcher.addURI(AUTHORITY, "solvers", SEARCH_RECORDS);
		// "#" matches only a numeric segment, so solvers/abc falls through to NO_MATCH and is
		// rejected.
		matcher.addURI(AUTHORITY, "solvers/#", GET_RECORD);
		// to get suggestions...
		matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY, SEARCH_SUGGEST);
		// Covers the suggest path both without and with a trailing query segment; both map to
		// SEARCH_SUGGEST.
		matcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", SEARCH_SUGGEST);
		return matcher;
	}
	
	@Override
	public boolean onCreate() {
		Log.v("Log", "UltimathProvider onCreate");
		mDbHelper = new VirtualDatabase(getContext());
		return true;
	}

	/**
	* Handles record searches, single record lookups and suggestion queries.
	* For searches and suggestions the query terms are in the selectionArgs;
	* for a single record the row id is the last segment of the URI path.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
	String[] selectionArgs, String sortOrder){
		Log.v("Log", "UltimathProvider query");
		Cursor cursor;
		switch (sURIMatcher.match(uri)) {
			case SEARCH_SUGGEST:
				// Only selectionArgs[0] is read; a null array throws here, but an empty array
				// fails later on the index.
				if (selectionArgs == null) {
					throw new IllegalArgumentException(
					"selectionArgs must be provided for the Uri: " + uri);
				}
				cursor = getSuggestions(selectionArgs[0]);
				break;

			case SEARCH_RECORDS:
		    	if (selectionArgs == null) {
		    		throw new IllegalArgumentException(
		    		"selectionArgs must be provided for the Uri: " + uri);
		    	}
		    	cursor = search(selectionArgs[0]);
		    	break;

		    // The row id comes from the URI path, so selectionArgs is ignored for single-record
		    // lookups.
		    case GET_RECORD:
		    	cursor = getRecord(uri);
		    	break;

		    default:
		    	throw new IllegalArgumentException("Unknown Uri: " + uri);
		}
		return cursor;
	}
	
	/**
	* Handle suggestion requests.
	* SearchManager constantly calls this as the user types.
	*
	* @param query The search query
	* @return Cursor with matching results
	*/
	private Cursor getSuggestions(String query){
		Log.v("Log", "UltimathProvider getSuggestions");
		// Lower-cases the query before matching, so "Area" and "area" return the same results.
		query = query.toLowerCase();
		String[] columns = new String[] {
				BaseColumns._ID,  SearchManager.SUGGEST_COLUMN_TEXT_1,
				SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID};
		return mDbHelper.getRecordMatches(query, columns);
	}
	
	/**
	* Handle search queries on the suggest_text_1 column.
	*
	* @param query The search query
	* @return Cursor with matching results
	*/
	private Cursor search(String query){
		Log.v("Log", "UltimathProvider search");
		query = query.toLowerCase();
		String[] columns = new String[] { BaseColumns._ID,
		SearchManager.SUGGEST_COLUMN_TEXT_1 };
		return mDbHelper.getRecordMatches(query, columns);
	}
	
	/**
	* Looks up a single record whose row id is the last segment of the URI path.
	*
	* @param uri The record URI
	* @return Cursor with the record
	*/
	private Cursor getRecord(Uri uri) {
		Log.v("Log", "UltimathProvider getRecord");
		String rowId = uri.getLastPathSegment();
		String[] columns = new String[] {SearchManager.SUGGEST_COLUMN_TEXT_1};
		return mDbHelper.getRecord(rowId, columns);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
	String[] selectionArgs){
		/*
		*Should not be used
		*/
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs){
		/*
		*Should not be used
		*/
		throw new UnsupportedOperationException();
	}

	@Override
	public String getType(Uri uri) {
		Log.v("Log", "UltimathProvider getType");
		// Must stay in step with buildUriMatcher; any code without a case here throws instead of
		// returning a type.
		switch (sURIMatcher.match(uri)) {
			case SEARCH_RECORDS:
		    	return RECORDS_MIME_TYPE;
			case GET_RECORD:
		    	return RECORD_MIME_TYPE;
			case SEARCH_SUGGEST:
		    	return SearchManager.SUGGEST_MIME_TYPE;
			default:
		    	throw new IllegalArgumentException("Unknown URL " + uri);
	    }
	}

	@Override
	public Uri insert(Uri uri, ContentValues values){
		/*
		*Should not be used
		*/
		throw new UnsupportedOperationException();
	}
}
