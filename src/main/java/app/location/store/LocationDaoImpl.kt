/*
 * Implements the location DAO on Room's runtime helpers, turning LocationEntity objects into rows
 * of zf_location_table and back. Writes go through one insert adapter and one shared delete
 * statement, both built once in init and reused, and each write runs inside a database
 * transaction. Reads take a pooled query, walk a cursor, copy each column by name into a new
 * LocationEntity, and close the cursor in a finally block. The insert pairs fields with columns by
 * placeholder position and the reads pair them by column name, so the two pairings must be changed
 * together.
 */
package app.location.store

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.finance.database.ZFinanceDB
import app.location.LocationEntity
import java.util.concurrent.Callable

/**
 * The database is taken as the app's concrete database and stored as a RoomDatabase. Every
 * statement, transaction, cursor and LiveData below runs against that one instance.
 */
@Suppress("UNCHECKED_CAST")
class LocationDaoImpl(database: ZFinanceDB) : LocationDao {
    /**
     * The insert adapter, the delete statement and every query all use this field. It is declared
     * before init, so it is already set when the anonymous objects in init capture it.
     */
    val __db: RoomDatabase = database
    /**
     * Compiled once and reused for every insert. The adapter binds each LocationEntity into the
     * same statement through the bind override below.
     */
    val __insertionAdapterOfLocationEntity: EntityInsertionAdapter<LocationEntity>
    /**
     * Reusable compiled DELETE. Each use must pair acquire with release, as deleteAll does.
     */
    val __preparedStmtOfDeleteAll: SharedSQLiteStatement
    init {
        this.__insertionAdapterOfLocationEntity = object : EntityInsertionAdapter<LocationEntity>(__db) {
            protected override fun createQuery(): String {
                // Placeholders are 1-based and follow the column list in order. bind must set
                // exactly 17 values in this same order, or values land in the wrong columns
                // without any error.
                return "INSERT OR REPLACE INTO `zf_location_table` (`_id`,`latitude`,`longitude`,`time`,`locationReceivedTime`,`locationAccuracy`,`locationSpeed`,`locationMode`,`isSpoofedLocation`,`internetAvailability`,`batterySaver`,`batteryOptimisation`,`batteryCharging`,`batteryPercent`,`ramUsage`,`event`,`locationProvider`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }

            protected override fun bind(stmt: SupportSQLiteStatement, value: LocationEntity) {
                // Index 1 is _id: 0 (a new row) stores as NULL, so the table gives the next id. With
                // INSERT OR REPLACE, a row that already has this _id is deleted and rewritten.
                stmt.bindLong(1, value.locationId.toLong())
                // Positions 2 to 4 take latitude, longitude and timestamp as they are. These
                // fields are non-null, so no null branch is needed.
                stmt.bindDouble(2, value.latitude)
                stmt.bindDouble(3, value.longitude)
                stmt.bindLong(4, value.timestamp)
                // Column 5, locationReceivedTime, is written from placeName. Every read copies it
                // back into placeName, so the pairing matches in both directions.
                if (value.placeName == null) {
                    stmt.bindNull(5)
                } else {
                    stmt.bindString(5, value.placeName!!)
                }
                // accuracy and altitude are Floats widened to Double for binding into
                // locationAccuracy and locationSpeed. The reads narrow them back with getFloat.
                stmt.bindDouble(6, value.accuracy.toDouble())
                stmt.bindDouble(7, value.altitude.toDouble())
                // zoneId is stored as an integer in locationMode.
                stmt.bindLong(8, value.zoneId.toLong())
                // synced is stored as 1 or 0 in isSpoofedLocation. The reads treat any nonzero
                // value as true.
                val _tmp: Int = (if (value.synced) 1 else 0)
                stmt.bindLong(9, _tmp.toLong())
                // Positions 10 to 13 (internetAvailability, batterySaver, batteryOptimisation,
                // batteryCharging) take country, region, city and postalCode as text. Each is
                // bound as NULL when its field is null.
                if (value.country == null) {
                    stmt.bindNull(10)
                } else {
                    stmt.bindString(10, value.country)
                }
                if (value.region == null) {
                    stmt.bindNull(11)
                } else {
                    stmt.bindString(11, value.region)
                }
                if (value.city == null) {
                    stmt.bindNull(12)
                } else {
                    stmt.bindString(12, value.city)
                }
                if (value.postalCode == null) {
                    stmt.bindNull(13)
                } else {
                    stmt.bindString(13, value.postalCode)
                }
                // sortOrder is stored as an integer in batteryPercent.
                stmt.bindLong(14, value.sortOrder.toLong())
                // A null title is stored as NULL in ramUsage. The reads turn NULL back into an
                // empty string, so a null title comes back as "" after a round trip.
                if (value.title == null) {
                    stmt.bindNull(15)
                } else {
                    stmt.bindString(15, value.title)
                }
                // photoPath fills the event column. A row counts as pending for the pending
                // queries only while this value is NULL or an empty string.
                if (value.photoPath == null) {
                    stmt.bindNull(16)
                } else {
                    stmt.bindString(16, value.photoPath!!)
                }
                // note fills locationProvider, the 17th and last placeholder.
                if (value.note == null) {
                    stmt.bindNull(17)
                } else {
                    stmt.bindString(17, value.note)
                }
            }
        }
        // Only the SQL text is supplied here. SharedSQLiteStatement compiles it on demand and
        // hands the compiled statement back through acquire.
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                val _query: String = "DELETE FROM zf_location_table"
                return _query
            }
        }
    }
    /**
     * Suspends instead of blocking the caller. CoroutinesRoom.execute runs the callable through
     * Room's coroutine support, and the true flag marks the call as transactional.
     */
    override suspend fun insert(location: LocationEntity) {
        return CoroutinesRoom.execute(__db, true, object : java.util.concurrent.Callable<Unit> {
            @Throws(Exception::class)
            override fun call() {
                // The explicit transaction makes the insert atomic. If insert throws,
                // setTransactionSuccessful is skipped and endTransaction in finally rolls the
                // write back, so the table is left unchanged.
                __db.beginTransaction()
                try {
                    __insertionAdapterOfLocationEntity.insert(location)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Blocking read of every row, lowest _id first. An empty table gives an empty list. The shown
     * code never returns null, even though the return type allows it.
     */
    override fun getAll(): ArrayList<LocationEntity>? {
        val _sql: String = "SELECT * FROM zf_location_table ORDER BY _id asc"
        // Pooled query with zero bound arguments. It must be released after use, which the finally
        // block does even when mapping throws.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Room's check that this thread is not inside a suspending transaction. The call fails
        // here, before any query runs.
        __db.assertNotSuspendingTransaction()
        // false means the cursor is used as returned, without first being copied into memory. null
        // means no cancellation signal is passed.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Indexes are looked up by column name once per query, and a missing column throws
            // before any row is read. The variable names follow entity fields while the strings
            // are table columns, for example _cursorIndexOfPlaceName points at
            // locationReceivedTime.
            val _cursorIndexOfLocationId: Int = getColumnIndexOrThrow(_cursor, "_id")
            val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
            val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
            val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "time")
            val _cursorIndexOfPlaceName: Int = getColumnIndexOrThrow(_cursor, "locationReceivedTime")
            val _cursorIndexOfAccuracy: Int = getColumnIndexOrThrow(_cursor, "locationAccuracy")
            val _cursorIndexOfAltitude: Int = getColumnIndexOrThrow(_cursor, "locationSpeed")
            val _cursorIndexOfZoneId: Int = getColumnIndexOrThrow(_cursor, "locationMode")
            val _cursorIndexOfSynced: Int = getColumnIndexOrThrow(_cursor, "isSpoofedLocation")
            val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "internetAvailability")
            val _cursorIndexOfRegion: Int = getColumnIndexOrThrow(_cursor, "batterySaver")
            val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "batteryOptimisation")
            val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "batteryCharging")
            val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "batteryPercent")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "ramUsage")
            val _cursorIndexOfPhotoPath: Int = getColumnIndexOrThrow(_cursor, "event")
            val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "locationProvider")
            // Capacity comes from the row count, so the list does not regrow while it is filled.
            val _result: ArrayList<LocationEntity> = ArrayList<LocationEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: LocationEntity
                _item = LocationEntity()
                _item.locationId = _cursor.getInt(_cursorIndexOfLocationId)
                _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude)
                _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude)
                _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                // placeName keeps NULL as null. country, region, city, postalCode and note are
                // read below with getString and no isNull check.
                if (_cursor.isNull(_cursorIndexOfPlaceName)) {
                    _item.placeName = null
                } else {
                    _item.placeName = _cursor.getString(_cursorIndexOfPlaceName)
                }
                _item.accuracy = _cursor.getFloat(_cursorIndexOfAccuracy)
                _item.altitude = _cursor.getFloat(_cursorIndexOfAltitude)
                _item.zoneId = _cursor.getInt(_cursorIndexOfZoneId)
                val _tmpSynced: Int
                _tmpSynced = _cursor.getInt(_cursorIndexOfSynced)
                // Any nonzero stored value maps to true, not just 1.
                _item.synced = _tmpSynced != 0
                _item.country = _cursor.getString(_cursorIndexOfCountry)
                _item.region = _cursor.getString(_cursorIndexOfRegion)
                _item.city = _cursor.getString(_cursorIndexOfCity)
                _item.postalCode = _cursor.getString(_cursorIndexOfPostalCode)
                _item.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                // NULL becomes "" here, so title is never null after a read, even though the
                // insert can store NULL.
                _item.title = _tmpTitle.orEmpty()
                if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
                    _item.photoPath = null
                } else {
                    // A non-empty event lands in photoPath. This never happens in the pending
                    // reads, because their WHERE clause excludes such rows.
                    _item.photoPath = _cursor.getString(_cursorIndexOfPhotoPath)
                }
                _item.note = _cursor.getString(_cursorIndexOfNote)
                _result.add(_item)
            }
            return _result
        } finally {
            // Both calls run even when a column lookup or conversion throws. The cursor is closed
            // and the pooled query goes back to the pool on every path.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Blocking delete of every row in one transaction. An empty table just deletes nothing.
     */
    override fun deleteAll() {
        __db.assertNotSuspendingTransaction()
        // Borrows the shared compiled statement. The outer finally returns it even when the
        // transaction throws.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        try {
            __db.beginTransaction()
            try {
                // The count of deleted rows is ignored. If this throws, the transaction is not
                // marked successful and endTransaction rolls it back.
                _stmt.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }

    /**
     * Reads only the lowest-_id row whose event is NULL or ''. It uses the same column mapping as
     * getAll and returns null when no row matches.
     */
    override fun getOldestPending(): LocationEntity? {
        val _sql: String = "SELECT * FROM zf_location_table WHERE event IS NULL or event == '' ORDER BY _id asc LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfLocationId: Int = getColumnIndexOrThrow(_cursor, "_id")
            val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
            val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
            val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "time")
            val _cursorIndexOfPlaceName: Int = getColumnIndexOrThrow(_cursor, "locationReceivedTime")
            val _cursorIndexOfAccuracy: Int = getColumnIndexOrThrow(_cursor, "locationAccuracy")
            val _cursorIndexOfAltitude: Int = getColumnIndexOrThrow(_cursor, "locationSpeed")
            val _cursorIndexOfZoneId: Int = getColumnIndexOrThrow(_cursor, "locationMode")
            val _cursorIndexOfSynced: Int = getColumnIndexOrThrow(_cursor, "isSpoofedLocation")
            val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "internetAvailability")
            val _cursorIndexOfRegion: Int = getColumnIndexOrThrow(_cursor, "batterySaver")
            val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "batteryOptimisation")
            val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "batteryCharging")
            val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "batteryPercent")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "ramUsage")
            val _cursorIndexOfPhotoPath: Int = getColumnIndexOrThrow(_cursor, "event")
            val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "locationProvider")
            var _result: LocationEntity? = null
            // moveToFirst is false on an empty result, which leaves _result null. LIMIT 1 means at
            // most one row is ever mapped.
            if (_cursor.moveToFirst()) {
                _result = LocationEntity()
                _result.locationId = _cursor.getInt(_cursorIndexOfLocationId)
                _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude)
                _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude)
                _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                if (_cursor.isNull(_cursorIndexOfPlaceName)) {
                    _result.placeName = null
                } else {
                    _result.placeName = _cursor.getString(_cursorIndexOfPlaceName)
                }
                _result.accuracy = _cursor.getFloat(_cursorIndexOfAccuracy)
                _result.altitude = _cursor.getFloat(_cursorIndexOfAltitude)
                _result.zoneId = _cursor.getInt(_cursorIndexOfZoneId)
                val _tmpSynced: Int
                _tmpSynced = _cursor.getInt(_cursorIndexOfSynced)
                _result.synced = _tmpSynced != 0
                _result.country = _cursor.getString(_cursorIndexOfCountry)
                _result.region = _cursor.getString(_cursorIndexOfRegion)
                _result.city = _cursor.getString(_cursorIndexOfCity)
                _result.postalCode = _cursor.getString(_cursorIndexOfPostalCode)
                _result.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                // Same NULL-to-empty rule for title as in getAll.
                _result.title = _tmpTitle.orEmpty()
                if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
                    _result.photoPath = null
                } else {
                    _result.photoPath = _cursor.getString(_cursorIndexOfPhotoPath)
                }
                _result.note = _cursor.getString(_cursorIndexOfNote)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Same mapping as getOldestPending, but _id is sorted descending, so the highest-_id pending
     * row wins. Example: with pending rows 2 and 3, this returns 3 and getOldestPending returns 2.
     */
    override fun getNewestPending(): LocationEntity? {
        val _sql: String = "SELECT * FROM zf_location_table WHERE event IS NULL or event == '' ORDER BY _id desc LIMIT 1"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _cursorIndexOfLocationId: Int = getColumnIndexOrThrow(_cursor, "_id")
            val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor, "latitude")
            val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor, "longitude")
            val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "time")
            val _cursorIndexOfPlaceName: Int = getColumnIndexOrThrow(_cursor, "locationReceivedTime")
            val _cursorIndexOfAccuracy: Int = getColumnIndexOrThrow(_cursor, "locationAccuracy")
            val _cursorIndexOfAltitude: Int = getColumnIndexOrThrow(_cursor, "locationSpeed")
            val _cursorIndexOfZoneId: Int = getColumnIndexOrThrow(_cursor, "locationMode")
            val _cursorIndexOfSynced: Int = getColumnIndexOrThrow(_cursor, "isSpoofedLocation")
            val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "internetAvailability")
            val _cursorIndexOfRegion: Int = getColumnIndexOrThrow(_cursor, "batterySaver")
            val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "batteryOptimisation")
            val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor, "batteryCharging")
            val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "batteryPercent")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "ramUsage")
            val _cursorIndexOfPhotoPath: Int = getColumnIndexOrThrow(_cursor, "event")
            val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "locationProvider")
            var _result: LocationEntity? = null
            // Returns null when no row is pending; otherwise it fills one entity from the single
            // row.
            if (_cursor.moveToFirst()) {
                _result = LocationEntity()
                _result.locationId = _cursor.getInt(_cursorIndexOfLocationId)
                _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude)
                _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude)
                _result.timestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                if (_cursor.isNull(_cursorIndexOfPlaceName)) {
                    _result.placeName = null
                } else {
                    _result.placeName = _cursor.getString(_cursorIndexOfPlaceName)
                }
                _result.accuracy = _cursor.getFloat(_cursorIndexOfAccuracy)
                _result.altitude = _cursor.getFloat(_cursorIndexOfAltitude)
                _result.zoneId = _cursor.getInt(_cursorIndexOfZoneId)
                val _tmpSynced: Int
                _tmpSynced = _cursor.getInt(_cursorIndexOfSynced)
                _result.synced = _tmpSynced != 0
                _result.country = _cursor.getString(_cursorIndexOfCountry)
                _result.region = _cursor.getString(_cursorIndexOfRegion)
                _result.city = _cursor.getString(_cursorIndexOfCity)
                _result.postalCode = _cursor.getString(_cursorIndexOfPostalCode)
                _result.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                // Same NULL-to-empty rule for title as in getAll.
                _result.title = _tmpTitle.orEmpty()
                if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
                    _result.photoPath = null
                } else {
                    _result.photoPath = _cursor.getString(_cursorIndexOfPhotoPath)
                }
                _result.note = _cursor.getString(_cursorIndexOfNote)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns a LiveData that runs the pending query again whenever Room's invalidation tracker
     * reports a change to zf_location_table. Each run emits the current pending rows, lowest _id
     * first.
     */
    override fun observePending(): LiveData<List<LocationEntity>> {
        val _sql: String = "SELECT * FROM zf_location_table WHERE event IS NULL or event == '' ORDER BY _id asc"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The table array decides which writes trigger a refresh, and both insert and deleteAll
        // write this table. false means each refresh is not wrapped in a transaction.
        return __db.invalidationTracker.createLiveData(arrayOf("zf_location_table"), false,
                object : Callable<List<LocationEntity>?> {
            // The pooled statement is shared by every refresh for the life of this callable. It
            // returns to the pool only in this finalize hook, which runs when the callable is
            // garbage collected.
            fun finalize() {
                _statement.release()
            }

            // Runs once per refresh and builds a new list each time, so lists already emitted are
            // not changed later.
            override fun call(): List<LocationEntity> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfLocationId: Int = getColumnIndexOrThrow(_cursor,
                            "_id")
                    val _cursorIndexOfLatitude: Int = getColumnIndexOrThrow(_cursor,
                            "latitude")
                    val _cursorIndexOfLongitude: Int = getColumnIndexOrThrow(_cursor,
                            "longitude")
                    val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor,
                            "time")
                    val _cursorIndexOfPlaceName: Int = getColumnIndexOrThrow(_cursor,
                            "locationReceivedTime")
                    val _cursorIndexOfAccuracy: Int = getColumnIndexOrThrow(_cursor,
                            "locationAccuracy")
                    val _cursorIndexOfAltitude: Int = getColumnIndexOrThrow(_cursor,
                            "locationSpeed")
                    val _cursorIndexOfZoneId: Int = getColumnIndexOrThrow(_cursor,
                            "locationMode")
                    val _cursorIndexOfSynced: Int = getColumnIndexOrThrow(_cursor,
                            "isSpoofedLocation")
                    val _cursorIndexOfCountry: Int = getColumnIndexOrThrow(_cursor,
                            "internetAvailability")
                    val _cursorIndexOfRegion: Int = getColumnIndexOrThrow(_cursor,
                            "batterySaver")
                    val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor,
                            "batteryOptimisation")
                    val _cursorIndexOfPostalCode: Int = getColumnIndexOrThrow(_cursor,
                            "batteryCharging")
                    val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor,
                            "batteryPercent")
                    val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor,
                            "ramUsage")
                    val _cursorIndexOfPhotoPath: Int = getColumnIndexOrThrow(_cursor,
                            "event")
                    val _cursorIndexOfNote: Int = getColumnIndexOrThrow(_cursor,
                            "locationProvider")
                    // Capacity comes from the row count of this refresh. An empty table emits an
                    // empty list, not null.
                    val _result: MutableList<LocationEntity> = ArrayList<LocationEntity>(_cursor.
                            getCount())
                    while (_cursor.moveToNext()) {
                        val _item: LocationEntity
                        _item = LocationEntity()
                        _item.locationId = _cursor.getInt(_cursorIndexOfLocationId)
                        _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude)
                        _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude)
                        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                        if (_cursor.isNull(_cursorIndexOfPlaceName)) {
                            _item.placeName = null
                        } else {
                            _item.placeName = _cursor.getString(_cursorIndexOfPlaceName)
                        }
                        _item.accuracy = _cursor.getFloat(_cursorIndexOfAccuracy)
                        _item.altitude = _cursor.getFloat(_cursorIndexOfAltitude)
                        _item.zoneId = _cursor.getInt(_cursorIndexOfZoneId)
                        val _tmpSynced: Int
                        _tmpSynced = _cursor.getInt(_cursorIndexOfSynced)
                        _item.synced = _tmpSynced != 0
                        _item.country = _cursor.getString(_cursorIndexOfCountry)
                        _item.region = _cursor.getString(_cursorIndexOfRegion)
                        _item.city = _cursor.getString(_cursorIndexOfCity)
                        _item.postalCode = _cursor.getString(_cursorIndexOfPostalCode)
                        _item.sortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
                        val _tmpTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                        }
                        // Same NULL-to-empty rule for title as in getAll.
                        _item.title = _tmpTitle.orEmpty()
                        if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
                            _item.photoPath = null
                        } else {
                            _item.photoPath = _cursor.getString(_cursorIndexOfPhotoPath)
                        }
                        _item.note = _cursor.getString(_cursorIndexOfNote)
                        _result.add(_item)
                    }
                    // Each refresh returns its own new list, which becomes the LiveData's new
                    // value.
                    return _result
                } finally {
                    // Only the cursor is closed here. The statement stays acquired for the next
                    // refresh and is released in finalize.
                    _cursor.close()
                }
            }
        })
    }
}
