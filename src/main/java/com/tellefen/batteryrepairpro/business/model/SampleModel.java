/*
 * Holds one integer and one string. It builds instances either from a fastjson JSONObject or from
 * the current row of an Android Cursor, and both sources are read under the keys int_key and
 * str_key. It implements Serializable, so instances can go through Java serialization as a whole.
 */
package com.tellefen.batteryrepairpro.business.model;

import android.database.Cursor;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class SampleModel implements Serializable {
    private static final long serialVersionUID = -2966455523755117435L;

    //字段
    private Integer intParam;
    private String strParam;

    public SampleModel() {
    }

    public Integer getIntParam() {
        return this.intParam;
    }

    public void setIntParam(Integer intParam) {
        this.intParam = intParam;
    }

    public String getStrParam() {
        return this.strParam;
    }

    public void setStrParam(String strParam) {
        this.strParam = strParam;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * helper method
     */
    public static SampleModel parseFromJson(JSONObject jsonObject) {
        // getIntValue returns a primitive int, so intParam is always set after this parse and is
        // never null.
        SampleModel model = new SampleModel();

        //字段
        model.setIntParam(jsonObject.getIntValue("int_key"));
        model.setStrParam(jsonObject.getString("str_key"));

        return model;
    }

    /**
     * helper method
     */
    public static SampleModel parseFromSqlite(Cursor cursor) {
        // Reads whichever row the cursor points at, so the caller must position it first;
        // getColumnIndex gives -1 for a column the query lacks.
        SampleModel model = new SampleModel();

        //字段
        model.setIntParam(cursor.getInt(cursor.getColumnIndex("int_key")));
        model.setStrParam(cursor.getString(cursor.getColumnIndex("str_key")));

        return model;
    }
}
