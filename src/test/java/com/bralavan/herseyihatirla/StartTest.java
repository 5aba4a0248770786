/*
 * Checks what MainActivity shows right after it starts. On an empty table that is a blank
 * read-only form offering only New; otherwise the newest stored person is shown read-only with the
 * full menu. The tests also check that CopyDB writes the bundled database asset byte for byte, and
 * that a touch on empty layout space hides the soft keyboard. The other test classes share start
 * and visibleItems.
 */
package com.bralavan.herseyihatirla;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The start of MainActivity, as the launcher does it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Starts MainActivity in touch mode, as a phone user has it. */
	static MainActivity start() {
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static boolean[] visibleItems(MainActivity activity) {
		// Every expected visibility array uses this order: new, edit, save, delete, list.
		int[] ids = { R.id.itemYeni, R.id.itemDuzelt, R.id.itemKaydet, R.id.itemSil, R.id.itemListeAc };
		boolean[] visible = new boolean[ids.length];
		for (int i = 0; i < ids.length; i++) {
			// findItem returns null for an id the menu lacks, and this line would then throw.
			visible[i] = activity.menu.findItem(ids[i]).isVisible();
		}
		return visible;
	}

	@Test
	public void emptyTableGivesDisabledBlankFormAndOnlyNew() throws Exception {
		MainActivity activity = start();

		assertFalse(activity.txtPersonName.isEnabled());
		assertFalse(activity.profileImage.isEnabled());
		assertEquals("", activity.txtPersonName.getText().toString());
		assertArrayEquals(new boolean[] { true, false, false, false, false }, visibleItems(activity));
		// The homeland and lucky-day fields come with 15 and 7 suggestions.
		assertEquals(15, activity.txtHomeland.getAdapter().getCount());
		assertEquals(7, activity.txtLuckyDay.getAdapter().getCount());

		// the prefilled asset is what a first run puts at the database path
		File file = activity.getDatabasePath(DBAdapter.DATABASE_Name);
		// Start must already have created the database file, or delete returns false. Removing it
		// means the comparison shows only what CopyDB writes.
		assertTrue(file.delete());
		activity.CopyDB();
		InputStream asset = activity.getAssets().open("sevgililerimdb");
		assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(file.toPath()));
	}

	@Test
	public void existingDatabaseIsKeptAndNewestRecordShownReadOnly() {
		MainActivity activity = FormTest.startWithAyseAndZeynep();

		assertEquals("Zeynep", activity.txtPersonName.getText().toString());
		assertFalse(activity.txtPersonName.isEnabled());
		assertArrayEquals(new boolean[] { true, true, false, true, true }, visibleItems(activity));
	}

	@Test
	public void touchOnEmptySpaceHidesKeyboard() {
		MainActivity activity = start();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(activity.txtNotes, 0);
		assertTrue(shadowOf(imm).isSoftInputVisible());

		long time = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (1, 1) on the layout itself, away from any field.
		activity.relativeLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));

		assertFalse(shadowOf(imm).isSoftInputVisible());
	}
}
