/*
 * Checks SampleModel's two factories: one builds from a fastjson object and the other from the
 * current row of a SQLite cursor, both reading the keys int_key and str_key.
 */
package com.tellefen.batteryrepairpro.business.model;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SampleModelTest {

    @Test
    public void builtFromJson() {
        SampleModel model = SampleModel.parseFromJson(JSON.parseObject("{\"int_key\":7,\"str_key\":\"seven\"}"));

        assertEquals(Integer.valueOf(7), model.getIntParam());
        assertEquals("seven", model.getStrParam());
    }

    @Test
    public void builtFromADatabaseRow() {
        // A null path gives an in-memory database, so the test leaves no file behind.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE sample (str_key TEXT, int_key INTEGER)");
        db.execSQL("INSERT INTO sample VALUES (?, ?)", new Object[]{"eight", 8});
        Cursor cursor = db.rawQuery("SELECT * FROM sample", null);
        // The parser reads the row the cursor points at, so the cursor is first moved onto the
        // single row.
        cursor.moveToFirst();

        SampleModel model = SampleModel.parseFromSqlite(cursor);

        assertEquals(Integer.valueOf(8), model.getIntParam());
        assertEquals("eight", model.getStrParam());
        cursor.close();
        db.close();
    }
}
