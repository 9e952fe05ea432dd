/*
 * Room entity storing, per repoId, nullable previous and next keys plus a moduleConstant string.
 */
package app.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "remote_keys")
class RemoteKeys(@PrimaryKey val repoId: String, val prevKey: Int?, val nextKey: Int?, val moduleConstant: String)
