/*
 * Shows every stored person as a list row and returns the chosen record's Id to the calling
 * activity. onCreate sets the background from an intent extra, opens DBAdapter and copies five
 * fields of each row into SevgililerListItems. It then closes the cursor and the database and
 * binds SevgililerListAdapter to the ListView. A tap puts the item's Id in the result Intent under
 * "Id" with RESULT_OK, and Back returns RESULT_CANCELED.
 */
package com.bralavan.herseyihatirla;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.ArrayList;

public class ListActivity extends SherlockActivity{
	DBAdapter db;
	LinearLayout layout;
	SevgililerListAdapter sevgililerAdapter;
	ArrayList<SevgililerListItems> sevgililerList = new ArrayList<SevgililerListItems>();
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		
		layout = (LinearLayout) findViewById(R.id.linearLayout);
		
		// setBackground exists only from API 16 (Jelly Bean), so older devices use
		// setBackgroundDrawable; the "Background" extra holds a drawable resource id and defaults
		// to background5.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
		{
			layout.setBackgroundDrawable(getResources().
					getDrawable(getIntent().getIntExtra("Background", R.drawable.background5)));
		}
		else
		{
			layout.setBackground(getResources().
					getDrawable(getIntent().getIntExtra("Background", R.drawable.background5)));
		}
		
		db = new DBAdapter(this);
		db.open();
		
		// With an empty table no adapter is set, so the list stays empty.
		if(db.getSevgililerCount() > 0){
			Cursor cursor = db.getAllSevgililer();
			
			if(cursor != null){
				// The cursor from getAllSevgililer starts before the first row, so moveToNext
				// visits each row once.
				while(cursor.moveToNext()){
					SevgililerListItems sevgiliItem = new SevgililerListItems();
					sevgiliItem.setId(cursor.getInt(cursor.getColumnIndex
							(DBAdapter.KEY_Id)));
					sevgiliItem.setPersonName(cursor.getString(cursor.getColumnIndex
							(DBAdapter.KEY_PersonName)));
					sevgiliItem.setPicturePath(cursor.getString(cursor.getColumnIndex
							(DBAdapter.KEY_PicturePath)));
					sevgiliItem.setFirstDate(cursor.getString(cursor.getColumnIndex
							(DBAdapter.KEY_FirstDate)));
					sevgiliItem.setBirthday(cursor.getString(cursor.getColumnIndex
							(DBAdapter.KEY_Birthday)));
					
					sevgililerList.add(sevgiliItem);
				}	
				cursor.close();	
				final ListView listView = (ListView) findViewById(android.R.id.list);
				sevgililerAdapter = new SevgililerListAdapter(this, sevgililerList);
				
				listView.setAdapter(sevgililerAdapter);
				
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						
						// The record Id comes from the item, not from the id argument, because the
						// adapter's item ids are list positions.
						SevgililerListItems clickedItem = (SevgililerListItems) parent.getItemAtPosition(position);
						Intent options = new Intent();
						options.putExtra("Id",clickedItem.getId());
						setResult(RESULT_OK, options);
						finish();
						overridePendingTransition(R.anim.fadein, R.anim.fadeout);
					}
				});			
			}
		}
		// The database can be closed here because every displayed value has already been copied
		// out of the cursor into sevgililerList.
		db.close();			
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		setResult(RESULT_CANCELED);
		finish();
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		db = null;
		sevgililerAdapter = null;
		sevgililerList = null;
		
		System.gc();
		
	}

}
