/*
 * Stores Note rows in a local "priority.db" database through xUtils' DbManager, held in one static
 * field shared by every caller. getInstance opens the database lazily, and every query method
 * reads that field. The two list queries build raw SQL from their filters and two stored
 * preferences (whether completed notes show and the sort order), then copy each cursor row into a
 * Note by column name. Every method catches its own exceptions and prints them, so callers see an
 * empty list, zero, null or no change instead of an error.
 */
package com.leon.core.utils;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.welralix.priority.model.Note;
import com.welralix.priority.utils.ConstantUtils;
import com.welralix.priority.utils.PrioritySPUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DBUtils {

    /**
     * Both fields are static, so the one DbManager is shared by every DBUtils caller.
     */
    private static DBUtils utils;

    private static DbManager db;

    private final String TAG = "db_utils";

    /**
     * Creates the shared instance on the first call and returns the stored one after that.
     */
    public static DBUtils getInstance() {
        if (utils == null) {
            synchronized (DBUtils.class) {
                utils = new DBUtils();
            }
        }
        // Checked on every call, not just the first, so a failed open (db left null) is tried
        // again on the next getInstance.
        if (db == null) {
            initDB();
        }
        return utils;
    }

    private static void initDB() {
        // Version 1 with an empty upgrade listener, so a version change would run no migration
        // code here.
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig().setDbName("priority.db") // 创建数据库的名称
            .setDbVersion(1) // 数据库版本号
            .setTableCreateListener(new DbManager.TableCreateListener() {
                @Override
                public void onTableCreated(DbManager db, TableEntity<?> table) {

                }
            }).setDbUpgradeListener(new DbManager.DbUpgradeListener() {

                @Override
                public void onUpgrade(DbManager dbManager, int i, int i1) {

                }
            }).setDbOpenListener(new DbManager.DbOpenListener() {
                @Override
                public void onDbOpened(DbManager db) {
                    // 开启WAL
                    db.getDatabase().enableWriteAheadLogging();
                }
            });
        try {
            // On DbException db stays null, and the later query methods fail inside their own
            // catch blocks.
            db = x.getDb(daoConfig);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void saveNote(Note note) {
        try {
            // Overwrites any existing create_time with the current epoch millis, so saving an
            // existing note also moves it in the create_time ordering. Use editNote to keep the
            // original time.
            note.setCreate_time(new Date().getTime());
            Log.d("save_note", GsonUtil.objectToString(note));
            db.saveOrUpdate(note);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void editNote(Note note) {
        try {
            // Same saveOrUpdate as saveNote, but create_time is left as the caller set it.
            db.saveOrUpdate(note);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Note> noteList(int importance, int timeModel, int year, int month, int day, String query) {
        List<Note> noteList = new ArrayList<>();
        // importance is always filtered, so this query starts with a WHERE clause. Each later
        // filter is added only when its argument is set: timeModel > 0, and all three of year,
        // month and day > 0.
        String sql = "select * from priority_note where importance = " + importance;
        if (timeModel > 0) {
            sql += (" and time_model = " + timeModel);
        }
        if (year > 0 && month > 0 && day > 0) {
            sql += (" and year = " + year + " and month = " + month + " and day = " + day);
        }
        // When the preference is false, notes with status 1 are left out. E.g. importance 2,
        // timeModel 0, date 2024-5-6 and no query give "...where importance = 2 and year = 2024
        // and month = 5 and day = 6 and status !=1 order by create_time asc" when the sort
        // preference is false.
        if (!PrioritySPUtils.getInstance().getXianShiYiWanCheng()) {
            if (!sql.contains("where")) {
                sql += "where";
            } else {
                if (!sql.endsWith("and")){
                    sql += " and ";
                }
            }
            sql += " status !=1 ";
        }
        // An empty or null query adds no content filter.
        if (!TextUtils.isEmpty(query)) {
            if (!sql.contains("where")) {
                sql += "where";
            } else {
                if (!sql.endsWith("and")){
                    sql += " and ";
                }
            }
            // 转义单引号，防止拼接出错
            sql += " content like '%" + query.replace("'", "''") + "%'";
        }
        // The stored sort preference picks newest first (desc) when true, oldest first (asc)
        // otherwise.
        sql += (" order by create_time " + (PrioritySPUtils.getInstance().getPaiXuFangShi() ? "desc" : "asc"));
        Log.d("note_list", "sql " + sql);
        try {
            // The finally block closes the cursor even if reading a row throws.
            Cursor cursor = db.execQuery(sql);
            try {
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            Note note = new Note();
                            note.setId(cursor.getInt(cursor.getColumnIndex("id")));
                            note.setContent(cursor.getString(cursor.getColumnIndex("content")));
                            note.setTime_model(cursor.getInt(cursor.getColumnIndex("time_model")));
                            // The column is named repeat_model but goes into setRepeate_model.
                            note.setRepeate_model(cursor.getInt(cursor.getColumnIndex("repeat_model")));
                            note.setImportance(cursor.getInt(cursor.getColumnIndex("importance")));
                            note.setCreate_time(cursor.getLong(cursor.getColumnIndex("create_time")));
                            note.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                            note.setDate(cursor.getString(cursor.getColumnIndex("date")));
                            note.setTime(cursor.getString(cursor.getColumnIndex("time")));
                            note.setYear(cursor.getInt(cursor.getColumnIndex("year")));
                            note.setMonth(cursor.getInt(cursor.getColumnIndex("month")));
                            note.setDay(cursor.getInt(cursor.getColumnIndex("day")));
                            note.setHour(cursor.getInt(cursor.getColumnIndex("hour")));
                            note.setMinute(cursor.getInt(cursor.getColumnIndex("minute")));
                            note.setSecond(cursor.getInt(cursor.getColumnIndex("second")));
                            Log.d("note_sql", GsonUtil.objectToString(note));
                            noteList.add(note);
                        } while (cursor.moveToNext());
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            // Any error stops reading, and the notes copied before it are still returned.
            e.printStackTrace();
        }
        return noteList;
    }

    public List<Note> allNoteList(int queryStatus, int queryTimeModel, int queryYear, int queryMonth, int queryDay) {
        Log.e("all_note_list", "queryStatus " + queryStatus + " , queryTimeModel " + queryTimeModel + " , queryYear "
            + queryYear + " , queryMonth " + queryMonth + " , queryDay " + queryDay);
        List<Note> noteList = new ArrayList<>();
        String sql;
        // Unlike noteList there is no importance filter, so the WHERE keyword is added only by the
        // first filter that applies.
        if(queryTimeModel>0){
            sql = "select * from priority_note  where time_model = " + queryTimeModel;
        } else {
            sql = "select * from priority_note ";
        }
        if (queryYear > 0 && queryMonth > 0 && queryDay > 0) {
            if (!sql.contains("where")) {
                sql += "where";
            } else {
                sql += " and";
            }
            sql += (" year = " + queryYear + " and month = " + queryMonth + " and day = " + queryDay);
        }
        // A status at or above ConstantUtils.STATUS_ALL adds no filter, so notes of every status
        // are returned. A lower value keeps only notes with exactly that status.
        if (queryStatus < ConstantUtils.STATUS_ALL) {
            if (!sql.contains("where")) {
                sql += "where";
            } else {
                if (!sql.endsWith("and")){
                    sql += " and ";
                }
            }
            sql += " status = " + queryStatus;
        }
        sql += (" order by create_time " + (PrioritySPUtils.getInstance().getPaiXuFangShi() ? "desc" : "asc"));
        Log.d("all_note_list", "sql " + sql);
        try {
            Cursor cursor = db.execQuery(sql);
            try {
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            Note note = new Note();
                            note.setId(cursor.getInt(cursor.getColumnIndex("id")));
                            note.setContent(cursor.getString(cursor.getColumnIndex("content")));
                            note.setTime_model(cursor.getInt(cursor.getColumnIndex("time_model")));
                            note.setRepeate_model(cursor.getInt(cursor.getColumnIndex("repeat_model")));
                            note.setImportance(cursor.getInt(cursor.getColumnIndex("importance")));
                            note.setCreate_time(cursor.getLong(cursor.getColumnIndex("create_time")));
                            note.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                            note.setDate(cursor.getString(cursor.getColumnIndex("date")));
                            note.setTime(cursor.getString(cursor.getColumnIndex("time")));
                            note.setYear(cursor.getInt(cursor.getColumnIndex("year")));
                            note.setMonth(cursor.getInt(cursor.getColumnIndex("month")));
                            note.setDay(cursor.getInt(cursor.getColumnIndex("day")));
                            note.setHour(cursor.getInt(cursor.getColumnIndex("hour")));
                            note.setMinute(cursor.getInt(cursor.getColumnIndex("minute")));
                            note.setSecond(cursor.getInt(cursor.getColumnIndex("second")));
                            Log.d("all_note_list", GsonUtil.objectToString(note));
                            noteList.add(note);
                        } while (cursor.moveToNext());
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return noteList;
    }

    public int noteCount() {
        int size = 0;
        try {
            // Loads every Note just to count them. Any exception, including size() on a null list,
            // leaves the count at 0.
            List<Note> noteList = db.findAll(Note.class);
            size = noteList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public void updateNoteCompleteStatus(Note note) {
        try {
            KeyValue keyValue = new KeyValue("status", note.getStatus());
            // Writes only the status column for the row with this id, so other unsaved changes on
            // the Note object are not stored.
            db.update(Note.class, WhereBuilder.b("id", "=", note.getId()), keyValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteNote(int id) {
        try {
            // Deleting an id that has no row matches nothing and is not an error.
            db.delete(Note.class, WhereBuilder.b("id", "=", id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Note getNoteById(int id) {
        Note note = null;
        try {
            // Returns null when no row has this id or the lookup throws.
            note = db.findById(Note.class, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return note;
    }
}
