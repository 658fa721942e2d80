/*
 * Adds an investment reminder to the device calendar through the calendar content provider.
 * checkCalendar first tries to insert a local calendar for a fixed account when none exists for
 * it. It then reads the first row of the calendars table: if there is one, it stores that row's id
 * and fires the callback, and if there is none it shows a dialog asking the user to allow calendar
 * access. addCalendarEvent reads the first calendar id again, parses the given time and inserts an
 * event at that instant. When WRITE_CALENDAR is granted, it also inserts an alert reminder for
 * that event.
 */
package com.sytetor.financing.main.invest.investonce;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;

import com.sytetor.financing.base.dialog.powfull.DialogFactory;
import com.sytetor.financing.entity.SubscribeInvestmenInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

public class InvestYuyue {
    private Context context;
    /**
     * Same table as CalendarContract.Calendars.CONTENT_URI, written as a raw URI string.
     */
    private String calendarsUri = "content://com.android.calendar/calendars";
    /**
     * The _id of the first calendar row, stored as a string. checkCalendar sets it, and
     * addCalendarEvent clears it and sets it again.
     */
    private String calendarId;

    /**
     * In checkCalendar's failure branch the context is cast to FragmentActivity, so a context of
     * any other type throws there.
     */
    public InvestYuyue(Context context) {
        this.context = context;
    }

    //检测日历是否已存在
    @SuppressLint("Recycle")
    public void checkCalendar(YuYueCallback callback) {
        //创建本地日历
        createLocalCalendar();

        // The query has no filter, so calendarId comes from whichever calendar row the provider
        // returns first.
        Cursor userCursor = context.getContentResolver().query(Uri.parse(calendarsUri), null, null, null, null);
        // A null cursor and an empty cursor both lead to the permission dialog, and the callback
        // is not called in either case.
        if (userCursor != null && userCursor.getCount() > 0) {
            userCursor.moveToFirst();
            calendarId = userCursor.getString(userCursor.getColumnIndex("_id"));
            // The cursor is closed before the callback, so code in onReady never runs while the
            // cursor is open.
            userCursor.close();
            callback.onReady();
        } else {
            if (userCursor != null) {
                userCursor.close();
            }
            // Showing the dialog needs the activity's support fragment manager, which is where the
            // cast to FragmentActivity comes from.
            DialogFactory.createSimple(context, ((FragmentActivity) context).getSupportFragmentManager(), "提示",
                    "日历被禁止访问，请前往权限管理处开启").show();
        }
    }

    /**
     * A new insert is attempted only when no calendar for this account exists. Writing to the calendars table needs CALLER_IS_SYNCADAPTER,
     * with an account name and type that match the values.
     */
    private void createLocalCalendar() {
        // Any exception here, including a SecurityException when calendar permission is missing,
        // is caught and printed, so checkCalendar still goes on to its own query.
        try {
            Cursor existing = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, null,
                    CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?",
                    new String[]{"mygmailaddress@gmail.com", "com.android.exchange"}, null);
            // The return inside the inner try still runs the finally, so the lookup cursor is
            // closed on both paths.
            if (existing != null) {
                try {
                    if (existing.getCount() > 0) {
                        return;
                    }
                } finally {
                    existing.close();
                }
            }
            TimeZone timeZone = TimeZone.getDefault();
            ContentValues value = new ContentValues();
            value.put(CalendarContract.Calendars.NAME, "yy");

            // The account name and type here must stay equal to those in the lookup above;
            // otherwise the existence check never matches and each call inserts another calendar.
            value.put(CalendarContract.Calendars.ACCOUNT_NAME, "mygmailaddress@gmail.com");
            value.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.android.exchange");
            value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "mytt");
            value.put(CalendarContract.Calendars.VISIBLE, 1);
            value.put(CalendarContract.Calendars.CALENDAR_COLOR, -9206951);
            // Owner access lets this app's own events be written to the calendar it creates.
            value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
            value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
            value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
            value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "mygmailaddress@gmail.com");
            value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

            Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
            calendarUri = calendarUri.buildUpon()
                    .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "mygmailaddress@gmail.com")
                    .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE,
                            "com.android.exchange").build();

            // The returned URI is not used; the calendar id is read later by querying the
            // calendars table.
            context.getContentResolver().insert(calendarUri, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface YuYueCallback {
        void onReady();
    }

    //添加日历事件
    @SuppressLint("Recycle")
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void addCalendarEvent(SubscribeInvestmenInfo title, String time) {
        // Cleared first so that, when no calendar row exists, the event gets an empty id rather
        // than the one left from an earlier call.
        calendarId = "";
        Cursor userCursor = context.getContentResolver().query(Uri.parse(calendarsUri), null, null, null, null);
        if (userCursor != null && userCursor.getCount() > 0) {
            userCursor.moveToFirst();
            calendarId = userCursor.getString(userCursor.getColumnIndex("_id"));
        }
        if (userCursor != null) {
            userCursor.close();
        }
        try {
            // The time must match this pattern exactly. A string in any other shape fails to
            // parse, the exception is printed and date stays null.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;

            try {
                date = simpleDateFormat.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.TITLE, title.getTitle());
            values.put(CalendarContract.Events.DESCRIPTION, title.getTagLine());
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            Calendar mCalendar = Calendar.getInstance();
            // If date is null, setTime throws a NullPointerException. The outer catch prints it
            // and no event is inserted.
            assert date != null;
            mCalendar.setTime(date);
            // Start and end are both taken from the same parsed date, so the event begins and ends
            // at the same instant.
            long start = mCalendar.getTime().getTime();
            mCalendar = Calendar.getInstance();
            mCalendar.setTime(date);
            long end = mCalendar.getTime().getTime();
            values.put(CalendarContract.Events.DTSTART, start);
            values.put(CalendarContract.Events.DTEND, end);
            values.put(CalendarContract.Events.HAS_ALARM, 1);//设置有闹钟提醒
            values.put(CalendarContract.Events.HAS_ATTENDEE_DATA, 1);

            values.put(CalendarContract.Events.STATUS,CalendarContract.Events.STATUS_CONFIRMED);
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());  //这个是时区，必须有

            //插入事件
            AtomicReference<Uri> warningEvent = new AtomicReference<>(context.getContentResolver().insert(Uri.parse("content://com.android.calendar/events"), values));
            // The new event's row id is the last path segment of the returned URI. A null URI
            // throws here and is caught below, so no reminder is added.
            assert warningEvent.get() != null;
            long id = Long.parseLong(warningEvent.get().getLastPathSegment());
            //添加闹钟
            ContentValues reminders = new ContentValues();
            reminders.put(CalendarContract.Reminders.EVENT_ID, id);
            // The alert fires one minute before the event's start time.
            reminders.put(CalendarContract.Reminders.MINUTES, 1);
            reminders.put(CalendarContract.Reminders.EVENT_ID, id);
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            ContentResolver cr = context.getContentResolver();
            int gotAccess = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR);
            // Only the reminder insert is guarded by this check. The event insert above has
            // already run, and any SecurityException it raises goes to the outer catch.
            if (gotAccess == PackageManager.PERMISSION_GRANTED) {
                cr.insert(CalendarContract.Reminders.CONTENT_URI, reminders);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
