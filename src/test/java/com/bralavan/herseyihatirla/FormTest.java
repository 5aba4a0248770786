/*
 * Drives MainActivity's form through its options menu: adding, editing, deleting and finding
 * people. Each test checks which menu items are visible in each mode, which toasts appear and what
 * lands in the table. The other test classes share the static helpers here: insert writes a row
 * straight through DBAdapter before the activity starts, click and press act as taps, and row
 * reads a record back by id. Each visibleItems array follows the order new, edit, save, delete,
 * list.
 */
package com.bralavan.herseyihatirla;

import static com.bralavan.herseyihatirla.StartTest.start;
import static com.bralavan.herseyihatirla.StartTest.visibleItems;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Add, edit, delete and find a person through MainActivity's menu and form. */
@RunWith(RobolectricTestRunner.class)
public class FormTest {

	static void insert(String name) {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		// Every field except the name gets a fixed value, so rows differ only by name. The 170 is
		// later shown as the body size, and "1/1/2010" appears in the list's description.
		db.insertSevgili(name, "5/3/1990", "", 170, 60, "", "", "", "", "", "", "", "", 0, "", "", "", 0, 0, "1/1/2010",
				"", "", "", "");
		db.close();
	}

	static MainActivity startWithAyseAndZeynep() {
		// Inserted before start, so the activity loads both rows; Zeynep, the newer row, is the
		// one shown.
		insert("Ayşe");
		insert("Zeynep");
		return start();
	}

	static void click(MainActivity activity, int itemId) {
		shadowOf(activity).clickMenuItem(itemId);
	}

