/*
 * Gives one shared access point to the bundled SQLite database. Callers get it with getInstance,
 * call open, run getQuestionAndAnswer or getType, then close. Each query looks up a single row by
 * _id and returns its columns as strings, or an empty list when no row matches.
 */
package com.garnorio.testcountries;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess instance;

    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Built lazily on the first call. Later calls ignore their context and reuse the helper made
     * from the first one.
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    public void open() {
        // Must run before either query, since both queries use database.
        this.database = openHelper.getWritableDatabase();
    }

    public void close() {
        if (database != null) {
            this.database.close();
        }
    }

    public List<String> getQuestionAndAnswer(int question) {
        List<String> questionWithAnswer = new ArrayList<>();
        // Yields six strings in order: the question, then its five answers.
        Cursor cursor = database.query("QuestionAndAnswers", new String[] {"Question", "Answer1", "Answer2", "Answer3", "Answer4", "Answer5"}, "_id = ?", new String[] {Integer.toString(question)}, null, null, null);

        if (cursor.moveToFirst()) {
            questionWithAnswer.add(cursor.getString(0));
            questionWithAnswer.add(cursor.getString(1));
            questionWithAnswer.add(cursor.getString(2));
            questionWithAnswer.add(cursor.getString(3));
            questionWithAnswer.add(cursor.getString(4));
            questionWithAnswer.add(cursor.getString(5));
        }
        cursor.close();
        return questionWithAnswer;
    }
    public List<String> getType(int id_type) {
        List<String> listType = new ArrayList<>();
        // Yields the type name and image name, which OpenCountriesActivity resolves as resource
        // names.
        Cursor cursor = database.query("Сountry", new String[] {"type_name", "type_image"}, "_id = ?", new String[] {Integer.toString(id_type)}, null, null, null);

        if (cursor.moveToFirst()) {
            listType.add(cursor.getString(0));
            listType.add(cursor.getString(1));
        }
        cursor.close();
        return listType;
    }
}
