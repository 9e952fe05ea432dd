package com.zoho.finance.module.task.list.dao

import androidx.room.RoomDatabase

/** Room implementation of [CommentDetailsDao]; the DAO declares no query, so it only holds the database. */
class CommentDetailsDao_Impl(private val __db: RoomDatabase) : CommentDetailsDao
