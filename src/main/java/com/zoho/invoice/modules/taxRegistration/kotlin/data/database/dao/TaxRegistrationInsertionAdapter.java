/*
 * Fills Room's INSERT statement for the tax_registration table from a TaxRegistrationEntity.
 * createQuery lists thirteen columns with one placeholder each, and bind fills those placeholders
 * in the same order, so a new column must be added to both at matching positions. Each nullable
 * field becomes SQL NULL when it is null, while the organization and registration ids are bound
 * directly as strings with no null check.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.tax2.TaxRegistrationEntity;

public final class TaxRegistrationInsertionAdapter extends EntityInsertionAdapter<TaxRegistrationEntity> {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull TaxRegistrationEntity entity) {
        Integer integer;
        // Placeholder indices start at 1 and follow the column list in createQuery. Swapping two
        // string fields here would store them in each other's columns without any error.
        statement.bindString(1, entity.organizationId);
        statement.bindString(2, entity.taxRegistrationId);
        if (entity.jurisdiction == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.jurisdiction);
        }
        if (entity.type == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.type);
        }
        if (entity.typeFormatted == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.typeFormatted);
        }
        if (entity.taxRegNo == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.taxRegNo);
        }
        if (entity.taxRegLabel == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.taxRegLabel);
        }
        if (entity.taxRegisteredDate == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.taxRegisteredDate);
        }
        if (entity.taxRegisteredDateFormatted == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.taxRegisteredDateFormatted);
        }
        // Stored as 1/0, or NULL when unknown
        Boolean isTaxRegistered = entity.isTaxRegistered;
        if (isTaxRegistered == null) {
            integer = null;
        } else {
            integer = isTaxRegistered ? 1 : 0;
        }
        if (integer == null) {
            statement.bindNull(10);
        } else {
            // SQLite has no boolean type, so the flag is bound as a long. For example, true is
            // written to is_tax_registered as 1 and false as 0.
            statement.bindLong(10, (long) integer.intValue());
        }
        // From here on, each field takes the next index in createQuery's column order, ending with
        // the status at index 13.
        if (entity.taxDeregisteredDate == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.taxDeregisteredDate);
        }
        if (entity.taxDeregisteredDateFormatted == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.taxDeregisteredDateFormatted);
        }
        if (entity.taxRegStatus == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.taxRegStatus);
        }
    }

    public TaxRegistrationInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        // The statement has no OR REPLACE or OR IGNORE clause. If a unique or primary-key
        // constraint covers these columns, a duplicate row makes the insert fail rather than
        // overwrite the existing one.
        return "INSERT INTO `tax_registration` (`organizationID`,`tax_registration_id`,`jurisdiction`,`type`,`type_formatted`,`tax_reg_no`,`tax_reg_label`,`tax_registered_date`,`tax_registered_date_formatted`,`is_tax_registered`,`tax_deregistered_date`,`tax_deregistered_date_formatted`,`tax_reg_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
