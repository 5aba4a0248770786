/*
 * Exercises DBAdapter directly, first on an empty database and then after two inserts. It checks
 * counts and empty cursors, that a delete reports true only once, and which row counts as the last
 * one.
 */
package com.bralavan.herseyihatirla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data layer's own rules. */
@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

	@Test
	public void emptyTableGivesEmptyCursorsAndNoDelete() {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();

		assertEquals(0, db.getSevgililerCount());
		assertEquals(0, db.getLastSevgili().getCount());
		assertEquals(0, db.getSevgiliById(1).getCount());
		assertFalse(db.deleteSevgili(1));
		db.close();
	}

	@Test
	public void deleteIsTrueOnceAndLastFollowsTheNewestRow() {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		// FormTest.insert opens its own adapter on the same database; the test relies on these
		// rows getting ids 1 and 2 in this order.
		FormTest.insert("Ayşe");
		FormTest.insert("O'Neil");

		// Column 1 holds the name, and the apostrophe must survive the lookup.
		assertEquals("O'Neil", db.getSevgiliByName("O'Neil").getString(1));
		assertTrue(db.deleteSevgili(2));
		assertFalse(db.deleteSevgili(2));
		assertEquals("Ayşe", db.getLastSevgili().getString(1));
		assertEquals(1, db.getAllSevgililer().getCount());
		db.close();
	}
}
