/*
 * Parses an earnings response into five lists of EarnDay entries plus two maximum-money strings.
 * Each list is read the same way: the array is walked by index and each element becomes an
 * EarnDay. The free list also builds freeDayLabels, a parallel list of day labels kept at the same
 * indexes as freeList.
 */
package com.sytetor.financing.entity;

import com.sytetor.financing.utils.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EarnEntity extends BaseEntity {

    private ArrayList<EarnDay> freeList;
    private ArrayList<EarnDay> termList;
    private ArrayList<EarnDay> signList;
    private ArrayList<EarnDay> experienceList;
    private ArrayList<EarnDay> grandList;

    private String dayMaxMoney;
    private String mothMaxMoney;

    /**
     * Index i labels freeList entry i. Both lists are built in one loop, and each pass adds to
     * both.
     */
    private ArrayList<String> freeDayLabels;

    public EarnEntity(JSONObject obj) {
        super(obj);
        if (obj != null) {
            // A missing key defaults to an empty string.
            setDayMaxMoney(obj.optString("dayMaxMoney", ""));
            setMothMaxMoney(obj.optString("mothMaxMoney", ""));

            {
                JSONArray array = obj.optJSONArray("freeList");
                // When the array is missing, or CommonUtil.isEmpty reports it empty, freeList and
                // freeDayLabels stay null rather than empty, so their getters can return null.
                if (!CommonUtil.isEmpty(array)) {
                    freeList = new ArrayList<EarnDay>();
                    freeDayLabels = new ArrayList<String>();
                    for (int i = 0; i < array.length(); i++) {
                        EarnDay earnDay = null;
                        String dateString = null;
                        try {
                            // get throws JSONException when the index holds no value. The element
                            // is expected to be a JSON object.
                            earnDay = new EarnDay((JSONObject) array.get(i));
                            // Reformats the day string from pattern yyyy-MM-dd to pattern dd, then
                            // passes it to CommonUtil.stripLeadingZero.
                            dateString = CommonUtil.reformatDate(earnDay.getDay(), "yyyy-MM-dd", "dd");
                        } catch (JSONException e) {
                            // On failure, earnDay and dateString stay null, but both lists still
                            // get an entry below, which keeps labels aligned with entries.
                            e.printStackTrace();
                        }
                        freeDayLabels.add(CommonUtil.stripLeadingZero(dateString));
                        freeList.add(earnDay);
                    }
                }
            }
            {
                // Same walk as freeList but without labels. A failed element still adds a null
                // entry, and the field stays null when the array is empty or absent.
                JSONArray array = obj.optJSONArray("termList");
                if (!CommonUtil.isEmpty(array)) {
                    termList = new ArrayList<EarnDay>();
                    for (int i = 0; i < array.length(); i++) {
                        EarnDay earnDay = null;
                        try {
                            earnDay = new EarnDay((JSONObject) array.get(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // termList can therefore hold null entries, which any reader has to
                        // handle.
                        termList.add(earnDay);
                    }
                }
            }
            {
                // signList, experienceList and grandList follow the termList pattern exactly, each
                // under its own JSON key.
                JSONArray array = obj.optJSONArray("signList");
                if (!CommonUtil.isEmpty(array)) {
                    signList = new ArrayList<EarnDay>();
                    for (int i = 0; i < array.length(); i++) {
                        EarnDay earnDay = null;
                        try {
                            earnDay = new EarnDay((JSONObject) array.get(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        signList.add(earnDay);
                    }
                }
            }
            {
                JSONArray array = obj.optJSONArray("experienceList");
                if (!CommonUtil.isEmpty(array)) {
                    experienceList = new ArrayList<EarnDay>();
                    for (int i = 0; i < array.length(); i++) {
                        EarnDay earnDay = null;
                        try {
                            earnDay = new EarnDay((JSONObject) array.get(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        experienceList.add(earnDay);
                    }
                }
            }
            {
                JSONArray array = obj.optJSONArray("grandList");
                if (!CommonUtil.isEmpty(array)) {
                    grandList = new ArrayList<EarnDay>();
                    for (int i = 0; i < array.length(); i++) {
                        EarnDay earnDay = null;
                        try {
                            earnDay = new EarnDay((JSONObject) array.get(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        grandList.add(earnDay);
                    }
                }
            }
        }
    }

    public void setDayMaxMoney(String dayMaxMoney) {
        this.dayMaxMoney = dayMaxMoney;
    }

    public void setMothMaxMoney(String mothMaxMoney) {
        this.mothMaxMoney = mothMaxMoney;
    }

    public ArrayList<EarnDay> getFreeList() {
        return freeList;
    }

    public ArrayList<EarnDay> getTermList() {
        return termList;
    }

    public ArrayList<EarnDay> getSignList() {
        return signList;
    }

    public ArrayList<EarnDay> getExperienceList() {
        return experienceList;
    }

    public ArrayList<EarnDay> getGrandList() {
        return grandList;
    }

    public ArrayList<String> getFreeDayLabels() {
        return freeDayLabels;
    }
}
