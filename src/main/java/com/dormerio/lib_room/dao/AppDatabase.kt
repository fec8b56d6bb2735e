/*
 * Declares the app's Room database at version 13 over twelve entity tables, with twelve abstract
 * DAO getters and property aliases for them. A lazily built singleton in the companion object
 * creates the database on the first getInstance() call. It registers a chain of hand-written
 * migrations so that a file at any version from 1 to 12 is upgraded step by step to 13, and it
 * allows main-thread queries. closeDatabase() closes the current instance and clears the cached
 * reference, so the next access builds a fresh one.
 */
package com.dormerio.lib_room.dao

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dormerio.lib_base.base.BaseApplication
import com.dormerio.lib_room.table.AmbientColorTable
import com.dormerio.lib_room.table.BloodORecordTable
import com.dormerio.lib_room.table.BloodOxygenTable
import com.dormerio.lib_room.table.CommandTable
import com.dormerio.lib_room.table.CustomEqTable
import com.dormerio.lib_room.table.DiyFileTable
import com.dormerio.lib_room.table.HeartRateTable
import com.dormerio.lib_room.table.HrRecordTable
import com.dormerio.lib_room.table.ProductTable
import com.dormerio.lib_room.table.UpdateTimeTable
import com.dormerio.lib_room.table.WearingGuideTable
import com.dormerio.lib_room.table.ChatDetailBean

/**
 * The version must equal the end of the last registered migration. No destructive fallback is
 * configured, so raising it without a matching Migration makes opening an older file fail. After
 * migrating, Room checks each listed entity against the resulting schema.
 */
