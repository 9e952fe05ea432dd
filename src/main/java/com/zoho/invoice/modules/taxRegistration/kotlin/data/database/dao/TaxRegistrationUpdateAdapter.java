/*
 * Fills Room's UPDATE statement for tax_registration from a TaxRegistrationEntity, rewriting every
 * column of the row whose tax_registration_id equals the entity's id. bind fills SET placeholders
 * 1 to 13 in the same order as the insert adapter, then binds the id again as placeholder 14 for
 * the WHERE clause. Rows are matched by registration id alone, so the organization column is
 * overwritten rather than used to select the row.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.tax2.TaxRegistrationEntity;

public final class TaxRegistrationUpdateAdapter extends EntityDeletionOrUpdateAdapter<TaxRegistrationEntity> {
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull TaxRegistrationEntity entity) {
        Integer integer;
        // Positions 1 to 13 must follow the SET order in createQuery. Nearly every column is a
        // string, so a reordering on either side would silently write values into the wrong
        // columns.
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
        // Index 10 holds the flag converted above, as 1, 0 or NULL.
        if (integer == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, (long) integer.intValue());
        }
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
        // WHERE clause key
        statement.bindString(14, entity.taxRegistrationId);
    }

    public TaxRegistrationUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        // If no row has a matching id, the update affects zero rows and nothing is inserted in its
        // place.
        return "UPDATE `tax_registration` SET `organizationID` = ?,`tax_registration_id` = ?,`jurisdiction` = ?,`type` = ?,`type_formatted` = ?,`tax_reg_no` = ?,`tax_reg_label` = ?,`tax_registered_date` = ?,`tax_registered_date_formatted` = ?,`is_tax_registered` = ?,`tax_deregistered_date` = ?,`tax_deregistered_date_formatted` = ?,`tax_reg_status` = ? WHERE `tax_registration_id` = ?";
    }
}
