/*
 * Supplies list rows built from an in-memory list of SevgililerListItems. Each row shows the
 * person's picture, name and a text formatted from the birthday and first date. Pictures are
 * decoded from the stored file path on every getView call, and the bundled profile_image is used
 * when the path is empty or the file does not exist.
 */
package com.bralavan.herseyihatirla;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class SevgililerListAdapter extends BaseAdapter {
	BitmapFactory.Options options;
	Context context;
	ArrayList<SevgililerListItems> sevgililerList;
	
	public SevgililerListAdapter(Context context, ArrayList<SevgililerListItems> sevgililerList) {
		super();
		this.context = context;
		this.sevgililerList = sevgililerList;
	}

	@Override
	public int getCount() {
		return sevgililerList.size();
	}

	@Override
	public Object getItem(int position) {
		return sevgililerList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Item ids are positions, not database Ids, so callers read the record Id from getItem.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is reused when the ListView passes one in; only a null one is inflated from
		// list_row.
		if(convertView == null){
			LayoutInflater inflater = (LayoutInflater) context.
					getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_row, parent, false);
		}
		
		SevgililerListItems sevgililerItem = sevgililerList.get(position);
		
		ImageView profileImage = (ImageView) convertView.findViewById(R.id.personImage);
		profileImage.setImageBitmap(getBitmap(sevgililerItem.getPicturePath()));
		
		TextView personName = (TextView) convertView.findViewById(R.id.personName);
		personName.setText(sevgililerItem.getPersonName());
		
		TextView personMetDate = (TextView) convertView.findViewById(R.id.personMetDate);
		// The list_picture_description string is the format pattern: its first placeholder
		// receives the birthday and its second the first date.
		personMetDate.setText(String.format(context.getResources().
				getString(R.string.list_picture_description), sevgililerItem.getBirthday(),sevgililerItem.getFirstDate()));
		
		return convertView;
	}
	
	Bitmap getBitmap(String imagePath){
		Bitmap bMap = null;
		
		// A new Options object is made on each call; inPurgeable and inInputShareable let the
		// system reclaim the pixel memory of decoded bitmaps.
		options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inInputShareable = true;
		
		if(imagePath.length() == 0 || imagePath == "")
			bMap = BitmapFactory.decodeResource(context.getResources(), R.drawable.profile_image, options);
		
		else{			
			File imgFile = new File(imagePath);	  
		    	   
		    try{
		    	if(imgFile.exists()){
		    		bMap = BitmapFactory.decodeFile(imagePath, options);
			    	// Files found on disk are scaled to 50 by 50 pixels whatever their size. An
			    	// exception from decoding or scaling is printed, and the current bMap,
			    	// possibly null, is returned.
			    	bMap = Bitmap.createScaledBitmap(bMap, 50, 50, true);
			    }
		    	
			    else{
			    	bMap = BitmapFactory.decodeResource(context.getResources(), R.drawable.profile_image, options);		    	
			    }
		    }
		    
		    catch (Exception e) {
				e.printStackTrace();
			}
		    
		}
		
		return bMap;
	}

}
