/*
 * Holds one person record in memory as plain fields with getters and setters, used by ListActivity
 * and SevgililerListAdapter to carry row data from the database to the list. No method checks or
 * converts its input.
 */
package com.bralavan.herseyihatirla;

public class SevgililerListItems {
	int Id;
	/**
	 * ListActivity fills only Id, PersonName, PicturePath, FirstDate and Birthday; the remaining
	 * fields stay null unless their setters are called.
	 */
	String PersonName;
	String PicturePath;
	String Birthday;
	String FirstDate;
	String Homeland;
	String Notes;
	/**
	 * BodySize, Weight, ShoeSize, RingSize and LuckyNumber are integer columns in the table but
	 * are held here as Strings, so values copied from a cursor must be read with getString or
	 * converted.
	 */
	String BodySize;
	String Weight;
	String Food;
	String Flower;
	String Movie;
	String Team;
	String Animal;
	String Color;
	String ShoeSize;
	String RingSize;
	String LuckyNumber;
	String LuckyDay;
	String MusicStyle;
	String FirstKissDate;
	String FirstMeetingPlace;
	String VacationPlace;	
	String Present;
	String Parfume;
	
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getPersonName() {
		return PersonName;
	}
	public void setPersonName(String personName) {
		PersonName = personName;
	}
	/**
	 * Birthday and FirstDate are the two values the adapter formats into each row's text.
	 */
	public String getBirthday() {
		return Birthday;
	}
	public void setBirthday(String birthday) {
		Birthday = birthday;
	}
	public String getHomeland() {
		return Homeland;
	}
	public void setHomeland(String homeland) {
		Homeland = homeland;
	}
	public String getBodySize() {
		return BodySize;
	}
	public void setBodySize(String bodySize) {
		BodySize = bodySize;
	}
	public String getWeight() {
		return Weight;
	}
	public void setWeight(String weight) {
		Weight = weight;
	}
	public String getColor() {
		return Color;
	}
	public void setColor(String color) {
		Color = color;
	}
	public String getFood() {
		return Food;
	}
	public void setFood(String food) {
		Food = food;
	}
	public String getFlower() {
		return Flower;
	}
	public void setFlower(String flower) {
		Flower = flower;
	}
	public String getMovie() {
		return Movie;
	}
	public void setMovie(String movie) {
		Movie = movie;
	}
	public String getTeam() {
		return Team;
	}
	public void setTeam(String team) {
		Team = team;
	}
	public String getAnimal() {
		return Animal;
	}
	public void setAnimal(String animal) {
		Animal = animal;
	}
	public String getPresent() {
		return Present;
	}
	public void setPresent(String present) {
		Present = present;
	}
	public String getParfume() {
		return Parfume;
	}
	public void setParfume(String parfume) {
		Parfume = parfume;
	}
	public String getLuckyNumber() {
		return LuckyNumber;
	}
	public void setLuckyNumber(String luckyNumber) {
		LuckyNumber = luckyNumber;
	}
	public String getLuckyDay() {
		return LuckyDay;
	}
	public void setLuckyDay(String luckyDay) {
		LuckyDay = luckyDay;
	}
	public String getMusicStyle() {
		return MusicStyle;
	}
	public void setMusicStyle(String musicStyle) {
		MusicStyle = musicStyle;
	}
	public String getVacationPlace() {
		return VacationPlace;
	}
	public void setVacationPlace(String vacationPlace) {
		VacationPlace = vacationPlace;
	}
	public String getRingSize() {
		return RingSize;
	}
	public void setRingSize(String ringSize) {
		RingSize = ringSize;
	}
	public String getShoeSize() {
		return ShoeSize;
	}
	public void setShoeSize(String shoeSize) {
		ShoeSize = shoeSize;
	}
	public String getFirstDate() {
		return FirstDate;
	}
	public void setFirstDate(String firstDate) {
		FirstDate = firstDate;
	}
	public String getFirstMeetingPlace() {
		return FirstMeetingPlace;
	}
	public void setFirstMeetingPlace(String firstMeetingPlace) {
		FirstMeetingPlace = firstMeetingPlace;
	}
	public String getFirstKissDate() {
		return FirstKissDate;
	}
	public void setFirstKissDate(String firstKissDate) {
		FirstKissDate = firstKissDate;
	}
	public String getNotes() {
		return Notes;
	}
	public void setNotes(String notes) {
		Notes = notes;
	}
	/**
	 * The adapter's getBitmap calls length() on this value, so it must be non-null for any item
	 * shown in the list; an empty string selects the bundled default image.
	 */
	public String getPicturePath() {
		return PicturePath;
	}
	public void setPicturePath(String picturePath) {
		PicturePath = picturePath;
	}
	
		
	
}
