/*
 * Covers ListActivity and the profile picture. openList clicks the list menu item, checks the
 * started intent and builds ListActivity from it. Tapping a row or pressing back sets a result,
 * which the test passes to MainActivity.onActivityResult by hand. Gallery is registered as a
 * content provider, so a picked Uri resolves either to a PNG written in the temp directory or to
 * no file path at all. Native graphics mode gives real bitmaps, so pixels and sizes can be
 * checked.
 */
package com.bralavan.herseyihatirla;

import static com.bralavan.herseyihatirla.FormTest.click;
import static com.bralavan.herseyihatirla.FormTest.insert;
import static com.bralavan.herseyihatirla.FormTest.startWithAyseAndZeynep;
import static com.bralavan.herseyihatirla.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** The list screen and the profile picture, with the gallery played by the test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListAndPictureTest {

	/**
	 * The gallery's part: it answers MediaStore's DATA column with the path in the Uri's query, and
	 * for a Uri without a path, like a document provider, only a display name.
	 */
	public static class Gallery extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// Null when the Uri has no path parameter, as with the documents Uris.
			String path = uri.getQueryParameter("path");
			// Always one column and one row, whatever the projection, selection or sort order.
			MatrixCursor cursor = new MatrixCursor(new String[] {
					path == null ? OpenableColumns.DISPLAY_NAME : MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { path == null ? "picture.png" : path });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			// Every Uri is typed as a PNG.
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Nothing is written: insert returns null, and delete and update report no rows.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	static ListActivity openList(MainActivity activity) {
		click(activity, R.id.itemListeAc);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// Request code 2 marks the list; the tests below pass the same code back to
		// onActivityResult.
		assertEquals(2, started.requestCode);
		assertEquals(ListActivity.class.getName(), started.intent.getComponent().getClassName());
		// The background choice reaches the list as the "Background" extra.
		assertEquals(activity.backgroundCode, started.intent.getIntExtra("Background", 0));
		// Built from the started intent, so ListActivity gets the same extras it would get when
		// started for real.
		return Robolectric.buildActivity(ListActivity.class, started.intent).setup().get();
	}

	static View listRow(ListActivity list, int position) {
		ListView listView = (ListView) list.findViewById(android.R.id.list);
		// No recycled view is passed, so the adapter builds a fresh row.
		return listView.getAdapter().getView(position, null, listView);
	}

	static Bitmap shown(ImageView view) {
		// Expects the view to hold a BitmapDrawable; any other drawable makes this cast throw
		// ClassCastException.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void listShowsEveryPersonAndReturnsTheTappedId() {
		MainActivity activity = startWithAyseAndZeynep();
		ListActivity list = openList(activity);

		ListView listView = (ListView) list.findViewById(android.R.id.list);
		// One row per stored person.
		assertEquals(2, listView.getAdapter().getCount());
		View row = listRow(list, 0);
		assertEquals("Ayşe", ((TextView) row.findViewById(R.id.personName)).getText().toString());
		// The second line is formatted from the birthday and the "1/1/2010" value written by
		// insert.
		assertEquals(list.getString(R.string.list_picture_description, "5/3/1990", "1/1/2010"),
				((TextView) row.findViewById(R.id.personMetDate)).getText().toString());
		Bitmap picture = shown((ImageView) row.findViewById(R.id.personImage));
		// A row with no stored picture shows the default profile image.
		assertTrue(picture.sameAs(BitmapFactory.decodeResource(list.getResources(), R.drawable.profile_image)));

		shadowOf(listView).performItemClick(0);
		// Tapping a row finishes the list with RESULT_OK. Its result intent, passed on below,
		// makes the activity load the person with id 1.
		assertTrue(list.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		activity.onActivityResult(2, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		assertEquals("Ayşe", activity.txtPersonName.getText().toString());
		assertEquals(1, activity._id);
	}

	@Test
	public void backFromListChangesNothing() {
		insert("Ayşe");
		MainActivity activity = start();
		ListActivity list = openList(activity);

		// Back finishes the list with RESULT_CANCELED, and the form keeps the person shown before.
		list.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
		activity.onActivityResult(2, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		assertEquals("Ayşe", activity.txtPersonName.getText().toString());
	}

	@Test
	public void pickedPictureIsShownSavedAndListed() throws Exception {
		File file = new File(System.getProperty("java.io.tmpdir"), "picked.png");
		// A 20 by 20 red PNG, written to disk so the activity can load it by path.
		Bitmap red = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		FileOutputStream out = new FileOutputStream(file);
		red.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Robolectric.setupContentProvider(Gallery.class, "gallery");
		MainActivity activity = start();
		click(activity, R.id.itemYeni);

		// Tapping the picture in a new form opens a chooser with request code 1, wrapping an image
		// GET_CONTENT intent.
		activity.profileImage.performClick();
		ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1, chooser.requestCode);
		Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		// The file path is encoded into the query, so Gallery returns it as the DATA column.
		Uri picked = Uri.parse("content://gallery/images/1?path=" + Uri.encode(file.getPath()));
		activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picked));
		// The 20-pixel image is shown scaled to 130 pixels wide.
		assertEquals(130, shown(activity.profileImage).getWidth());
		assertEquals(Color.RED, shown(activity.profileImage).getPixel(5, 5));
		activity.txtPersonName.setText("Ayşe");
		click(activity, R.id.itemKaydet);

		Bitmap listed = shown((ImageView) listRow(openList(activity), 0).findViewById(R.id.personImage));
		// The list shows the stored picture at 50 pixels high.
		assertEquals(50, listed.getHeight());
		assertEquals(Color.RED, listed.getPixel(5, 5));

		// With the file gone, reloading the record by id shows the default image instead.
		assertTrue(file.delete());
		activity.GetSevgili(activity._id, true);
		assertTrue(shown(activity.profileImage).sameAs(
				BitmapFactory.decodeResource(activity.getResources(), R.drawable.profile_image)));
	}

	@Test
	public void pictureWithoutAFilePathShowsAndSavesTheDefault() {
		Robolectric.setupContentProvider(Gallery.class, "gallery");
		MainActivity activity = start();
		click(activity, R.id.itemYeni);
		Bitmap profile = BitmapFactory.decodeResource(activity.getResources(), R.drawable.profile_image);

		// A provider without MediaStore's DATA column, then one that is not there at all.
		for (String document : new String[] { "content://gallery/documents/1", "content://cloud/documents/1" }) {
			// Neither Uri yields a file path: the first answers only a display name, and the
			// second has no provider registered.
			activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse(document)));
			assertTrue(shown(activity.profileImage).sameAs(profile));
		}
		activity.txtPersonName.setText("Ayşe");
		click(activity, R.id.itemKaydet);
		// The saved person is listed with the default picture as well.
		assertTrue(shown((ImageView) listRow(openList(activity), 0).findViewById(R.id.personImage)).sameAs(profile));
	}
}