@Database(
    entities = [ProductTable::class, UpdateTimeTable::class,AmbientColorTable::class,CommandTable::class, CustomEqTable::class, WearingGuideTable::class, HeartRateTable::class, BloodOxygenTable::class,DiyFileTable::class,
        ChatDetailBean::class,HrRecordTable::class, BloodORecordTable::class],
    version = 13,
    autoMigrations = []
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room's generated subclass implements each getter and returns the DAO for it; these are also
     * the JVM method names Java callers see.
     */
    abstract fun getProductDao(): ProductDao
    abstract fun getUpdateTimeDao(): UpdateTimeDao
    abstract fun getAmbColorDao(): AmbientColorDao
    abstract fun getCommandDao(): CommandDao
    abstract fun getCustomEqDao(): CustomEqDao
    abstract fun getWearingGuideDao(): WearingGuideDao
    abstract fun getHeartRateDao(): HeartRateDao
    abstract fun getBloodOxygenDao(): BloodOxygenDao
    abstract fun getAmbDiyDao(): AmbientDiyDao
    abstract fun getChatListDao(): ChatListDao
    abstract fun getHrRecordDao(): HrRecordDao
    abstract fun getBloodORecordDao(): BloodORecordDao

    // The DAOs are read as properties too.
    val productDao: ProductDao @JvmName("productDaoProperty") get() = getProductDao()
    val updateTimeDao: UpdateTimeDao @JvmName("updateTimeDaoProperty") get() = getUpdateTimeDao()
    val ambColorDao: AmbientColorDao @JvmName("ambColorDaoProperty") get() = getAmbColorDao()
    val commandDao: CommandDao @JvmName("commandDaoProperty") get() = getCommandDao()
    /**
     * This function can share the property's name because that property's getter is renamed to
     * commandDaoProperty, so the JVM methods commandDao() and commandDaoProperty() differ.
     */
    fun commandDao(): CommandDao = getCommandDao()
    val customEqDao: CustomEqDao @JvmName("customEqDaoProperty") get() = getCustomEqDao()
    val wearingGuideDao: WearingGuideDao @JvmName("wearingGuideDaoProperty") get() = getWearingGuideDao()
    val bloodOxygenDao: BloodOxygenDao @JvmName("bloodOxygenDaoProperty") get() = getBloodOxygenDao()
    val chatListDao: ChatListDao @JvmName("chatListDaoProperty") get() = getChatListDao()
    val hrRecordDao: HrRecordDao @JvmName("hrRecordDaoProperty") get() = getHrRecordDao()
    val bloodORecordDao: BloodORecordDao @JvmName("bloodORecordDaoProperty") get() = getBloodORecordDao()

    /**
     * 使用单例,因为Room所有的操作都在一个SQLiteOpenHelper里面,
     * 而且build这个ROOM数据库时传入的是application级别的context
     */
    companion object {
        // Room opens the file by this name in the app's database directory; a different name
        // starts a new, empty database instead of migrating the old file.
        private const val DB_NAME = "app_ec_x_room.db"
        // Null until first access and again after closeDatabase(); it is read and written only
        // inside the companion's @Synchronized methods.
        private var tempInstance: AppDatabase? = null


        // 添加新的字段
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite accepts ADD COLUMN with NOT NULL only when a non-null DEFAULT is given,
                // so existing product rows receive 0.
                database.execSQL("ALTER TABLE ProductTable ADD COLUMN IsSupportSport INTEGER NOT NULL DEFAULT 0")
            }
        }


        // 为环境灯表添加亮度字段
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE AmbientColorTable ADD COLUMN brightness INTEGER NOT NULL DEFAULT -1")
            }
        }


        // 为CustomEqTable表添加修改时间字段
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE CustomEqTable ADD COLUMN updateTime INTEGER NOT NULL DEFAULT 0")
                // This must run after the ALTER, which creates the column. It copies each row's
                // createTime into updateTime, so CustomEqDao's queries ordering by updateTime sort
                // older presets by creation time instead of all tying at 0.
                database.execSQL("UPDATE CustomEqTable SET updateTime = createTime")
            }
        }

        // 添加字段与入耳引导表
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            // The CREATE statement below has to match the WearingGuideTable entity's columns,
            // types, nullability and primary key, or Room's post-migration schema check rejects
            // the database.
            override fun migrate(database: SupportSQLiteDatabase) {
                // ProductTable新增字段
                database.execSQL("ALTER TABLE ProductTable ADD COLUMN IsDrainage INTEGER NOT NULL DEFAULT 0")
                // These TEXT columns have no NOT NULL, so existing rows hold NULL in them.
                database.execSQL("ALTER TABLE ProductTable ADD COLUMN product_drainage_audio TEXT")
                database.execSQL("ALTER TABLE ProductTable ADD COLUMN product_guide_types TEXT")
                // creat WearingGuideTable 新建表
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `WearingGuideTable` (" +
                            "`id` INTEGER NOT NULL, " +
                            "`product_id` INTEGER, " +
                            "`type` INTEGER, " +
                            "`step_data` TEXT, " +
                            "`music_data` TEXT, " +
                            "`status` INTEGER, " +
                            "`create_time` TEXT, " +
                            "`update_time` TEXT, " +
                            "`isFirst` INTEGER, " +
                            "PRIMARY KEY(`id`)" +
                            ")"
                )
            }
        }


        // 创建HeartRateTable、BloodOxygenTable表  添加IsVoicePacketSwitching字段
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            // Both tables are created empty, so traceId can be NOT NULL without a DEFAULT; no
            // existing rows need a value.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `HeartRateTable` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`userId` INTEGER, " +
                            "`rate` INTEGER, " +
                            "`leftState` INTEGER, " +
                            "`leftRate` INTEGER, " +
                            "`leftRateInterval` INTEGER, " +
                            "`leftPressure` INTEGER, " +
                            "`rightState` INTEGER, " +
                            "`rightRate` INTEGER, " +
                            "`rightRateInterval` INTEGER, " +
                            "`rightPressure` INTEGER, " +
                            "`timestamp` INTEGER, " +
                            "`type` INTEGER, " +
                            "`recordToken` TEXT, " +
                            "`traceId` INTEGER NOT NULL" +
                            ")"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `BloodOxygenTable` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`userId` INTEGER, " +
                            "`oxygen` INTEGER, " +
                            "`leftState` INTEGER, " +
                            "`leftBloodOxygen` INTEGER, " +
                            "`leftHeartRate` INTEGER, " +
                            "`leftRespiratoryRate` INTEGER, " +
                            "`rightState` INTEGER, " +
                            "`rightBloodOxygen` INTEGER, " +
                            "`rightHeartRate` INTEGER, " +
                            "`rightRespiratoryRate` INTEGER, " +
                            "`timestamp` INTEGER, " +
                            "`type` INTEGER, " +
                            "`recordToken` TEXT, " +
                            "`traceId` INTEGER NOT NULL" +
                            ")"
                )
                database.execSQL("ALTER TABLE ProductTable ADD COLUMN IsVoicePacketSwitching INTEGER NOT NULL DEFAULT 0")

            }
        }


        // 添加新的字段IsSupportHeartRate与IsSupportBloodOxygen
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Two statements are needed because SQLite adds only one column per ALTER TABLE.
                database.execSQL("ALTER TABLE ProductTable ADD COLUMN IsSupportHeartRate INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE ProductTable ADD COLUMN IsSupportBloodOxygen INTEGER NOT NULL DEFAULT 0")
            }
        }


        // 为DiyFileTable添加新的字段
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE DiyFileTable ADD COLUMN is_support_color INTEGER NOT NULL DEFAULT 0")
            }
        }

        // 为eq 添加新字段 设备型号
        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This column is nullable with an empty default, so existing presets hold an empty
                // deviceName rather than NULL. getCustomEqTableByTypeAndName matches on
                // deviceName, so those presets match only an empty name.
                database.execSQL("ALTER TABLE CustomEqTable ADD COLUMN deviceName TEXT DEFAULT '' ")
            }
        }


        // 为ProductTable添加字段IsSupportTranslation以及chat_detail_bean表  9->10
        private val MIGRATION_9_10 = object : Migration(9, 10) {
            // Room's check compares the created table with the ChatDetailBean entity's declared
            // table name and columns, so the name chat_detail_bean and every NOT NULL flag here
            // must agree with it.
            override fun migrate(database: SupportSQLiteDatabase) {
                // ProductTable新增字段
                database.execSQL("ALTER TABLE ProductTable ADD COLUMN IsSupportTranslation INTEGER NOT NULL DEFAULT 0")
                // 新建chat_detail_bean表
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `chat_detail_bean` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`longTime` INTEGER NOT NULL, " +
                            "`chatType` INTEGER NOT NULL, " +
                            "`originalText` TEXT NOT NULL, " +
                            "`translatedText` TEXT NOT NULL, " +
                            "`headerText` TEXT NOT NULL, " +
                            "`languagePair` TEXT NOT NULL, " +
                            "`isNew` INTEGER NOT NULL, " +
                            "`audioId` TEXT NOT NULL, " +
                            "`originalSamples` TEXT NOT NULL, " +
                            "`originalSampleRate` INTEGER, " +
                            "`translateSamples` TEXT NOT NULL, " +
                            "`translateSampleRate` INTEGER, " +
                            "`isOriginalPlaying` INTEGER NOT NULL, " +
                            "`isTranslatePlaying` INTEGER NOT NULL" +
                            ")"
                )
            }
        }


        // 运动心率与血氧存储修改   10->11
        private val MIGRATION_10_11 = object : Migration(10, 11) {
            // Both record tables use idLocal as the auto-incrementing primary key and keep a
            // separate id column that defaults to 0. HrRecordDao deletes by idLocal but looks up
            // and updates by id.
            override fun migrate(database: SupportSQLiteDatabase) {
                // creat HrRecordTable
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `HrRecordTable` (
                            `idLocal` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                            `average_hr` INTEGER NOT NULL,
                            `start_time` INTEGER NOT NULL,
                            `end_time` INTEGER NOT NULL,
                            `model` TEXT NOT NULL,
                            `mac` TEXT NOT NULL,
                            `firmware_version` TEXT NOT NULL,
                            `id` INTEGER NOT NULL DEFAULT 0,
                            `user_id` INTEGER NOT NULL DEFAULT 0,
                            `trace_id` INTEGER NOT NULL DEFAULT 0,
                            `type` INTEGER NOT NULL DEFAULT 0,
                            `app_version` TEXT NOT NULL DEFAULT '1',
                            `os` INTEGER NOT NULL DEFAULT 1,
                            `distance` INTEGER NOT NULL DEFAULT 0
                        )
                    """.trimIndent()
                )
                // creat BloodORecordTable
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS `BloodORecordTable` (
                            `idLocal` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                            `average_spo2` INTEGER NOT NULL,
                            `start_time` INTEGER NOT NULL,
                            `end_time` INTEGER NOT NULL,
                            `model` TEXT NOT NULL,
                            `mac` TEXT NOT NULL,
                            `firmware_version` TEXT NOT NULL,
                            `id` INTEGER NOT NULL DEFAULT 0,
                            `user_id` INTEGER NOT NULL DEFAULT 0,
                            `trace_id` INTEGER NOT NULL DEFAULT 0,
                            `type` INTEGER NOT NULL DEFAULT 0,
                            `app_version` TEXT NOT NULL DEFAULT '1',
                            `os` INTEGER NOT NULL DEFAULT 1,
                            `distance` INTEGER NOT NULL DEFAULT 0
                        )
                    """.trimIndent()
                )

            }
        }

        // 运动心率与血氧存储修改   11->12
        private val MIGRATION_11_12 = object : Migration(11, 12) {
            // Each table needs its own ALTER, and existing records in both tables get isDelServer
            // 0.
            override fun migrate(database: SupportSQLiteDatabase) {
                // 新增 isDelServer 字段到 HrRecordTable 表
                database.execSQL(
                    "ALTER TABLE HrRecordTable ADD COLUMN isDelServer INTEGER NOT NULL DEFAULT 0"
                )

                // 新增 isDelServer 字段到 BloodORecordTable 表
                database.execSQL(
                    "ALTER TABLE BloodORecordTable ADD COLUMN isDelServer INTEGER NOT NULL DEFAULT 0"
                )
            }
        }


        // 12->13 为CustomEqTable表添加eqGroup字段
        private val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing presets all fall into eqGroup 0.
                database.execSQL("ALTER TABLE CustomEqTable ADD COLUMN eqGroup INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * 强制关闭数据库方法
         */
        @Synchronized
        fun closeDatabase() {
            // isOpen is checked so that an already closed instance is not closed again; the open
            // helper is closed before the database itself.
            if (getTempInstance().isOpen) {
                getTempInstance().openHelper?.close()
                getTempInstance().close()
            }
            // This reference is cleared even when the database was already closed, so the next
            // getInstance() builds a new instance through buildDatabase.
            tempInstance = null
        }

        // @Synchronized on companion methods locks the companion object, so two threads cannot
        // both see null and each build a database over the same file.
        @Synchronized
        private fun getTempInstance(): AppDatabase {
            if (tempInstance == null) {
                tempInstance = buildDatabase(BaseApplication.instance())
            }
            // The !! is needed because Kotlin cannot smart-cast a mutable property; the null check
            // above runs in the same locked call and guarantees a value.
            return tempInstance!!
        }

        // This only delegates, so every caller shares the one cached instance until
        // closeDatabase() runs.
        @Synchronized
        public fun getInstance(): AppDatabase {
            return getTempInstance()
        }

        // This is the property form for Kotlin callers. Its getter is renamed because the default
        // JVM name getInstance() would clash with the function above.
        val instance: AppDatabase
            @JvmName("instanceProperty") get() = getInstance()

        private fun buildDatabase(context: Context): AppDatabase {
            val build = Room.databaseBuilder(
                context, AppDatabase::class.java, DB_NAME
            )
            // Without this, Room throws IllegalStateException for a DAO call on the main thread;
            // with it, such calls block that thread until they finish.
            build.allowMainThreadQueries()
            // Room chooses migrations by their start and end versions, not by the order they are
            // added, and chains them. For example, a file at version 9 runs 9 to 10, 10 to 11, 11
            // to 12 and 12 to 13 in turn. A missing link makes opening that file fail.
            build.addMigrations(MIGRATION_1_2)
            build.addMigrations(MIGRATION_2_3)
            build.addMigrations(MIGRATION_3_4)
            build.addMigrations(MIGRATION_4_5)
            build.addMigrations(MIGRATION_5_6)
            build.addMigrations(MIGRATION_6_7)
            build.addMigrations(MIGRATION_7_8)
            build.addMigrations(MIGRATION_8_9)
            build.addMigrations(MIGRATION_9_10)
            build.addMigrations(MIGRATION_10_11)
            build.addMigrations(MIGRATION_11_12)
            build.addMigrations(MIGRATION_12_13)
            // build() does not open the file; Room opens it, and runs any pending migrations, on
            // the first real database access.
            return build.build()
        }
    }
}
