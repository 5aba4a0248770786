/*
 * Checks MainActivity's birthday handling. Focusing any of the three date fields opens a date
 * picker set to today, and the picker writes the chosen date back as d/M/yyyy. Saving a person
 * with a readable birthday asks whether to add the next birthday to the calendar. The helpers
 * build midnight dates and 1990 birthdays, so each expected event time follows from the current
 * day. saveNew drives the menu and form the way FormTest does and leaves the add-event dialog as
 * the latest one.
 */
package com.bralavan.herseyihatirla;

import static com.bralavan.herseyihatirla.FormTest.click;
import static com.bralavan.herseyihatirla.FormTest.press;
import static com.bralavan.herseyihatirla.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The date fields' picker, and the birthday offered to the calendar. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

	/**
	 * One day in milliseconds, 86,400,000. The all-day event is expected to end exactly this long
	 * after it starts.
	 */
	static final long DAY = 24 * 60 * 60 * 1000L;

	/** Today's midnight moved by some days, and the same day and month in 1990 as d/M/yyyy. */
	static Calendar midnight(int days) {
		Calendar c = Calendar.getInstance();
		// Setting year, month and day again with zero hour, minute and second drops the time of
		// day. This overload leaves the milliseconds unchanged, so the next line clears them.
		c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		c.set(Calendar.MILLISECOND, 0);
		// Added after the time is cleared, so the day rolls over months and years: on the 1st, -1
		// gives the last day of the month before, still at midnight.
		c.add(Calendar.DAY_OF_MONTH, days);
		return c;
	}

	static String in1990(Calendar c) {
		// Calendar months count from zero, so 5 March gives "5/3/1990", with no zero padding.
		return c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/1990";
	}

	/**
	 * Fills only the name and birthday; every other field stays empty.
	 */
	static MainActivity saveNew(String birthday) {
		MainActivity activity = start();
		click(activity, R.id.itemYeni);
		activity.txtPersonName.setText("Ayşe");
		activity.txtBirthday.setText(birthday);
		click(activity, R.id.itemKaydet);
		return activity;
	}

	@Test
	public void focusingADateFieldOpensThePickerAndWritesTheDate() {
		MainActivity activity = start();
		click(activity, R.id.itemYeni);
		for (EditText field : new EditText[] { activity.txtBirthday, activity.txtFirstDate, activity.txtFirstKissDate }) {
			field.requestFocus();
			// Runs the main thread's pending work, so the picker raised by the focus change is
			// showing before it is read.
			shadowOf(Looper.getMainLooper()).idle();
			DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
			Calendar today = Calendar.getInstance();
			assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDatePicker().getDayOfMonth());
			assertEquals(today.get(Calendar.YEAR), picker.getDatePicker().getYear());

			// Month 2 is March in DatePicker's zero-based count, so the field must read
			// "5/3/2014".
			picker.updateDate(2014, 2, 5);
			picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("5/3/2014", field.getText().toString());
			// Moves focus off the field before the next field is tried.
			activity.txtPersonName.requestFocus();
		}
	}

	@Test
	public void yesPutsTheNextBirthdayInTheCalendar() {
		Calendar today = midnight(0);
		// A birthday on today's day and month has not passed yet, so the next one is today and the
		// event starts at today's midnight.
		MainActivity activity = saveNew(in1990(today));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.add_event), shadowOf(dialog).getTitle().toString());

		press(AlertDialog.BUTTON_POSITIVE);
		Intent event = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, event.getAction());
		assertEquals(Events.CONTENT_URI, event.getData());
		assertEquals(today.getTimeInMillis(), event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
		assertEquals(today.getTimeInMillis() + DAY, event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
		assertTrue(event.getBooleanExtra(Events.ALL_DAY, false));
		assertEquals("Ayşe doğum günü", event.getStringExtra(Events.TITLE));
		// The event's description is expected to be the activity's title.
		assertEquals(activity.getTitle().toString(), event.getStringExtra(Events.DESCRIPTION));
	}

	@Test
	public void noStartsNothingAndNoDateAsksNothing() {
		MainActivity activity = saveNew("5/3/1990");
		press(AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Clears the recorded dialogs, so the null checks below see only what the later saves
		// open.
		ShadowAlertDialog.reset();
		saveNew("");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// A birthday with no day or month opens no dialog, just like an empty one.
		saveNew("1990");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void nextBirthdayIsThisYearUnlessItHasPassed() {
		MainActivity activity = start();
		// Covers yesterday, today and tomorrow. Only yesterday's day and month have passed, so
		// only that case moves to next year. For example, on 10 June, -1 expects 9 June next year,
		// while 0 and 1 expect 10 and 11 June this year.
		for (int days = -1; days <= 1; days++) {
			Calendar day = midnight(days);
			// Starts from today's midnight, so the year is the current one before the passed-date
			// check.
			Calendar expected = midnight(0);
			expected.set(Calendar.MONTH, day.get(Calendar.MONTH));
			expected.set(Calendar.DAY_OF_MONTH, day.get(Calendar.DAY_OF_MONTH));
			if (expected.before(midnight(0))) {
				expected.add(Calendar.YEAR, 1);
			}
			assertEquals(expected.getTimeInMillis(), activity.getMilliSeconds(in1990(day)));
		}
	}
}
