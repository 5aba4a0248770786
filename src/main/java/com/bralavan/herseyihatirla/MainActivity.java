/*
 * Shows one stored person record at a time in a form backed by a SQLite database, and lets the
 * user add, edit, delete or pick another record from a list screen. onCreate finds the views
 * through NesneleriEsitle and copies the prefilled database out of the assets on first run. It
 * then either loads the most recent record or disables the form when the table is empty. The
 * options menu acts as a small state machine: new and edit enable the form and show only save, and
 * save calls AddSevgili or UpdateSevgili depending on isEdit, then offers to put the birthday in
 * the device calendar. The fields _id, PicturePath and isEdit are shared by these handlers, and
 * picture and list picks return through onActivityResult with request codes 1 and 2.
 */
package com.bralavan.herseyihatirla;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class MainActivity extends SherlockFragmentActivity {

	/**
	 * Kept from onCreateOptionsMenu so the menu and dialog handlers can show and hide items
	 * outside onPrepareOptionsMenu.
	 */
	Menu menu;
	/**
	 * Id of the record currently on screen; set by the loaders and used by UpdateSevgili and
	 * DeleteSevgili to pick the row.
	 */
	int _id;
	/**
	 * True from choosing edit until the next successful-name save; it makes save update row _id
	 * instead of inserting a new one.
	 */
	boolean isEdit;
	/**
	 * File path of the profile picture for the form; an empty string means the default drawable is
	 * shown.
	 */
	String PicturePath = "";
	DBAdapter db;
	Calendar now;
	AdView adView;
	/**
	 * Drawable chosen once at startup; it is passed to the list screen as the "Background" extra.
	 */
	int backgroundCode = 0;

	// element tanımlamaları
	TableLayout tableLayout;
	RelativeLayout relativeLayout;

	ImageView profileImage;

	AutoCompleteTextView txtHomeland;
	AutoCompleteTextView txtColor;
	AutoCompleteTextView txtLuckyDay;
	ArrayAdapter<CharSequence> adapter;

	EditText txtPersonName;
	EditText txtBirthday;
	EditText txtBodySize;
	EditText txtWeight;
	EditText txtFood;
	EditText txtFlower;
	EditText txtMovie;
	EditText txtTeam;
	EditText txtAnimal;
	EditText txtPresent;
	EditText txtParfume;
	EditText txtLuckyNumber;
	EditText txtMusicStyle;
	EditText txtVacationPlace;
	EditText txtRingSize;
	EditText txtShoeSize;
	EditText txtNotes;
	EditText txtFirstDate;
	EditText txtFirstKissDate;
	EditText txtFirstMeetingPlace;

	/**
	 * Holds the most recently shown date picker; each focus on a date field replaces it with a new
	 * fragment.
	 */
	DatePickerFragment datePickerFragment;

	// rastgele arka plan oluşturma
	public int getRandomBackground() {
		// The switch below covers every value from 1 to 5, so this default is always overwritten.
		int code = R.drawable.background5;

		int min = 1;
		int max = 5;

		Random rnd = new Random();
		// nextInt(5) yields 0..4 and adding min shifts it to 1..5; for example nextInt returning 2
		// gives random 3 and background3.
		int random = rnd.nextInt(max - min + 1) + min;

		switch (random) {
		case 1:
			code = R.drawable.background1;
			break;
		case 2:
			code = R.drawable.background2;
			break;
		case 3:
			code = R.drawable.background3;
			break;
		case 4:
			code = R.drawable.background4;
			break;
		case 5:
			code = R.drawable.background5;
			break;
		}

		return code;
	}

	// nesneleri eşitler
	@SuppressLint("NewApi")
	public void NesneleriEsitle() {

		// Pan mode shifts the window so the focused field stays visible above the keyboard instead
		// of resizing the layout.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
		backgroundCode = getRandomBackground();
		// setBackground exists only from API 16, so older devices go through the deprecated
		// setBackgroundDrawable with the same drawable.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
			relativeLayout.setBackgroundDrawable(getResources().getDrawable(backgroundCode));
		}
		else {
			relativeLayout.setBackground(getResources().getDrawable(backgroundCode));
		}

		// A touch on empty layout space hides the keyboard; returning false leaves the event
		// unconsumed so normal touch handling still runs.
		relativeLayout.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideKeyboard(v);
				System.gc();
				return false;
			}
		});

		tableLayout = (TableLayout) findViewById(R.id.tableLayout);
		// The table gets the same handler because touches on it do not reach the outer layout's
		// listener.
		tableLayout.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				hideKeyboard(v);
				System.gc();
				return false;
			}
		});

		profileImage = (ImageView) findViewById(R.id.imgProfileImage);
		txtHomeland = (AutoCompleteTextView) findViewById(R.id.txtHomeland);
		txtColor = (AutoCompleteTextView) findViewById(R.id.txtColor);
		txtLuckyDay = (AutoCompleteTextView) findViewById(R.id.txtLuckyDay);
		txtPersonName = (EditText) findViewById(R.id.txtPersonName);
		txtBirthday = (EditText) findViewById(R.id.txtBirthday);
		txtBodySize = (EditText) findViewById(R.id.txtBodySize);
		txtWeight = (EditText) findViewById(R.id.txtWeight);
		txtFood = (EditText) findViewById(R.id.txtFood);
		txtFlower = (EditText) findViewById(R.id.txtFlower);
		txtMovie = (EditText) findViewById(R.id.txtMovie);
		txtTeam = (EditText) findViewById(R.id.txtTeam);
		txtAnimal = (EditText) findViewById(R.id.txtAnimal);
		txtPresent = (EditText) findViewById(R.id.txtPresent);
		txtParfume = (EditText) findViewById(R.id.txtParfume);
		txtLuckyNumber = (EditText) findViewById(R.id.txtLuckyNumber);
		txtMusicStyle = (EditText) findViewById(R.id.txtMusicStyle);
		txtVacationPlace = (EditText) findViewById(R.id.txtVacationPlace);
		txtRingSize = (EditText) findViewById(R.id.txtRingSize);
		txtShoeSize = (EditText) findViewById(R.id.txtShoeSize);
		txtNotes = (EditText) findViewById(R.id.txtNotes);
		txtFirstDate = (EditText) findViewById(R.id.txtFirstDate);
		txtFirstKissDate = (EditText) findViewById(R.id.txtFirstKissDate);
		txtFirstMeetingPlace = (EditText) findViewById(R.id.txtFirstMeetingPlace);

		// şehir, renk, gün bilgisini dropdown içerisinde göstermek için listeye koyuyoruz

		adapter = ArrayAdapter.createFromResource(this, R.array.cities,
				android.R.layout.simple_list_item_1);
		// Each AutoCompleteTextView keeps the adapter it was given, so reusing the adapter field
		// for the next list only drops the activity's reference.
		txtHomeland = (AutoCompleteTextView) findViewById(R.id.txtHomeland);
		txtHomeland.setAdapter(adapter);
		adapter = null;

		adapter = ArrayAdapter.createFromResource(this, R.array.colors,
				android.R.layout.simple_list_item_1);
		txtColor.setAdapter(adapter);
		adapter = null;

		adapter = ArrayAdapter.createFromResource(this, R.array.days, android.R.layout.simple_list_item_1);
		txtLuckyDay.setAdapter(adapter);

		// profil resmini  değiştirmek için erişilecek dizin
		profileImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (v == profileImage) {
					Intent intent = new Intent();
					intent.setType("image/*");
					intent.setAction(android.content.Intent.ACTION_GET_CONTENT);
					// Request code 1 sends the result to the picture branch of onActivityResult.
					startActivityForResult(Intent.createChooser(intent,
							getResources().getString(R.string.choose_picture)), 1);
				}

			}
		});

		// Tarih seçmek için dialog
		txtBirthday.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The picker opens only when focus is gained, so the user must move focus away
				// before the same field can open it again; setTextField hands it the field for the
				// chosen date.
				if (hasFocus) {
					datePickerFragment = new DatePickerFragment();
					datePickerFragment.setTextField(txtBirthday);
					datePickerFragment.show(getSupportFragmentManager(), "datePicker");
				}
			}
		});

		// Tarih seçmek için dialog
		txtFirstDate.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					datePickerFragment = new DatePickerFragment();
					datePickerFragment.setTextField(txtFirstDate);
					datePickerFragment.show(getSupportFragmentManager(), "datePicker");
				}

			}
		});

		// Tarih seçmek için dialog
		txtFirstKissDate.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					datePickerFragment = new DatePickerFragment();
					datePickerFragment.setTextField(txtFirstKissDate);
					datePickerFragment.show(getSupportFragmentManager(), "datePicker");
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout must be set before NesneleriEsitle, since every findViewById there looks
		// inside it.
		setContentView(R.layout.activity_main);
		NesneleriEsitle();

		now = Calendar.getInstance();

		// google admob için gösterilecek reklam uygulamaya ekleniyor

		adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest());

		// veritabanı uygulamaya kopyalanıyor

		CopyDB();

		// CopyDB runs first so the prefilled database file already sits at the database path when
		// DBAdapter uses it.
		db = new DBAdapter(this);
		// isFirstRecord opens and closes db through GetSevgililerimCount, so db must be assigned
		// before this check.
		if (!isFirstRecord()) { // veritabanı daha önceden oluşturulmuşsa son sevgiliyi göster
			GetLastSevgili();
		}
		else { // veritabanı boşsa form kapalı kalır, kullanıcı menüden yeni sevgili ekler
			setEnabledState(false);
		}

	}

	// veritabanında kayıtlı sevgili var mı diye kontrol ediyoruz / eğer yoksa kullanıcı yeni sevgili oluşturmak isteyebilir
	// şartları yanıltmamak için menu elementlerini ona göre ayarlıyoruz
	public boolean isFirstRecord() {
		// Each call opens and closes the database, so this check costs a query every time the menu
		// is prepared.
		int count = GetSevgililerimCount();
		if (count == 0) {
			return true;
		}
		else {
			return false;
		}
	}

	// Kullanıcı yeni sevgili eklemek ya da mevcut sevgilinin kayıtlarında oynama yapmak istediğinde
	// activity üzerinde değişiklik yapılabilir hale gelmelidir. Bu metot bunun için kullanılıyor.
	public void setEnabledState(boolean state) {
		// Only the views change here; menu item visibility is handled separately by the menu code.
		profileImage.setEnabled(state);
		txtHomeland.setEnabled(state);
		txtColor.setEnabled(state);
		txtPersonName.setEnabled(state);
		txtBirthday.setEnabled(state);
		txtBodySize.setEnabled(state);
		txtWeight.setEnabled(state);
		txtFood.setEnabled(state);
		txtFlower.setEnabled(state);
		txtMovie.setEnabled(state);
		txtTeam.setEnabled(state);
		txtAnimal.setEnabled(state);
		txtPresent.setEnabled(state);
		txtParfume.setEnabled(state);
		txtLuckyDay.setEnabled(state);
		txtLuckyNumber.setEnabled(state);
		txtMusicStyle.setEnabled(state);
		txtVacationPlace.setEnabled(state);
		txtRingSize.setEnabled(state);
		txtShoeSize.setEnabled(state);
		txtNotes.setEnabled(state);
		txtFirstDate.setEnabled(state);
		txtFirstKissDate.setEnabled(state);
		txtFirstMeetingPlace.setEnabled(state);
	}

	// keyboard gizleme metodu
	protected void hideKeyboard(View view)
	{
		// HIDE_NOT_ALWAYS hides the keyboard unless it was shown with the forced flag.
		InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	// diğer activity'lerden dönen sonuçları işliyoruz
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Cancelled or empty results are ignored, leaving the form and PicturePath as they were.
		if (resultCode == RESULT_OK && data != null) {
			// fotoğraf için gelen sonuç
			if (requestCode == 1) {
				// The content Uri is turned into a file path because setBitmap and the database
				// both work with file paths.
				PicturePath = getRealPathFromURI(data.getData());
				setBitmap(PicturePath);
			}

			// liste Activity den gelen sevgili için değer sonucu
			if (requestCode == 2) {
				// A missing "Id" extra falls back to 0, which is then looked up like any other id.
				Log.d("ID", String.valueOf(data.getIntExtra("Id", 0)));

				GetSevgili(data.getIntExtra("Id", 0), true);
			}
		}
	}

	// sevgilinin profil resmini belirtilen dizinden alıyoruz / eğer boşsa varsayılan profil resmini gösteriyoruz

	void setBitmap(String imagePath) {

		// Purgeable, input-shareable decoding lets the system reclaim the pixel memory of these
		// bitmaps on older platforms.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inInputShareable = true;

		Bitmap bMap = null;
		// An empty path shows the bundled default picture.
		if (imagePath.length() != 0 && imagePath != "") {
			File imgFile = new File(imagePath);
			try {
				if (imgFile.exists()) {
					// The picked file is scaled to a fixed 130 by 130 pixels; a path whose file no
					// longer exists also falls back to the default picture.
					bMap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(imagePath, options), 130, 130, true);
				}
				else {
					bMap = BitmapFactory.decodeResource(getResources(), R.drawable.profile_image, options);
				}
			}
			catch (Exception e) {

				// After a decode exception bMap stays null, and that null is what the ImageView
				// receives below.
				e.printStackTrace();
			}
		}
		else {
			bMap = BitmapFactory.decodeResource(getResources(), R.drawable.profile_image, options);
		}

		if (profileImage != null) {
			profileImage.setImageBitmap(bMap);
		}

		System.gc();

	}

	public String getRealPathFromURI(Uri contentUri) {

		String res = null;
		String[] proj = { MediaStore.Images.Media.DATA };
		// Only the MediaStore DATA column is requested; without a cursor, that column, a row or a
		// path in it the method returns "", which shows and saves the default picture.
		Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
		if (cursor != null) {
			int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			if (column_index >= 0 && cursor.moveToFirst()) {
				res = cursor.getString(column_index);
			}
			cursor.close();
		}
		return res == null ? "" : res;
	}

	// tarihe belirtilen sayıda yıl ekler
	public static Date addYear(Date date, int i) {
		// Calendar.add clamps the day when the target month is shorter, so 29/02/2024 plus one
		// year becomes 28/02/2025.
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.YEAR, i);
		return cal.getTime();
	}

	/**
	 * Returns the midnight, in local time, of the next occurrence of the day and month in a
	 * "dd/MM/yyyy" date. With today 10/06/2024, 05/03/1990 gives 05/03/2025, 20/08/1990 gives
	 * 20/08/2024, and 10/06/1990 gives today.
	 */
	public long getMilliSeconds(String date) {
		Date resultDate = null;
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
		try {
			Calendar now = Calendar.getInstance();
			int nowYear = now.get(Calendar.YEAR);

			Calendar birthday = Calendar.getInstance();
			Date birthdayDate = formatter.parse(date);
			birthday.setTime(birthdayDate);
			// The birthday moved to this year; addYear keeps the day and month, and gives 29
			// February the 28th in a year without it.
			Date nextBirthdayDate = addYear(birthdayDate, nowYear - birthday.get(Calendar.YEAR));
			// Formatting now and parsing it back drops the time of day, so the comparisons below
			// are between two midnights and a birthday falling today counts as equal.
			Date nowDate = formatter.parse(formatter.format(now.getTime()));

			if (nowDate.compareTo(nextBirthdayDate) > 0) {
				// The date has already passed this year, so the next occurrence is a year later,
				// clamped by addYear for 29 February.
				resultDate = addYear(birthdayDate, nowYear + 1 - birthday.get(Calendar.YEAR));
			}
			else if (nowDate.compareTo(nextBirthdayDate) < 0) {
				resultDate = nextBirthdayDate;
			}
			else {
				resultDate = nowDate;
			}
			Log.i("resultDate", String.valueOf(resultDate));

		}
		catch (ParseException e) {
			e.printStackTrace();
		}
		catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		// The result is milliseconds since the epoch and is used as the begin and end time of the
		// calendar event; a date that doesn't parse gives -1, and AddEvent then offers no event.
		return resultDate == null ? -1 : resultDate.getTime();
	}

	// takvime etkinlik ekleyebilmek için gerekli metot tanımlandı
	// kullanıcı hareketi sonucunda android cihazın takvimine erişiyoruz ve doldurduğumuz değerleri etkinlik olarak ekliyoruz

	@SuppressLint("NewApi")
	@TargetApi(android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	void setCalendar(long beginTime, long endTime, String title, String description) {

		// From API 14 the CalendarContract insert intent is used; older devices get the generic
		// event edit intent with string extra keys.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

			Intent intent = new Intent(Intent.ACTION_INSERT)
					.setData(Events.CONTENT_URI)
					.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
					.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, (endTime + 24 * 60 * 60 * 1000))
					.putExtra(Events.ALL_DAY, true)
					.putExtra(Events.TITLE, title)
					.putExtra(Events.DESCRIPTION, description)
					.putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY);
			startActivity(intent);
		}
		else {
			Intent intent = new Intent(Intent.ACTION_EDIT);
			intent.setType("vnd.android.cursor.item/event");
			intent.putExtra("beginTime", beginTime);
			intent.putExtra("endTime", (endTime + 24 * 60 * 60 * 1000));
			intent.putExtra("allDay", true);
			// Only this older branch passes a yearly repeat rule and an alarm flag.
			intent.putExtra("rrule", "FREQ=YEARLY");
			intent.putExtra("hasAlarm", true);
			intent.putExtra("description", description);
			intent.putExtra("title", title);

			startActivity(intent);
		}
	}

	// farklı aksiyonlar gerçekleştirmek için menu oluşturuyoruz

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		this.menu = menu;
		// The items are inflated here, but their visibility is decided in onPrepareOptionsMenu and
		// by the handlers.
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// With an empty table only "new" is offered, since edit, delete and list need an existing
		// record.
		if (isFirstRecord()) {
			menu.findItem(R.id.itemYeni).setVisible(true);
			Log.i("itemYeni setVisible", "true");
			menu.findItem(R.id.itemSil).setVisible(false);
			Log.i("itemSil setVisible", "false");
			menu.findItem(R.id.itemDuzelt).setVisible(false);
			Log.i("itemDuzelt setVisible", "false");
			menu.findItem(R.id.itemKaydet).setVisible(false);
			Log.i("itemKaydet setVisible", "false");
			menu.findItem(R.id.itemListeAc).setVisible(false);
			Log.i("itemListeAc setVisible", "false");
		}
		else {
			menu.findItem(R.id.itemYeni).setVisible(true);
			Log.i("itemYeni setVisible", "true");
			menu.findItem(R.id.itemSil).setVisible(true);
			Log.i("itemSil setVisible", "true");
			menu.findItem(R.id.itemDuzelt).setVisible(true);
			Log.i("itemDuzelt setVisible", "true");
			// Save stays hidden until new or edit is chosen.
			menu.findItem(R.id.itemKaydet).setVisible(false);
			Log.i("itemKaydet setVisible", "false");
			menu.findItem(R.id.itemListeAc).setVisible(true);
			Log.i("itemListeAc setVisible", "true");
		}

		return super.onPrepareOptionsMenu(menu);
	}

	// menu üzerinde seçeneklere göre işlemleri yaptırıyoruz

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.itemYeni:
			// New enables and clears the form but leaves isEdit false, so the next save inserts.
			setEnabledState(true);

			menu.findItem(R.id.itemYeni).setVisible(false);
			menu.findItem(R.id.itemDuzelt).setVisible(false);
			menu.findItem(R.id.itemKaydet).setVisible(true);
			menu.findItem(R.id.itemSil).setVisible(false);

			ClearAll();
			break;
		case R.id.itemDuzelt:
			setEnabledState(true);

			menu.findItem(R.id.itemYeni).setVisible(false);
			menu.findItem(R.id.itemDuzelt).setVisible(false);
			menu.findItem(R.id.itemSil).setVisible(false);
			menu.findItem(R.id.itemKaydet).setVisible(true);

			// Save will update the row whose Id is in _id, which is whichever record was loaded
			// last.
			isEdit = true;
			break;
		case R.id.itemKaydet:
			// A blank name only shows a message; the form stays enabled and save stays visible, so
			// the user can correct it.
			if (txtPersonName.getText().length() == 0) {
				Toast.makeText(this, getResources().getString(R.string.enter_name), Toast.LENGTH_LONG).show();
				break;
			}

			if (isEdit) {
				UpdateSevgili();
				// isEdit is cleared whether or not the update succeeded, so a later save without
				// choosing edit again inserts.
				isEdit = false;
			}
			else {
				AddSevgili();
			}

			menu.findItem(R.id.itemYeni).setVisible(true);
			menu.findItem(R.id.itemSil).setVisible(true);
			menu.findItem(R.id.itemDuzelt).setVisible(true);
			menu.findItem(R.id.itemKaydet).setVisible(false);
			menu.findItem(R.id.itemListeAc).setVisible(true);

			break;
		case R.id.itemSil:
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(MainActivity.this);
			alertBuilder.setTitle(R.string.app_name);
			// The dialog cannot be dismissed by back or outside touch; the user must press yes or
			// cancel.
			alertBuilder.setMessage(R.string.delete_confirmation)
					.setCancelable(false)
					.setIcon(R.drawable.action_help)
					.setPositiveButton(R.string.yes,
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int id) {
									DeleteSevgili();
									// After the delete the newest remaining record is reloaded;
									// with none left, ClearAll inside GetLastSevgili leaves a
									// blank, disabled form.
									GetLastSevgili();

									// When the last record is gone, the menu is reduced to "new",
									// matching the empty-table state in onPrepareOptionsMenu.
									if (isFirstRecord()) {

										menu.findItem(R.id.itemYeni).setVisible(true);
										menu.findItem(R.id.itemSil).setVisible(false);
										menu.findItem(R.id.itemDuzelt).setVisible(false);
										menu.findItem(R.id.itemKaydet).setVisible(false);
										menu.findItem(R.id.itemListeAc).setVisible(false);
									}
								}
							})
					.setNeutralButton(R.string.cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int which) {

								}
							});
			AlertDialog alertDialog = alertBuilder.create();
			alertDialog.show();

			break;
		case R.id.itemListeAc:
			Intent intent = new Intent(this, ListActivity.class);
			intent.putExtra("Background", backgroundCode);
			// Request code 2 routes the list screen's result, which carries the chosen "Id", to
			// GetSevgili in onActivityResult.
			startActivityForResult(intent, 2);
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		}
		return super.onOptionsItemSelected(item);
	}

	// yeni sevgili eklemelerde yada mevcut sevgili düzeltmelerinde formu temizliyoruz
	void ClearAll() {
		profileImage.setImageDrawable(getResources().getDrawable(R.drawable.profile_image));
		// Clearing the path means a save without a new picture stores an empty path and shows the
		// default image.
		PicturePath = "";

		txtHomeland.setText(null);
		txtColor.setText(null);
		txtPersonName.setText(null);
		txtBirthday.setText(null);
		txtBodySize.setText(null);
		txtWeight.setText(null);
		txtFood.setText(null);
		txtFlower.setText(null);
		txtMovie.setText(null);
		txtTeam.setText(null);
		txtAnimal.setText(null);
		txtPresent.setText(null);
		txtParfume.setText(null);
		txtLuckyDay.setText(null);
		txtLuckyNumber.setText(null);
		txtMusicStyle.setText(null);
		txtVacationPlace.setText(null);
		txtRingSize.setText(null);
		txtShoeSize.setText(null);
		txtNotes.setText(null);
		txtFirstDate.setText(null);
		txtFirstKissDate.setText(null);
		txtFirstMeetingPlace.setText(null);
	}

	// Sevgililerim tablosunun içeriğinde kayıt sayısını döner

	public int GetSevgililerimCount() {
		// The database is opened and closed around the count, so callers need not hold it open.
		db.open();
		int count = db.getSevgililerCount();
		Log.i("GetSevgililerimCount", String.valueOf(count));
		db.close();

		return count;
	}

	// Sevgililerim tablosundan son kaydı ekrana yazdırıyoruz

	public void GetLastSevgili() {
		// Clearing first means the form is blank when the cursor has no row; _id then keeps its
		// previous value.
		ClearAll();

		db.open();
		Cursor c = db.getLastSevgili();

		if (c.moveToFirst()) {
			try {
				_id = c.getInt(c.getColumnIndex("Id"));
				txtPersonName.setText(c.getString(c.getColumnIndex("PersonName")));
				txtBirthday.setText(c.getString(c.getColumnIndex("Birthday")));
				txtHomeland.setText(c.getString(c.getColumnIndex("Homeland")));
				// Numeric columns are read as int and shown as text, so a blank value saved as 0
				// comes back as "0".
				txtBodySize.setText(String.valueOf(c.getInt(c.getColumnIndex("BodySize"))));
				txtWeight.setText(String.valueOf(c.getInt(c.getColumnIndex("Weight"))));
				txtColor.setText(c.getString(c.getColumnIndex("Color")));
				txtFood.setText(c.getString(c.getColumnIndex("Food")));
				txtFlower.setText(c.getString(c.getColumnIndex("Flower")));
				txtMovie.setText(c.getString(c.getColumnIndex("Movie")));
				txtTeam.setText(c.getString(c.getColumnIndex("Team")));
				txtAnimal.setText(c.getString(c.getColumnIndex("Animal")));
				txtPresent.setText(c.getString(c.getColumnIndex("Present")));
				txtParfume.setText(c.getString(c.getColumnIndex("Parfume")));
				txtLuckyNumber.setText(String.valueOf(c.getInt(c.getColumnIndex("LuckyNumber"))));
				txtLuckyDay.setText(c.getString(c.getColumnIndex("LuckyDay")));
				txtMusicStyle.setText(c.getString(c.getColumnIndex("MusicStyle")));
				txtVacationPlace.setText(c.getString(c.getColumnIndex("VacationPlace")));
				txtRingSize.setText(String.valueOf(c.getInt(c.getColumnIndex("RingSize"))));
				txtShoeSize.setText(String.valueOf(c.getInt(c.getColumnIndex("ShoeSize"))));
				txtFirstDate.setText(c.getString(c.getColumnIndex("FirstDate")));
				txtFirstMeetingPlace.setText(c.getString(c.getColumnIndex("FirstMeetingPlace")));
				txtFirstKissDate.setText(c.getString(c.getColumnIndex("FirstKissDate")));
				txtNotes.setText(c.getString(c.getColumnIndex("Notes")));

				// When a path is present it both sets the picture and becomes PicturePath, so a
				// later update keeps the same image.
				if (c.getString(c.getColumnIndex("PicturePath")) != "") {
					setBitmap(c.getString(c.getColumnIndex("PicturePath")));
					PicturePath = c.getString(c.getColumnIndex("PicturePath"));
				}
			}
			catch (Exception e) {

				e.printStackTrace();
			}
		}

		c.close();
		db.close();
		// A loaded record is always shown read-only until edit or new is chosen.
		setEnabledState(false);
	}

	// verilen isimdeki sevgilinin bilgisini bulup ekrana yazdırıyoruz
	public void GetSevgili(String personName) {

		// Columns are read by position 0 to 24 here, except PicturePath, which is looked up by
		// name.
		Cursor c = db.getSevgiliByName(personName);

		if (c.moveToFirst()) {
			_id = c.getInt(0);
			txtPersonName.setText(c.getString(1));
			txtBirthday.setText(c.getString(2));
			txtHomeland.setText(c.getString(3));
			txtBodySize.setText(String.valueOf(c.getInt(4)));
			txtWeight.setText(String.valueOf(c.getInt(5)));
			txtColor.setText(c.getString(6));
			txtFood.setText(c.getString(7));
			txtFlower.setText(c.getString(8));
			txtMovie.setText(c.getString(9));
			txtTeam.setText(c.getString(10));
			txtAnimal.setText(c.getString(11));
			txtPresent.setText(c.getString(12));
			txtParfume.setText(c.getString(13));
			txtLuckyNumber.setText(String.valueOf(c.getInt(14)));
			txtLuckyDay.setText(c.getString(15));
			txtMusicStyle.setText(c.getString(16));
			txtVacationPlace.setText(c.getString(17));
			txtRingSize.setText(String.valueOf(c.getInt(18)));
			txtShoeSize.setText(String.valueOf(c.getInt(19)));
			txtNotes.setText(c.getString(20));

			if (c.getString(c.getColumnIndex("PicturePath")) != "") {
				setBitmap(c.getString(c.getColumnIndex("PicturePath")));
			}

			txtFirstDate.setText(c.getString(22));
			txtFirstKissDate.setText(c.getString(23));
			txtFirstMeetingPlace.setText(c.getString(24));

		}
		else {
			Toast.makeText(this, R.string.record_not_found, Toast.LENGTH_LONG).show();
		}

		c.close();
	}

	// ListActivity tarafından gelen ID bilgisi ile sevgiliyi bulup ekrana yazdırıyoruz
	public void GetSevgili(int id, boolean byId) {

		// Unlike the name lookup, this one reads every column by name and manages the database
		// connection itself.
		db.open();
		Cursor c = db.getSevgiliById(id);

		if (c.moveToFirst()) {

			_id = c.getInt(c.getColumnIndex("Id"));
			txtPersonName.setText(c.getString(c.getColumnIndex("PersonName")));
			txtBirthday.setText(c.getString(c.getColumnIndex("Birthday")));
			txtHomeland.setText(c.getString(c.getColumnIndex("Homeland")));
			txtBodySize.setText(String.valueOf(c.getInt(c.getColumnIndex("BodySize"))));
			txtWeight.setText(String.valueOf(c.getInt(c.getColumnIndex("Weight"))));
			txtColor.setText(c.getString(c.getColumnIndex("Color")));
			txtFood.setText(c.getString(c.getColumnIndex("Food")));
			txtFlower.setText(c.getString(c.getColumnIndex("Flower")));
			txtMovie.setText(c.getString(c.getColumnIndex("Movie")));
			txtTeam.setText(c.getString(c.getColumnIndex("Team")));
			txtAnimal.setText(c.getString(c.getColumnIndex("Animal")));
			txtPresent.setText(c.getString(c.getColumnIndex("Present")));
			txtParfume.setText(c.getString(c.getColumnIndex("Parfume")));
			txtLuckyNumber.setText(String.valueOf(c.getInt(c.getColumnIndex("LuckyNumber"))));
			txtLuckyDay.setText(c.getString(c.getColumnIndex("LuckyDay")));
			txtMusicStyle.setText(c.getString(c.getColumnIndex("MusicStyle")));
			txtVacationPlace.setText(c.getString(c.getColumnIndex("VacationPlace")));
			txtRingSize.setText(String.valueOf(c.getInt(c.getColumnIndex("RingSize"))));
			txtShoeSize.setText(String.valueOf(c.getInt(c.getColumnIndex("ShoeSize"))));
			txtFirstDate.setText(c.getString(c.getColumnIndex("FirstDate")));
			txtFirstMeetingPlace.setText(c.getString(c.getColumnIndex("FirstMeetingPlace")));
			txtFirstKissDate.setText(c.getString(c.getColumnIndex("FirstKissDate")));
			txtNotes.setText(c.getString(c.getColumnIndex("Notes")));

			if (c.getString(c.getColumnIndex("PicturePath")) != "") {
				setBitmap(c.getString(c.getColumnIndex("PicturePath")));
			}
			// PicturePath follows the loaded record, so a later update without a new pick keeps
			// the stored image.
			PicturePath = c.getString(c.getColumnIndex("PicturePath"));

		}
		else {
			Toast.makeText(this, R.string.record_not_found, Toast.LENGTH_LONG).show();
		}

		c.close();
		db.close();
	}

	public void AddEvent() {
		// doğum günü tarihini takvime etkinlik olarak kaydediyoruz

		if (txtBirthday.getText().toString().length() != 0 && getMilliSeconds(txtBirthday.getText().toString()) != -1) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle(getResources().getString(R.string.add_event));
			builder.setIcon(getResources().getDrawable(R.drawable.device_access_add_alarm));
			builder.setMessage(String.format(getResources().getString(R.string.add_event_message),
					txtPersonName.getText().toString()));
			builder.setPositiveButton(getResources().getString(R.string.yes),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							Log.i("txtBirthday getMilliSeconds", String.valueOf(getMilliSeconds(txtBirthday.getText().toString())));

							// Begin and end come from the same date, so with the one-day offset in
							// setCalendar the event covers that single day; the title is the name
							// plus " doğum günü" and the description is the activity title.
							setCalendar(getMilliSeconds(txtBirthday.getText().toString()),
									getMilliSeconds(txtBirthday.getText().toString()),
									txtPersonName.getText().toString() + " doğum günü",
									getTitle().toString());

						}
					}).setNegativeButton(getResources().getString(R.string.no),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							dialog.cancel();
						}
					});

			AlertDialog dialog = builder.create();
			dialog.show();
		}

	}

	// Yeni sevgiliyi Sevgililerim tablosuna ekleme yapıyoruz
	// sevgili eklendikten sonra eğer doğum günü varsa takvime etkinlik olarak ekleyebilsin
	// Son sevgiliyi ekranda gösteriyoruz

	public void AddSevgili() {

		db.open();

		// Blank numeric fields are stored as 0; any other text in them must parse with
		// Integer.parseInt.
		boolean result = db.insertSevgili(txtPersonName.getText().toString(),
				txtBirthday.getText().toString(),
				txtHomeland.getText().toString(),
				txtBodySize.getText().toString().length() == 0 ? 0 : Integer.parseInt(txtBodySize.getText().toString()),
				txtWeight.getText().toString().length() == 0 ? 0 : Integer.parseInt(txtWeight.getText().toString()),
				txtColor.getText().toString(), txtFood.getText().toString(),
				txtFlower.getText().toString(), txtMovie.getText().toString(),
				txtTeam.getText().toString(), txtAnimal.getText().toString(),
				txtPresent.getText().toString(), txtParfume.getText().toString(),
				txtLuckyNumber.getText().toString().length() == 0 ? 0 : Integer.parseInt(txtLuckyNumber.getText()
						.toString()),
				txtLuckyDay.getText().toString(), txtMusicStyle.getText().toString(),
				txtVacationPlace.getText().toString(),
				txtRingSize.getText().toString().length() == 0 ? 0 : Integer.parseInt(txtRingSize.getText()
						.toString()),
				txtShoeSize.getText().toString().length() == 0 ? 0
						: Integer.parseInt(txtShoeSize.getText().toString()),
				txtFirstDate.getText().toString(), txtFirstMeetingPlace.getText().toString(),
				txtFirstKissDate.getText().toString(),
				txtNotes.getText().toString(), PicturePath

				);

		db.close();

		// On success the user is offered the calendar event and the form reloads through
		// GetLastSevgili, which also disables it.
		if (result) {

			AddEvent();

			GetLastSevgili();

			Toast.makeText(this, R.string.add_success, Toast.LENGTH_LONG).show();
		}
		else {
			Toast.makeText(this, R.string.add_error, Toast.LENGTH_LONG).show();
		}
	}

	// Varolan sevgiliyi güncelliyoruz
	// Düzeltmeler tamamlandıktan sonra tabloyu güncelliyoruz ve formu kapatıyoruz

	public void UpdateSevgili() {

		db.open();

		// The row with Id _id is overwritten with every form field, including PicturePath.
		if (db.updateSevgili(_id, txtPersonName.getText().toString(),
				txtBirthday.getText().toString(),
				txtHomeland.getText().toString(),
				txtBodySize.getText().toString().length() == 0 ? 0 : Integer.parseInt(txtBodySize.getText()
						.toString()),
				txtWeight.getText().toString().length() == 0 ? 0 : Integer.parseInt(txtWeight.getText().toString()),
				txtColor.getText().toString(), txtFood.getText().toString(),
				txtFlower.getText().toString(), txtMovie.getText().toString(),
				txtTeam.getText().toString(), txtAnimal.getText().toString(),
				txtPresent.getText().toString(), txtParfume.getText().toString(),
				txtLuckyNumber.getText().toString().length() == 0 ? 0 : Integer.parseInt(txtLuckyNumber.getText()
						.toString()),
				txtLuckyDay.getText().toString(), txtMusicStyle.getText().toString(),
				txtVacationPlace.getText().toString(),
				txtRingSize.getText().toString().length() == 0 ? 0 : Integer.parseInt(txtRingSize.getText()
						.toString()),
				txtShoeSize.getText().toString().length() == 0 ? 0
						: Integer.parseInt(txtShoeSize.getText().toString()),
				txtFirstDate.getText().toString(), txtFirstMeetingPlace.getText().toString(),
				txtFirstKissDate.getText().toString(),
				txtNotes.getText().toString(), PicturePath

				)) {

			AddEvent();
			// The form is locked again but keeps the edited values; they are not reloaded from the
			// database.
			setEnabledState(false);
			Toast.makeText(this, R.string.update_success, Toast.LENGTH_LONG).show();
		}
		else {
			Toast.makeText(this, R.string.update_error, Toast.LENGTH_LONG).show();
		}

		db.close();

	}

	// Varolan sevgiliyi siliyoruz, Son sevgiliyi ekrana yazdırıyoruz

	public void DeleteSevgili() {
		db.open();

		Log.i("Id", String.valueOf(_id));

		// Removes the row in _id; on success the newest remaining record is shown.
		if (db.deleteSevgili(_id)) {
			Toast.makeText(this, R.string.delete_success, Toast.LENGTH_LONG).show();
			GetLastSevgili();

		}
		else {
			Toast.makeText(this, R.string.delete_error, Toast.LENGTH_LONG).show();
		}

		db.close();
	}

	// assets dizini altında bulunan veritabanını Android tarafından erişilebilir bir dizine kopyalama yapıyoruz
	// Varsayılan veritabanı dizini "packagename/databases"
	@SuppressLint("SdCardPath")
	public void CopyDB() {
		Log.i("DATAPATH", getApplicationContext().getFilesDir().getAbsolutePath());
		// The directory is built from the package name, while the file path comes from
		// getDatabasePath, so the copy lands where the database APIs look for "SevgililerimDb".
		String destDir = "/data/data/" + getPackageName() + "/databases/";
		String destPath = getDatabasePath(DBAdapter.DATABASE_Name).getPath();

		File file = new File(destPath);
		// Copying happens only when the file is absent, so an existing database and its records
		// are never overwritten.
		if (!file.exists()) {
			// veritabanı dizini yoksa oluştur
			File directory = new File(destDir);
			directory.mkdirs();

			try {
				// The asset "sevgililerimdb" is copied into the database path as the initial
				// database file.
				CopyDB(getBaseContext().getAssets().open("sevgililerimdb"), new FileOutputStream(destPath));
			}
			catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void CopyDB(InputStream inputStream, OutputStream outputStream) throws IOException {
		// kopyalama buffer tanımlamaları
		byte[] buffer = new byte[1024];
		// The stream is copied in 1024-byte chunks; read returns -1 at the end of the input, which
		// ends the loop.
		int length;
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
		}
		// Both streams are closed here, so callers pass freshly opened streams and must not reuse
		// them.
		inputStream.close();
		outputStream.close();
	}

	@Override
	public void onDestroy() {
		// The ad view is released before the activity's own teardown; it may be null if onCreate
		// did not reach its lookup.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

}