	/** Presses a button of the newest dialog, as a finger would. */
	static void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		// Lets any work posted by the button's handler run before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static Cursor row(MainActivity activity, int id) {
		// Opens the activity's adapter first, so the query does not depend on the state the last
		// action left it in.
		activity.db.open();
		return activity.db.getSevgiliById(id);
	}

	@Test
	public void addSavesEveryFieldAndShowsItReadOnly() {
		MainActivity activity = start();
		click(activity, R.id.itemYeni);
		assertTrue(activity.txtPersonName.isEnabled());
		// A new form offers only Save.
		assertArrayEquals(new boolean[] { false, false, true, false, false }, visibleItems(activity));

		activity.txtPersonName.setText("Ayşe");
		activity.txtBirthday.setText("5/3/1990");
		activity.txtLuckyNumber.setText("7");
		activity.txtFirstMeetingPlace.setText("Kadıköy");
		click(activity, R.id.itemKaydet);

		assertEquals(activity.getString(R.string.add_success), lastToast());
		assertFalse(activity.txtPersonName.isEnabled());
		assertEquals("Ayşe", activity.txtPersonName.getText().toString());
		// An empty numeric field is saved as 0 and shown back as "0"; ShoeSize below is stored the
		// same way.
		assertEquals("0", activity.txtBodySize.getText().toString());
		assertArrayEquals(new boolean[] { true, true, false, true, true }, visibleItems(activity));
		Cursor c = row(activity, activity._id);
		assertEquals("5/3/1990", c.getString(c.getColumnIndex("Birthday")));
		assertEquals(7, c.getInt(c.getColumnIndex("LuckyNumber")));
		assertEquals(0, c.getInt(c.getColumnIndex("ShoeSize")));
		assertEquals("Kadıköy", c.getString(c.getColumnIndex("FirstMeetingPlace")));
		// The save ends by asking, in a message naming the person, whether to add the birthday to
		// the calendar.
		assertEquals(activity.getString(R.string.add_event_message, "Ayşe"),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void saveWithEmptyNameKeepsTheFormOpen() {
		MainActivity activity = start();
		click(activity, R.id.itemYeni);
		activity.txtBirthday.setText("5/3/1990");
		click(activity, R.id.itemKaydet);

		assertEquals(activity.getString(R.string.enter_name), lastToast());
		assertTrue(activity.txtPersonName.isEnabled());
		assertArrayEquals(new boolean[] { false, false, true, false, false }, visibleItems(activity));
		// No row was written.
		assertEquals(0, activity.GetSevgililerimCount());
	}

	@Test
	public void editUpdatesTheShownRowOnly() {
		MainActivity activity = startWithAyseAndZeynep();
		click(activity, R.id.itemDuzelt);
		assertTrue(activity.txtPersonName.isEnabled());
		// Editing offers Save and the list item, unlike a new form, which offers only Save.
		assertArrayEquals(new boolean[] { false, false, true, false, true }, visibleItems(activity));

		activity.txtPersonName.setText("Zeynep Su");
		click(activity, R.id.itemKaydet);

		assertEquals(activity.getString(R.string.update_success), lastToast());
		assertFalse(activity.txtPersonName.isEnabled());
		assertEquals("Zeynep Su", activity.txtPersonName.getText().toString());
		// Saving an edit updates the row with the shown id, 2, and leaves row 1 unchanged.
		assertEquals("Zeynep Su", row(activity, 2).getString(1));
		assertEquals("Ayşe", row(activity, 1).getString(1));
		assertEquals(2, activity.GetSevgililerimCount());
	}

	@Test
	public void savesAfterAddAndEditKeepThePicture() {
		MainActivity activity = start();
		click(activity, R.id.itemYeni);
		activity.txtPersonName.setText("Ayşe");
		// Set directly instead of picking an image, to check that later saves keep the stored
		// path.
		activity.PicturePath = "/sdcard/ayse.png";
		click(activity, R.id.itemKaydet);
		// Two rounds of edit and save, with no new picture picked.
		for (int i = 0; i < 2; i++) {
			click(activity, R.id.itemDuzelt);
			click(activity, R.id.itemKaydet);
		}

		Cursor c = row(activity, activity._id);
		assertEquals("/sdcard/ayse.png", c.getString(c.getColumnIndex("PicturePath")));
	}

	@Test
	public void deleteAsksThenRemovesTheShownRow() {
		MainActivity activity = startWithAyseAndZeynep();

		click(activity, R.id.itemSil);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.delete_confirmation), shadowOf(dialog).getMessage().toString());
		// Back or a touch outside cannot dismiss the confirmation; only its buttons close it.
		assertFalse(shadowOf(dialog).isCancelable());
		// The neutral button leaves both rows, and the person shown, as they were.
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(2, activity.GetSevgililerimCount());
		assertEquals("Zeynep", activity.txtPersonName.getText().toString());

		click(activity, R.id.itemSil);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(activity.getString(R.string.delete_success), lastToast());
		// After the shown row is deleted, the newest remaining row is shown.
		assertEquals("Ayşe", activity.txtPersonName.getText().toString());
		assertArrayEquals(new boolean[] { true, true, false, true, true }, visibleItems(activity));

		click(activity, R.id.itemSil);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, activity.GetSevgililerimCount());
		assertEquals("", activity.txtPersonName.getText().toString());
		assertFalse(activity.txtPersonName.isEnabled());
		// With the table empty, the form is blank and read-only and only New is offered, as at a
		// first start.
		assertArrayEquals(new boolean[] { true, false, false, false, false }, visibleItems(activity));
	}

	@Test
	public void findByNameShowsThePersonOrSaysNotFound() {
		MainActivity activity = startWithAyseAndZeynep();

		// GetSevgili reads through activity.db, which is opened here first.
		activity.db.open();
		activity.GetSevgili("Ayşe");
		assertEquals("Ayşe", activity.txtPersonName.getText().toString());
		assertEquals("170", activity.txtBodySize.getText().toString());
		assertEquals(1, activity._id);

		// An unknown name brings a toast and leaves the form on the person already shown.
		activity.GetSevgili("Elif");
		assertEquals(activity.getString(R.string.record_not_found), lastToast());
		assertEquals("Ayşe", activity.txtPersonName.getText().toString());
	}
}
