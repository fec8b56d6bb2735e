/*
 * Room DAO for stored heart-rate records, which carry two identifiers: idLocal, the local key used
 * for deletion, and id, a server id used for lookup and in-place update. smartInsertOrUpdate uses
 * both inside one transaction, choosing between a plain REPLACE insert and an update by server id.
 * The remaining methods read records ordered by start_time or compute an overall average.
 */
package com.dormerio.lib_room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.dormerio.lib_room.table.HrRecordTable

@Dao
interface HrRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(data: HrRecordTable)

    /**
     * This deletes by idLocal, not by server id, and returns the number of rows removed, which is
     * 0 when none matched.
     */
    @Query("DELETE FROM HrRecordTable WHERE idLocal = :id")
    fun deleteById(id: Int): Int

    @get:Query("Select * From HrRecordTable ORDER BY start_time DESC")
    val all: List<HrRecordTable>

    /**
     * A record matches only when it lies wholly inside the window. With startTime 100 and endTime
     * 200, a record spanning 120 to 180 is returned, but one spanning 150 to 250 is not.
     */
    @Query("Select * From HrRecordTable WHERE start_time >= :startTime And end_time <= :endTime ORDER BY start_time DESC")
    fun getRanges(startTime: Long, endTime: Long): List<HrRecordTable>


    @get:Query("Select AVG(average_hr) From HrRecordTable")
    val overallAverageHr: Int


    /**
     * 根据服务器 ID 更新数据
     */
    @Query("UPDATE HrRecordTable SET " +
            "average_hr = :averageHr, " +
            "start_time = :startTime, " +
            "end_time = :endTime, " +
            "model = :model, " +
            "mac = :mac, " +
            "firmware_version = :firmwareVersion, " +
            "app_version = :appVersion, " +
            "user_id = :userId, " +
            "trace_id = :traceId, " +
            "type = :type, " +
            "os = :os, " +
            "distance = :distance," +
            " isDelServer = :isDelServer " +
            "WHERE id = :serverId")
    /**
     * This matches on the server id column, so each row keeps its idLocal; every row sharing that
     * id gets the new values.
     */
    fun updateByServerId(
        averageHr: Int,
        startTime: Long,
        endTime: Long,
        model: String,
        mac: String,
        firmwareVersion: String,
        appVersion: String,
        userId: Long,
        traceId: Long,
        type: Int,
        os: Int,
        distance: Int,
        serverId: Int,
        isDelServer: Boolean
    )

    /**
     * 根据服务器 ID 查询数据
     */
    @Query("SELECT * FROM HrRecordTable WHERE id = :serverId LIMIT 1")
    fun getByServerId(serverId: Int): HrRecordTable?


    /**
     * 智能插入或更新数据
     * 实现流程：
     * 1. 如果id小于等于0，直接调用 insertOrUpdate 传入数据
     * 2. 使用后端返回的 id 从本地数据库查询
     * 3. 如果查询到数据（数据已存在），调用 updateByServerId 更新数据，包括 isDelServer 字段
     * 4. 如果未查询到数据（数据不存在），走 insertOrUpdate 逻辑以插入新数据
     */
    @Transaction
    fun smartInsertOrUpdate(record: HrRecordTable) {
        if (record.id <= 0) {
            // 如果 id 小于等于 0，则调用 insertOrUpdate 方法进行插入或更新操作
            insertOrUpdate(record)
        } else {
            // 使用 id 从本地数据库查询数据
            val existingRecord = getByServerId(record.id)
            // For a positive id such as 42, a stored row whose id is 42 is updated in place; if
            // none exists, the record is inserted. @Transaction keeps this lookup and the write
            // from interleaving with other writes.
            if (existingRecord != null) {
                // 如果查询到数据，调用 updateByServerId 进行更新
                updateByServerId(
                    averageHr = record.average_hr,
                    startTime = record.start_time,
                    endTime = record.end_time,
                    model = record.model,
                    mac = record.mac,
                    firmwareVersion = record.firmware_version,
                    appVersion = record.app_version,
                    userId = record.user_id,
                    traceId = record.trace_id,
                    type = record.type,
                    os = record.os,
                    distance = record.distance,
                    serverId = record.id,
                    isDelServer = record.isDelServer
                )
            } else {
                // 如果未查询到数据，则走 insertOrUpdate 逻辑
                insertOrUpdate(record)
            }
        }
    }
}
