/*
 * Shows a date picker dialog that starts on today's date. When the user confirms, it writes the
 * chosen date as day/month/year into the EditText given through setTextField, which must be set
 * before the dialog is shown.
 */
package com.bralavan.herseyihatirla;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener{
	
	public EditText textField;
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
	
		// DatePickerDialog expects a zero-based month
		return new DatePickerDialog(getActivity(), this, year, month, day);
		
	}
	
	public EditText getTextField() {
		return textField;
	}

	public void setTextField(EditText textField) {
		this.textField = textField;
	}



	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		
		// The listener's month is zero-based, hence month+1: day 5 with month index 2 is written
		// as "5/3/" followed by the year, with no zero padding.
		textField.setText(String.format("%s/%s/%s", day, (month+1), year));
		
	}

}
