/*
 * Wraps one SQLite table of person records. The nested helper creates the table from
 * DATABASE_Create on first use, and it drops and recreates the table when the version changes. The
 * outer class offers insert, update, delete, count and lookup methods on that table. A caller
 * constructs the adapter, calls open() to store the writable database in db, runs its queries,
 * then calls close(); every query method reads db, so each needs open() first. Lookups return
 * Cursors that the caller owns and must close, and the single-record lookups move them to the
 * first row before returning.
 */
package com.bralavan.herseyihatirla;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBAdapter {
	
	// Tablo Adý
	static final String DATABASE_Table = "tblSevgililerim";  
	
	// Versiyon
	static final int DATABASE_Version = 1;   
	
	// Tablo Alanlarý
	static final String KEY_Id = "Id";   
	static final String KEY_PersonName = "PersonName";
	static final String KEY_Birthday = "Birthday";
	static final String KEY_Homeland = "Homeland";
	static final String KEY_BodySize = "BodySize";
	static final String KEY_Weight = "Weight";
	static final String KEY_Color = "Color";
	static final String KEY_Food = "Food";
	static final String KEY_Flower = "Flower";
	static final String KEY_Movie = "Movie";
	static final String KEY_Team = "Team";
	static final String KEY_Animal = "Animal";
	static final String KEY_Present = "Present";
	static final String KEY_Parfume = "Parfume";
	static final String KEY_LuckyNumber = "LuckyNumber";
	static final String KEY_LuckyDay = "LuckyDay";
	static final String KEY_MusicStyle = "MusicStyle";
	static final String KEY_VacationPlace = "VacationPlace";
	static final String KEY_RingSize = "RingSize";
	static final String KEY_Notes = "Notes";
	static final String KEY_PicturePath = "PicturePath";
	static final String KEY_FirstDate = "FirstDate";
	static final String KEY_ShoeSize = "ShoeSize";
	static final String KEY_FirstMeetingPlace = "FirstMeetingPlace";
	static final String KEY_FirstKissDate = "FirstKissDate";
	
	static final String TAG = "DBAdapter";
	
	// Database Adý
	static final String DATABASE_Name = "SevgililerimDb";   
	
	// Tablo ve VeritabanýnýOluþturma Kodu

	static final String DATABASE_Create = "CREATE TABLE [tblSevgililerim] (" + 
			"[Id] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
			"[PersonName] VARCHAR, " +
			"[Birthday] DATE, " +
			"[Homeland] VARCHAR, " +
			"[BodySize] INTEGER, " +
			"[Weight] INTEGER, " +
			"[Color] VARCHAR, " +
			"[Food] TEXT, " +
			"[Flower] VARCHAR, " +
			"[Movie] TEXT, " +
			"[Team] VARCHAR, " +
			"[Animal] VARCHAR, " +
			"[Present] VARCHAR, " +
			"[Parfume] VARCHAR, " +
			"[LuckyNumber] INT, " +
			"[LuckyDay] VARCHAR, " +
			"[MusicStyle] VARCHAR, " +
			"[VacationPlace] VARCHAR, " +
			"[RingSize] INTEGER," +
			"[ShoeSize] INTEGER, " +
			"[FirstDate] DATE, " +
			"[FirstMeetingPlace] VARCHAR, " +
			"[FirstKissDate] DATE, " +
			"[Notes] TEXT, " +
			"[PicturePath] VARCHAR);";
	
	/**
	 * context feeds the helper, DBHelper lives as long as the adapter, and db stays null until
	 * open() sets it.
	 */
	final Context context;   
	DatabaseHelper DBHelper;    
	SQLiteDatabase db;    
	
	public DBAdapter (Context ctx)    
	 {     
	  context = ctx; 
	  DBHelper = new DatabaseHelper(context);    
	 }   
    
	public static class DatabaseHelper extends SQLiteOpenHelper    
	{   
	    Context _context;
	    
	    DatabaseHelper(Context ctx)    
	    {     
	  	   // Passing the name and version lets SQLiteOpenHelper decide, on the first
	  	   // getWritableDatabase, whether to call onCreate (no database file yet) or onUpgrade
	  	   // (stored version lower than this one).
	  	   super(ctx, DATABASE_Name, null, DATABASE_Version);    
	  	   _context = ctx;
	    }    
	    
	    @Override    
	    public void onCreate(SQLiteDatabase db)     
	    {    
	  	   // An SQLException here is printed and swallowed, so a failed CREATE leaves the database
	  	   // without the table and later queries fail instead.
	  	   try    
	  	   {    
	  	 	   db.execSQL(DATABASE_Create);    
	  	   } catch (SQLException e)     
	  	   {   
	  		   e.printStackTrace();
	  	   }    
	    }    
	    
	    @Override    
	    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)     
	    {    
	  	   // An upgrade discards every stored record: the table is dropped and rebuilt empty by
	  	   // onCreate, and no data is carried across.
	  	   String drop_Table = "DROP TABLE IF EXISTS " + DATABASE_Table;
	  	   db.execSQL(drop_Table);    
	  	   onCreate(db);   	   
		
	    }  	  
	}    
	
	//-- Sevgilileri Ekrana Göstermek („çin Kullanýlacak Temel Veritabaný Ýþlevleri
    // [ SEVGÝLÝ EKLEME FONKSÝYONU ]   
    public boolean insertSevgili(
    	String PersonName, String Birthday, String Homeland,
    	int BodySize, int Weight, String Color, String Food,
    	String Flower, String Movie, String Team, String Animal,
    	String Present, String Parfume, int LuckyNumber, String LuckyDay,
    	String MusicStyle, String VacationPlace, int RingSize,int ShoeSize, 
    	String FirstDate, String FirstMeetingPlace, String FirstKissDate, 
    	String Notes, String PicturePath)    
	{   
  	   // Each argument goes into ContentValues under its column key, and key order does not
  	   // matter; Id is left out so SQLite generates it, and db must already be set by open().
  	   ContentValues initialValues = new ContentValues(); 
  	   initialValues.put(KEY_PersonName, PersonName);
  	   initialValues.put(KEY_Birthday, Birthday);
  	   initialValues.put(KEY_Homeland, Homeland);
  	   initialValues.put(KEY_BodySize, BodySize);
  	   initialValues.put(KEY_Weight, Weight);
  	   initialValues.put(KEY_Color, Color);
  	   initialValues.put(KEY_Food, Food);
  	   initialValues.put(KEY_Flower, Flower);
  	   initialValues.put(KEY_Movie, Movie);
  	   initialValues.put(KEY_Team, Team);
  	   initialValues.put(KEY_Animal, Animal);
  	   initialValues.put(KEY_Present, Present);
  	   initialValues.put(KEY_Parfume, Parfume);
  	   initialValues.put(KEY_LuckyNumber, LuckyNumber);
  	   initialValues.put(KEY_LuckyDay, LuckyDay);
  	   initialValues.put(KEY_MusicStyle, MusicStyle);
  	   initialValues.put(KEY_VacationPlace, VacationPlace);
  	   initialValues.put(KEY_RingSize, RingSize);
  	   initialValues.put(KEY_ShoeSize, ShoeSize);
  	   initialValues.put(KEY_Notes, Notes);
  	   initialValues.put(KEY_PicturePath, PicturePath);
  	   initialValues.put(KEY_FirstDate, FirstDate);
  	   initialValues.put(KEY_FirstKissDate, FirstKissDate);
  	   initialValues.put(KEY_FirstMeetingPlace, FirstMeetingPlace);
  	   // SQLiteDatabase.insert returns the new row id, or -1 on error, so true means a row was
  	   // written.
  	   return (db.insert(DATABASE_Table, null, initialValues) != -1);   
	}  

    // [ SEVGÝLÝ GÜNCELLEME FONKSÝYONU ]
    public boolean updateSevgili(
    	int Id, String PersonName, String Birthday, String Homeland,
    	int BodySize, int Weight, String Color, String Food,
    	String Flower, String Movie, String Team, String Animal,
    	String Present, String Parfume, int LuckyNumber, String LuckyDay,
    	String MusicStyle, String VacationPlace, int RingSize,int ShoeSize, 
    	String FirstDate, String FirstMeetingPlace, String FirstKissDate, 
    	String Notes, String PicturePath) {
    	// Uses the same mapping as the insert, but every column is overwritten, so callers must
    	// pass the current value of any field they do not mean to change.
    	ContentValues editValues = new ContentValues(); 
    	editValues.put(KEY_PersonName, PersonName);
    	editValues.put(KEY_Birthday, Birthday);
    	editValues.put(KEY_Homeland, Homeland);
    	editValues.put(KEY_BodySize, BodySize);
    	editValues.put(KEY_Weight, Weight);
    	editValues.put(KEY_Color, Color);
    	editValues.put(KEY_Food, Food);
    	editValues.put(KEY_Flower, Flower);
    	editValues.put(KEY_Movie, Movie);
    	editValues.put(KEY_Team, Team);
    	editValues.put(KEY_Animal, Animal);
    	editValues.put(KEY_Present, Present);
    	editValues.put(KEY_Parfume, Parfume);
    	editValues.put(KEY_LuckyNumber, LuckyNumber);
    	editValues.put(KEY_LuckyDay, LuckyDay);
    	editValues.put(KEY_MusicStyle, MusicStyle);
    	editValues.put(KEY_VacationPlace, VacationPlace);
    	editValues.put(KEY_RingSize, RingSize);
    	editValues.put(KEY_ShoeSize, ShoeSize);
    	editValues.put(KEY_Notes, Notes);
    	editValues.put(KEY_PicturePath, PicturePath);
    	editValues.put(KEY_FirstDate, FirstDate);
    	editValues.put(KEY_FirstKissDate, FirstKissDate);
    	editValues.put(KEY_FirstMeetingPlace, FirstMeetingPlace);
    	// The where clause is built by concatenating the int Id, so Id 7 gives "Id=7"; update
    	// returns the number of changed rows, so false means no row had that Id.
    	return (db.update(DATABASE_Table, editValues, KEY_Id + "=" + Id, null) > 0);
	}
	
    // [ SEVGÝLÝ SÝLME FONKSÝYONU ]  
    public boolean deleteSevgili(int Id) {  
  	   // Id is bound through the ? placeholder; delete returns the count of removed rows, so false
  	   // means nothing matched.
  	   return db.delete(DATABASE_Table, KEY_Id + " = ?", new String[] { String.valueOf(Id) }) > 0;
	}

	// [ BÜTÜN SEVGÝLÝLERÝ LÝSTELEME FONKSÝYONU ]  
    public Cursor getAllSevgililer() {  
  	   // The returned cursor sits before the first row, so callers iterate with moveToNext, as
  	   // ListActivity does, and must close it.
  	   String selectQuery = "SELECT * FROM " + DATABASE_Table; 
  	   return db.rawQuery(selectQuery, null);  
	}
    
    // [ TABLODAKÝ TOPLAM KAYIT SAYISINI ALMAK ÝÇÝN KULLANILACAK FONKSÝYON ] 
	public int getSevgililerCount()throws SQLException {  
  	   // Counts rows by running the full SELECT and reading the cursor's row count, then closes
  	   // that cursor so none is left open.
  	   String selectQuery = "SELECT * FROM " + DATABASE_Table;
  	   Cursor mCursor = db.rawQuery(selectQuery, null);  
  	   int rowsCount = mCursor.getCount();
  	   
  	   if(mCursor != null && !mCursor.isClosed())
  		   mCursor.close();
  	   
  	   return rowsCount; 
	}
	
	// [ ÝSME GÖRE SEVGÝLÝ BULACAK FONKSÝYON ]   
    public Cursor getSevgiliByName(String PersonName) {
		Cursor mCursor = null;
  	   try {     
  		   // Runs a distinct query over every column with an exact match on the name; when several
  		   // people share the name, all of their rows come back.
  		   mCursor =  db.query(true, DATABASE_Table, new String[] {KEY_Id, KEY_PersonName, KEY_Birthday, KEY_Homeland,
  				   KEY_BodySize, KEY_Weight, KEY_Color, KEY_Food, KEY_Flower, KEY_Movie, KEY_Team, KEY_Animal,
  				   KEY_Present, KEY_Parfume, KEY_LuckyNumber, KEY_LuckyDay, KEY_MusicStyle, KEY_VacationPlace,
  				   KEY_RingSize, KEY_ShoeSize, KEY_Notes, KEY_PicturePath, KEY_FirstDate, KEY_FirstKissDate, KEY_FirstMeetingPlace
  		   }, KEY_PersonName + "= ?", new String[] { String.valueOf(PersonName) }, null, null, null, null);        
  		   // moveToFirst returns false on an empty result, so callers must check the row count
  		   // before reading columns.
  		   if (mCursor != null) {
			mCursor.moveToFirst();        
		   }       
  	   } 
  	   
  	   catch (SQLException e) {
  	   }  
  	   
  	   // If the query threw an SQLException, it is ignored and null is returned, so callers must
  	   // handle a null Cursor.
  	   return mCursor;  
	}

    // [ ID ÝLE SEVGÝLÝ BULACAK FONKSÝYON ]    
    public Cursor getSevgiliById(int Id) {   
  	   Cursor mCursor = null; 
  	   try { 
  		   // Selects the same columns as the name lookup, with the Id concatenated into the
  		   // clause; an Id with no row gives an empty cursor.
  		   mCursor = db.query(true, DATABASE_Table, new String[] {KEY_Id, KEY_PersonName, KEY_Birthday, KEY_Homeland,
  				   KEY_BodySize, KEY_Weight, KEY_Color, KEY_Food, KEY_Flower, KEY_Movie, KEY_Team, KEY_Animal,
  				   KEY_Present, KEY_Parfume, KEY_LuckyNumber, KEY_LuckyDay, KEY_MusicStyle, KEY_VacationPlace,
  				   KEY_RingSize, KEY_ShoeSize, KEY_Notes, KEY_PicturePath, KEY_FirstDate, KEY_FirstKissDate, KEY_FirstMeetingPlace  				   			   
  		   }, KEY_Id + "=" + Id, null, null, null, null, null);        
  		   if (mCursor != null) 
  			   mCursor.moveToFirst(); 
  		   } catch (SQLException ex) {       
  			   // The exception is printed and mCursor stays null, which is what the caller
  			   // receives.
  			   ex.printStackTrace();     
  		} 
  	   return mCursor;  
  	    
	}

    //  [ EN SON EKLENEN SEVGÝLÝYÝ BULAN FONKSÝYON ]   
    public Cursor getLastSevgili(){
    	Cursor mCursor = null;
    	
    	try{
    		// The subquery picks the largest Id, which under AUTOINCREMENT is the latest inserted
    		// row still present. On an empty table MAX yields NULL and "Id = NULL" matches
    		// nothing, so the cursor is empty.
    		mCursor = db.rawQuery("SELECT * FROM "+DATABASE_Table+" WHERE Id = (SELECT MAX(Id) FROM "+ DATABASE_Table +")", null);
    		if (mCursor != null && !mCursor.isClosed()) {    			
				mCursor.moveToFirst();    			
			}
    	}
    	
    	catch(Exception ex){
    		// Any exception is printed and null is returned.
    		ex.printStackTrace();
    	}    	
    	return mCursor;
    }
    
    //---opens the database--- 
    public DBAdapter open() throws SQLException 
    { 
    	// getWritableDatabase creates or upgrades the file on its first call; returning this
    	// allows chaining such as new DBAdapter(ctx).open().
    	db = DBHelper.getWritableDatabase(); 
    	return this; 
    } 

    //---closes the database--- 
    public void close() 
    { 
    	// Closes the database the helper opened; db still refers to it, so queries after close
    	// fail until open() is called again.
    	DBHelper.close(); 
    } 

}
