package com.dormerio.lib_room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.dormerio.lib_room.table.BloodORecordTable

/**
 * Blood Oxygen 数据访问对象
 * 用于操作血氧数据表
 * @param insertOrUpdate 插入或更新血氧数据
 * @param deleteById 根据id删除血氧数据
 * @param getAll 获取所有血氧数据
 * @param getRanges 根据时间范围查询血氧数据
 */
@Dao
interface BloodORecordDao {
    /**
     * 插入或更新血氧数据
     * @param data 血氧数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(data: BloodORecordTable)

    /**
     * 根据服务器ID更新血氧数据
     */
    @Query("""
          UPDATE BloodORecordTable 
        SET 
            average_spo2 = :averageSpo2,
            start_time = :startTime,
            end_time = :endTime,
            model = :model,
            mac = :mac,
            firmware_version = :firmwareVersion,
            app_version = :appVersion,
            user_id = :userId,
            trace_id = :traceId,
            type = :type,
            os = :os,
            distance = :distance,
            isDelServer = :isDelServer
        WHERE id = :serverId
    """)
    /**
     * This matches on the server id column, not the local key idLocal. Every row sharing that id
     * is rewritten and keeps its idLocal. Room stores isDelServer as 0 or 1.
     */
    fun updateByServerId(
        averageSpo2: Int,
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
     * 根据id删除血氧数据
     * @param id 血氧数据ID
     * @return 删除的条数
     */
    @Query("DELETE FROM BloodORecordTable WHERE idLocal = :id")
    fun deleteById(id: Int): Int

    /**
     * 获取所有血氧数据
     * @return 血氧数据列表
     */
    @get:Query("SELECT * FROM BloodORecordTable ORDER BY start_time DESC")
    val all: List<BloodORecordTable>

    /**
     * 根据时间范围查询血氧数据
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 血氧数据列表
     */
    @Query("SELECT * FROM BloodORecordTable WHERE start_time >= :startTime AND end_time <= :endTime ORDER BY start_time DESC")
    fun getRanges(startTime: Long, endTime: Long): List<BloodORecordTable>


    /**
     * 获取所有血氧数据的平均值
     * @return 血氧数据平均值
     */
    @Query("SELECT AVG(average_spo2) FROM BloodORecordTable")
    fun getOverallAverO(): Int


    /**
     * 智能插入或更新血氧数据
     * 实现流程：
     * 1. 如果id小于等于0，直接调用 insertOrUpdate 传入数据
     * 2. 使用后端返回的 id 从本地数据库查询
     * 3. 如果查询到数据（数据已存在），调用 updateByServerId 更新数据，包括 isDelServer 字段
     * 4. 如果未查询到数据（数据不存在），走 insertOrUpdate 逻辑以插入新数据
     */
    @Transaction
    fun smartInsertOrUpdate(record: BloodORecordTable) {
        // @Transaction runs the lookup and the write as one unit, so no other write can slip
        // between them. A non-positive id means there is no server id, so no lookup is done and
        // the row is written with REPLACE.
        if (record.id <= 0) {
            // 如果 id 小于等于 0，则调用 insertOrUpdate 方法进行插入或更新操作
            insertOrUpdate(record)
        } else {
            // 使用 id 从本地数据库查询数据
            val existingRecord = getByServerId(record.id)
            // Updating in place keeps the existing row's idLocal instead of relying on the
            // incoming record's local key. Rows found here are never deleted and re-inserted.
            if (existingRecord != null) {
                // 如果查询到数据，调用 updateByServerId 进行更新
                updateByServerId(
                    averageSpo2 = record.average_spo2,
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


    /**
     * 根据服务器 ID 查询数据
     */
    @Query("SELECT * FROM BloodORecordTable WHERE id = :serverId LIMIT 1")
    fun getByServerId(serverId: Int): BloodORecordTable?

}
