/*
 * Tests drive the search provider through the application's content resolver under Robolectric, as
 * the search dialog would. SUGGEST is the suggestion URI, and names collects each row's display
 * text. Each test then checks the text, ids or MIME types returned, or that a call is refused with
 * an exception.
 */
package enigma.paid.ultimath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search provider's rules, reached through the content resolver as the search dialog reaches it. */
@RunWith(RobolectricTestRunner.class)
public class UltimathProviderTest {

	private static final Uri SUGGEST = Uri.parse("content://" + UltimathProvider.AUTHORITY + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);

	private static ContentResolver resolver() {
		return RuntimeEnvironment.getApplication().getContentResolver();
	}

	private static List<String> names(Cursor cursor) {
		List<String> names = new ArrayList<String>();
		// The current row is read before the cursor is moved, so the cursor must already sit on
		// its first row and hold at least one row.
		do {
			names.add(cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)));
		} while (cursor.moveToNext());
		return names;
	}

	@Test
	public void suggestionsMatchAWordPrefixInAnyCase() {
		// An upper-case "QUA" still matches "Quadratic Formula", so matching ignores case.
		assertEquals(Arrays.asList("Quadratic Formula"), names(resolver().query(SUGGEST, null, null, new String[] {"QUA"}, null)));
		assertEquals(Arrays.asList("Quadratic Formula"), names(resolver().query(Uri.withAppendedPath(SUGGEST, "qua"), null, null, new String[] {"qua"}, null)));
		// The record URI with selection arguments also gives matches, here 18 names for "Area".
		assertEquals(18, names(resolver().query(UltimathProvider.CONTENT_URI, null, null, new String[] {"Area"}, null)).size());
		// A term with no match yields a null cursor rather than an empty one.
		assertNull(resolver().query(SUGGEST, null, null, new String[] {"zzz"}, null));
	}

	@Test
	public void aRecordIsFoundByTheIdItsSuggestionCarries() {
		Cursor suggestion = resolver().query(SUGGEST, null, null, new String[] {"pythag"}, null);
		String id = suggestion.getString(suggestion.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID));
		// The id placed in the suggestion's intent data equals the row's _id, so that id can be
		// appended to CONTENT_URI to load the record.
		assertEquals(suggestion.getString(suggestion.getColumnIndexOrThrow("_id")), id);
		assertEquals(Arrays.asList("Pythagorean Theorem"), names(resolver().query(Uri.withAppendedPath(UltimathProvider.CONTENT_URI, id), null, null, null, null)));
		assertEquals(SearchManager.SUGGEST_MIME_TYPE, resolver().getType(SUGGEST));
		assertEquals(UltimathProvider.RECORD_MIME_TYPE, resolver().getType(Uri.withAppendedPath(UltimathProvider.CONTENT_URI, id)));
	}

	@Test
	public void unknownUrisMissingArgumentsAndWritesAreRefused() {
		// A non-numeric id such as "abc" and an unknown path are both refused.
		Uri[] unknown = {Uri.withAppendedPath(UltimathProvider.CONTENT_URI, "abc"), Uri.parse("content://" + UltimathProvider.AUTHORITY + "/other")};
		for (Uri uri : unknown) {
			try {
				resolver().query(uri, null, null, new String[] {"a"}, null);
				fail("queried " + uri);
			} catch (IllegalArgumentException expected) {}
		}
		try {
			// A suggestion query with no selection arguments is refused.
			resolver().query(SUGGEST, null, null, null, null);
			fail("suggested with no query");
		} catch (IllegalArgumentException expected) {}
		try {
			resolver().insert(UltimathProvider.CONTENT_URI, new ContentValues());
			fail("inserted");
		} catch (UnsupportedOperationException expected) {}
		try {
			resolver().update(UltimathProvider.CONTENT_URI, new ContentValues(), null, null);
			fail("updated");
		} catch (UnsupportedOperationException expected) {}
		try {
			resolver().delete(UltimathProvider.CONTENT_URI, null, null);
			fail("deleted");
		} catch (UnsupportedOperationException expected) {}
	}
}
