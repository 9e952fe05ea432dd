package records;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One record of a custom module, as its list returns it and the local cache keeps it.
 */
public class RecordDetails implements Serializable {

    @SerializedName("record_id")
    private String record_id;

    @SerializedName("record_name")
    private String record_name;

    @SerializedName("created_by")
    private String created_by;

    public RecordDetails() {
    }

    /** A record as the custom module records table holds it (the list's cursor row). */
    public RecordDetails(Cursor cursor) {
        record_id = cursor.getString(cursor.getColumnIndexOrThrow("record_id"));
        record_name = cursor.getString(cursor.getColumnIndexOrThrow("record_name"));
        created_by = cursor.getString(cursor.getColumnIndexOrThrow("created_by"));
    }

    public String getRecordId() {
        return record_id;
    }

    public String getRecordName() {
        return record_name;
    }

    public String getCreatedBy() {
        return created_by;
    }

    /** The record list row's first line: the record's name. */
    public String getPrimaryText() {
        return record_name;
    }

    /** The record list row's second line: who created the record. */
    public String getSecondaryText() {
        return created_by;
    }
}
