/*
 * Holds the lists of a product listing response: banner and help links, wallet products, termed
 * products and two subscribe flags. The JSON constructor builds each list from its own array by
 * passing every element to that element type's JSON constructor. The Parcel path moves the same
 * four lists and two flags in one fixed order, so the data can be passed between components.
 */
package com.sytetor.financing.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvestList extends BaseEntity implements Parcelable{
	
	private ArrayList<HomeLink> bannerList;

	private ArrayList<HomeLink> helpList;

	private ArrayList<InvestWalletEntiy> newFreedList;

	private ArrayList<InvestEntiy> termedList;
	private String canSubscribeFreed;
	private String canSubscribeTermed;
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeTypedList writes a marker for a null list and createTypedArrayList turns that
		// marker back into null, so lists that were never parsed stay null after unparcelling. The
		// write order here must match the read order in the Parcel constructor.
		dest.writeTypedList(bannerList);
        dest.writeTypedList(helpList);
        dest.writeTypedList(newFreedList);
        dest.writeTypedList(termedList);
        dest.writeString(canSubscribeFreed);
        dest.writeString(canSubscribeTermed);
	}

	public static final Creator<InvestList> CREATOR = new Creator<InvestList>() {
		@Override
		public InvestList createFromParcel(Parcel in) {
			return new InvestList(in);
		}

		@Override
		public InvestList[] newArray(int size) {
			return new InvestList[size];
		}
	};

	protected InvestList(Parcel in) {
		// Each list is rebuilt with its element type's CREATOR, in the same sequence writeToParcel
		// used.
		bannerList = in.createTypedArrayList(HomeLink.CREATOR);
		helpList = in.createTypedArrayList(HomeLink.CREATOR);
		newFreedList = in.createTypedArrayList(InvestWalletEntiy.CREATOR);
		termedList = in.createTypedArrayList(InvestEntiy.CREATOR);
		canSubscribeFreed = in.readString();
		canSubscribeTermed = in.readString();
	}
	
	public InvestList(JSONObject jsonObj) {
		super(jsonObj);
		if (jsonObj == null)
			return;
		// The JSON keys carry an "is" prefix that the field names drop.
		setCanSubscribeFreed(jsonObj.optString("isCanSubscribeFreed", ""));
		setCanSubscribeTermed(jsonObj.optString("isCanSubscribeTermed", ""));
		
		JSONArray bannerListArray = jsonObj.optJSONArray("bannerList");
		// A list is created only when CommonUtil.isEmpty reports that the array has content.
		// Otherwise the field stays null, so getBannerList and the other list getters can return
		// null rather than an empty list.
		if(!CommonUtil.isEmpty(bannerListArray)){
			bannerList = new ArrayList<HomeLink>();
        	for(int i =0; i < bannerListArray.length(); i ++){
           	    HomeLink entity = null;
				// If reading element i throws JSONException, entity stays null and null is still
				// added, so positions in the list stay aligned with positions in the array.
				try {
					entity = new HomeLink((JSONObject) bannerListArray.get(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
        		bannerList.add(entity);
        	}
		}
		
		JSONArray helpListArray = jsonObj.optJSONArray("helpList");
		if(!CommonUtil.isEmpty(helpListArray)){
			helpList = new ArrayList<HomeLink>();
        	for(int i =0; i < helpListArray.length(); i ++){
           	    HomeLink entity = null;
				try {
					entity = new HomeLink((JSONObject) helpListArray.get(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
        		helpList.add(entity);
        	}
		}
		
		JSONArray newFreedListArray = jsonObj.optJSONArray("newFreedList");
		if(!CommonUtil.isEmpty(newFreedListArray)){
			newFreedList = new ArrayList<InvestWalletEntiy>();
        	for(int i =0; i < newFreedListArray.length(); i ++){
           	    InvestWalletEntiy entity = null;
				try {
					entity = new InvestWalletEntiy((JSONObject) newFreedListArray.get(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
        		newFreedList.add(entity);
        	}
		}
		
		JSONArray termedListArray = jsonObj.optJSONArray("termedList");
		if(!CommonUtil.isEmpty(termedListArray)){
			termedList = new ArrayList<InvestEntiy>();
        	for(int i =0; i < termedListArray.length(); i ++){
           	    // Each termed product goes through InvestEntiy's JSON constructor, including its
           	    // choice between state and newState.
           	    InvestEntiy entity = null;
				try {
					entity = new InvestEntiy((JSONObject) termedListArray.get(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				termedList.add(entity);
        	}
		}
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it are seen by this object.
	 */
	public ArrayList<HomeLink> getBannerList() {
		return bannerList;
	}
	
	public ArrayList<HomeLink> getHelpList() {
		return helpList;
	}
	
	public ArrayList<InvestWalletEntiy> getNewFreedList() {
		return newFreedList;
	}
	
	public ArrayList<InvestEntiy> getTermedList() {
		return termedList;
	}

	public void setCanSubscribeFreed(String canSubscribeFreed) {
		this.canSubscribeFreed = canSubscribeFreed;
	}

	public String getCanSubscribeTermed() {
		return canSubscribeTermed;
	}

	public void setCanSubscribeTermed(String canSubscribeTermed) {
		this.canSubscribeTermed = canSubscribeTermed;
	}
	
}
