package com.dormerio.lib_room.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase, schema version 13. createAllTables builds a new database
 * directly at version 13; older files are brought up by the migrations in AppDatabase, and
 * onValidateSchema then checks every table against the column list below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile ProductDao _productDao;

  private volatile UpdateTimeDao _updateTimeDao;

  private volatile AmbientColorDao _ambientColorDao;

  private volatile CommandDao _commandDao;

  private volatile CustomEqDao _customEqDao;

  private volatile WearingGuideDao _wearingGuideDao;

  private volatile HeartRateDao _heartRateDao;

  private volatile BloodOxygenDao _bloodOxygenDao;

  private volatile AmbientDiyDao _ambientDiyDao;

  private volatile ChatListDao _chatListDao;

  private volatile HrRecordDao _hrRecordDao;

  private volatile BloodORecordDao _bloodORecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductTable` (`id` INTEGER NOT NULL, `_id` TEXT NOT NULL, `ProductName` TEXT NOT NULL, `ProductScheme` TEXT NOT NULL, `ProductModel` TEXT NOT NULL, `ProductSearchUuid` TEXT NOT NULL, `ProductServiceUuid` TEXT NOT NULL, `ProductReadUuid` TEXT NOT NULL, `ProductWriteUuid` TEXT NOT NULL, `ProductSPPUuid` TEXT NOT NULL, `ProductAppName` TEXT NOT NULL, `CreateAt` TEXT NOT NULL, `UpdateAt` TEXT NOT NULL, `__v` INTEGER NOT NULL, `Description` TEXT NOT NULL, `IsFirmwareUpdate` INTEGER NOT NULL, `IsTWS` INTEGER NOT NULL, `IsMFICertification` INTEGER NOT NULL, `IsPublish` INTEGER NOT NULL, `Name` TEXT NOT NULL, `ProductDesc` TEXT NOT NULL, `MallLink` TEXT NOT NULL, `ProductImageLink` TEXT NOT NULL, `ProductManualLink` TEXT NOT NULL, `FirmwareVersion` TEXT NOT NULL, `TWSImages` TEXT NOT NULL, `otherImages` TEXT, `Series` TEXT NOT NULL, `is_show` INTEGER NOT NULL, `Weight` INTEGER NOT NULL, `ProductId` TEXT NOT NULL, `VendorId` TEXT NOT NULL, `HeadsetType` INTEGER NOT NULL, `Note` TEXT NOT NULL, `IsFind` INTEGER NOT NULL, `IsSupportDynamicIyrics` INTEGER NOT NULL, `ShowArea` INTEGER NOT NULL, `LastFirmwareVersion` TEXT NOT NULL, `IsSupportSport` INTEGER NOT NULL, `IsDrainage` INTEGER NOT NULL, `product_drainage_audio` TEXT, `product_guide_types` TEXT, `IsVoicePacketSwitching` INTEGER NOT NULL, `IsSupportHeartRate` INTEGER NOT NULL, `IsSupportBloodOxygen` INTEGER NOT NULL, `IsSupportTranslation` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UpdateTimeTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT NOT NULL, `url` TEXT NOT NULL, `country` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AmbientColorTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `colorHex` TEXT, `colorType` INTEGER NOT NULL, `arrayIndex` INTEGER NOT NULL, `isTemp` INTEGER NOT NULL, `brightness` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommandTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productSearchUuid` TEXT NOT NULL, `header` INTEGER NOT NULL, `appCode` INTEGER NOT NULL, `commandIndex` INTEGER NOT NULL, `length` INTEGER NOT NULL, `payload` BLOB NOT NULL, `crc` INTEGER NOT NULL, `rawData` BLOB NOT NULL, `packageSize` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomEqTable` (`dateHex` TEXT NOT NULL, `eqIndex` INTEGER NOT NULL, `name` TEXT NOT NULL, `metadata` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `singleEqBeans` TEXT NOT NULL, `deviceName` TEXT, `eqGroup` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`dateHex`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WearingGuideTable` (`id` INTEGER NOT NULL, `product_id` INTEGER, `type` INTEGER, `step_data` TEXT, `music_data` TEXT, `status` INTEGER, `create_time` TEXT, `update_time` TEXT, `isFirst` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `HeartRateTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `rate` INTEGER, `leftState` INTEGER, `leftRate` INTEGER, `leftRateInterval` INTEGER, `leftPressure` INTEGER, `rightState` INTEGER, `rightRate` INTEGER, `rightRateInterval` INTEGER, `rightPressure` INTEGER, `timestamp` INTEGER, `type` INTEGER, `recordToken` TEXT, `traceId` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BloodOxygenTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `oxygen` INTEGER, `leftState` INTEGER, `leftBloodOxygen` INTEGER, `leftHeartRate` INTEGER, `leftRespiratoryRate` INTEGER, `rightState` INTEGER, `rightBloodOxygen` INTEGER, `rightHeartRate` INTEGER, `rightRespiratoryRate` INTEGER, `timestamp` INTEGER, `type` INTEGER, `recordToken` TEXT, `traceId` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DiyFileTable` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `file_path` TEXT NOT NULL, `color` TEXT, `file_path_url` TEXT, `gif_url` TEXT, `icon_url` TEXT, `is_support_color` INTEGER NOT NULL, `light_effect_color` TEXT, `version` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_detail_bean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `longTime` INTEGER NOT NULL, `chatType` INTEGER NOT NULL, `originalText` TEXT NOT NULL, `translatedText` TEXT NOT NULL, `headerText` TEXT NOT NULL, `languagePair` TEXT NOT NULL, `isNew` INTEGER NOT NULL, `audioId` TEXT NOT NULL, `originalSamples` TEXT NOT NULL, `originalSampleRate` INTEGER, `translateSamples` TEXT NOT NULL, `translateSampleRate` INTEGER, `isOriginalPlaying` INTEGER NOT NULL, `isTranslatePlaying` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `HrRecordTable` (`average_hr` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `model` TEXT NOT NULL, `mac` TEXT NOT NULL, `firmware_version` TEXT NOT NULL, `app_version` TEXT NOT NULL, `idLocal` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `trace_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `os` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `isDelServer` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BloodORecordTable` (`average_spo2` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `model` TEXT NOT NULL, `mac` TEXT NOT NULL, `firmware_version` TEXT NOT NULL, `app_version` TEXT NOT NULL, `idLocal` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `trace_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `os` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `isDelServer` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c1f4e9a2b6d8035e4a17c9b0d2f5e68')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ProductTable`");
        db.execSQL("DROP TABLE IF EXISTS `UpdateTimeTable`");
        db.execSQL("DROP TABLE IF EXISTS `AmbientColorTable`");
        db.execSQL("DROP TABLE IF EXISTS `CommandTable`");
        db.execSQL("DROP TABLE IF EXISTS `CustomEqTable`");
        db.execSQL("DROP TABLE IF EXISTS `WearingGuideTable`");
        db.execSQL("DROP TABLE IF EXISTS `HeartRateTable`");
        db.execSQL("DROP TABLE IF EXISTS `BloodOxygenTable`");
        db.execSQL("DROP TABLE IF EXISTS `DiyFileTable`");
        db.execSQL("DROP TABLE IF EXISTS `chat_detail_bean`");
        db.execSQL("DROP TABLE IF EXISTS `HrRecordTable`");
        db.execSQL("DROP TABLE IF EXISTS `BloodORecordTable`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Runs after createAllTables on a new file and after the migrations on an upgrade. Column
      // defaults are left null here, so the DEFAULT clauses the migrations add are not compared.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsProductTable = new HashMap<String, TableInfo.Column>(46);
        _columnsProductTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("_id", new TableInfo.Column("_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("ProductName", new TableInfo.Column("ProductName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("ProductScheme", new TableInfo.Column("ProductScheme", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("ProductModel", new TableInfo.Column("ProductModel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("ProductSearchUuid", new TableInfo.Column("ProductSearchUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("ProductServiceUuid", new TableInfo.Column("ProductServiceUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("ProductReadUuid", new TableInfo.Column("ProductReadUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("ProductWriteUuid", new TableInfo.Column("ProductWriteUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("ProductSPPUuid", new TableInfo.Column("ProductSPPUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("ProductAppName", new TableInfo.Column("ProductAppName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("CreateAt", new TableInfo.Column("CreateAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("UpdateAt", new TableInfo.Column("UpdateAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("__v", new TableInfo.Column("__v", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("Description", new TableInfo.Column("Description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("IsFirmwareUpdate", new TableInfo.Column("IsFirmwareUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("IsTWS", new TableInfo.Column("IsTWS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("IsMFICertification", new TableInfo.Column("IsMFICertification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("IsPublish", new TableInfo.Column("IsPublish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("ProductDesc", new TableInfo.Column("ProductDesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("MallLink", new TableInfo.Column("MallLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("ProductImageLink", new TableInfo.Column("ProductImageLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("ProductManualLink", new TableInfo.Column("ProductManualLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("FirmwareVersion", new TableInfo.Column("FirmwareVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("TWSImages", new TableInfo.Column("TWSImages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("otherImages", new TableInfo.Column("otherImages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("Series", new TableInfo.Column("Series", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("is_show", new TableInfo.Column("is_show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("Weight", new TableInfo.Column("Weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("ProductId", new TableInfo.Column("ProductId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("VendorId", new TableInfo.Column("VendorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("HeadsetType", new TableInfo.Column("HeadsetType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("Note", new TableInfo.Column("Note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("IsFind", new TableInfo.Column("IsFind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("IsSupportDynamicIyrics", new TableInfo.Column("IsSupportDynamicIyrics", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("ShowArea", new TableInfo.Column("ShowArea", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("LastFirmwareVersion", new TableInfo.Column("LastFirmwareVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("IsSupportSport", new TableInfo.Column("IsSupportSport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("IsDrainage", new TableInfo.Column("IsDrainage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("product_drainage_audio", new TableInfo.Column("product_drainage_audio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("product_guide_types", new TableInfo.Column("product_guide_types", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("IsVoicePacketSwitching", new TableInfo.Column("IsVoicePacketSwitching", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("IsSupportHeartRate", new TableInfo.Column("IsSupportHeartRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("IsSupportBloodOxygen", new TableInfo.Column("IsSupportBloodOxygen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("IsSupportTranslation", new TableInfo.Column("IsSupportTranslation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductTable = new TableInfo("ProductTable", _columnsProductTable, _foreignKeysProductTable, _indicesProductTable);
        final TableInfo _existingProductTable = TableInfo.read(db, "ProductTable");
        if (!_infoProductTable.equals(_existingProductTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductTable(com.dormerio.lib_room.table.ProductTable).\n"
                  + " Expected:\n" + _infoProductTable + "\n"
                  + " Found:\n" + _existingProductTable);
        }
        final HashMap<String, TableInfo.Column> _columnsUpdateTimeTable = new HashMap<String, TableInfo.Column>(4);
        _columnsUpdateTimeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateTimeTable.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateTimeTable.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateTimeTable.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateTimeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateTimeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateTimeTable = new TableInfo("UpdateTimeTable", _columnsUpdateTimeTable, _foreignKeysUpdateTimeTable, _indicesUpdateTimeTable);
        final TableInfo _existingUpdateTimeTable = TableInfo.read(db, "UpdateTimeTable");
        if (!_infoUpdateTimeTable.equals(_existingUpdateTimeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "UpdateTimeTable(com.dormerio.lib_room.table.UpdateTimeTable).\n"
                  + " Expected:\n" + _infoUpdateTimeTable + "\n"
                  + " Found:\n" + _existingUpdateTimeTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAmbientColorTable = new HashMap<String, TableInfo.Column>(6);
        _columnsAmbientColorTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbientColorTable.put("colorHex", new TableInfo.Column("colorHex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbientColorTable.put("colorType", new TableInfo.Column("colorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbientColorTable.put("arrayIndex", new TableInfo.Column("arrayIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbientColorTable.put("isTemp", new TableInfo.Column("isTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmbientColorTable.put("brightness", new TableInfo.Column("brightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmbientColorTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmbientColorTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmbientColorTable = new TableInfo("AmbientColorTable", _columnsAmbientColorTable, _foreignKeysAmbientColorTable, _indicesAmbientColorTable);
        final TableInfo _existingAmbientColorTable = TableInfo.read(db, "AmbientColorTable");
        if (!_infoAmbientColorTable.equals(_existingAmbientColorTable)) {
          return new RoomOpenHelper.ValidationResult(false, "AmbientColorTable(com.dormerio.lib_room.table.AmbientColorTable).\n"
                  + " Expected:\n" + _infoAmbientColorTable + "\n"
                  + " Found:\n" + _existingAmbientColorTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCommandTable = new HashMap<String, TableInfo.Column>(11);
        _columnsCommandTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("productSearchUuid", new TableInfo.Column("productSearchUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("header", new TableInfo.Column("header", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("appCode", new TableInfo.Column("appCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("commandIndex", new TableInfo.Column("commandIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("payload", new TableInfo.Column("payload", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("crc", new TableInfo.Column("crc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("rawData", new TableInfo.Column("rawData", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("packageSize", new TableInfo.Column("packageSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommandTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommandTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommandTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommandTable = new TableInfo("CommandTable", _columnsCommandTable, _foreignKeysCommandTable, _indicesCommandTable);
        final TableInfo _existingCommandTable = TableInfo.read(db, "CommandTable");
        if (!_infoCommandTable.equals(_existingCommandTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CommandTable(com.dormerio.lib_room.table.CommandTable).\n"
                  + " Expected:\n" + _infoCommandTable + "\n"
                  + " Found:\n" + _existingCommandTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomEqTable = new HashMap<String, TableInfo.Column>(10);
        _columnsCustomEqTable.put("dateHex", new TableInfo.Column("dateHex", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEqTable.put("eqIndex", new TableInfo.Column("eqIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEqTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEqTable.put("metadata", new TableInfo.Column("metadata", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEqTable.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEqTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEqTable.put("singleEqBeans", new TableInfo.Column("singleEqBeans", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEqTable.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEqTable.put("eqGroup", new TableInfo.Column("eqGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomEqTable.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomEqTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomEqTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomEqTable = new TableInfo("CustomEqTable", _columnsCustomEqTable, _foreignKeysCustomEqTable, _indicesCustomEqTable);
        final TableInfo _existingCustomEqTable = TableInfo.read(db, "CustomEqTable");
        if (!_infoCustomEqTable.equals(_existingCustomEqTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomEqTable(com.dormerio.lib_room.table.CustomEqTable).\n"
                  + " Expected:\n" + _infoCustomEqTable + "\n"
                  + " Found:\n" + _existingCustomEqTable);
        }
        final HashMap<String, TableInfo.Column> _columnsWearingGuideTable = new HashMap<String, TableInfo.Column>(9);
        _columnsWearingGuideTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWearingGuideTable.put("product_id", new TableInfo.Column("product_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWearingGuideTable.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWearingGuideTable.put("step_data", new TableInfo.Column("step_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWearingGuideTable.put("music_data", new TableInfo.Column("music_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWearingGuideTable.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWearingGuideTable.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWearingGuideTable.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWearingGuideTable.put("isFirst", new TableInfo.Column("isFirst", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWearingGuideTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWearingGuideTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWearingGuideTable = new TableInfo("WearingGuideTable", _columnsWearingGuideTable, _foreignKeysWearingGuideTable, _indicesWearingGuideTable);
        final TableInfo _existingWearingGuideTable = TableInfo.read(db, "WearingGuideTable");
        if (!_infoWearingGuideTable.equals(_existingWearingGuideTable)) {
          return new RoomOpenHelper.ValidationResult(false, "WearingGuideTable(com.dormerio.lib_room.table.WearingGuideTable).\n"
                  + " Expected:\n" + _infoWearingGuideTable + "\n"
                  + " Found:\n" + _existingWearingGuideTable);
        }
        final HashMap<String, TableInfo.Column> _columnsHeartRateTable = new HashMap<String, TableInfo.Column>(15);
        _columnsHeartRateTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateTable.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateTable.put("rate", new TableInfo.Column("rate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateTable.put("leftState", new TableInfo.Column("leftState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateTable.put("leftRate", new TableInfo.Column("leftRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateTable.put("leftRateInterval", new TableInfo.Column("leftRateInterval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateTable.put("leftPressure", new TableInfo.Column("leftPressure", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateTable.put("rightState", new TableInfo.Column("rightState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateTable.put("rightRate", new TableInfo.Column("rightRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateTable.put("rightRateInterval", new TableInfo.Column("rightRateInterval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateTable.put("rightPressure", new TableInfo.Column("rightPressure", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateTable.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateTable.put("recordToken", new TableInfo.Column("recordToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeartRateTable.put("traceId", new TableInfo.Column("traceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeartRateTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeartRateTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeartRateTable = new TableInfo("HeartRateTable", _columnsHeartRateTable, _foreignKeysHeartRateTable, _indicesHeartRateTable);
        final TableInfo _existingHeartRateTable = TableInfo.read(db, "HeartRateTable");
        if (!_infoHeartRateTable.equals(_existingHeartRateTable)) {
          return new RoomOpenHelper.ValidationResult(false, "HeartRateTable(com.dormerio.lib_room.table.HeartRateTable).\n"
                  + " Expected:\n" + _infoHeartRateTable + "\n"
                  + " Found:\n" + _existingHeartRateTable);
        }
        final HashMap<String, TableInfo.Column> _columnsBloodOxygenTable = new HashMap<String, TableInfo.Column>(15);
        _columnsBloodOxygenTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxygenTable.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxygenTable.put("oxygen", new TableInfo.Column("oxygen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxygenTable.put("leftState", new TableInfo.Column("leftState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxygenTable.put("leftBloodOxygen", new TableInfo.Column("leftBloodOxygen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxygenTable.put("leftHeartRate", new TableInfo.Column("leftHeartRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxygenTable.put("leftRespiratoryRate", new TableInfo.Column("leftRespiratoryRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxygenTable.put("rightState", new TableInfo.Column("rightState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxygenTable.put("rightBloodOxygen", new TableInfo.Column("rightBloodOxygen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxygenTable.put("rightHeartRate", new TableInfo.Column("rightHeartRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxygenTable.put("rightRespiratoryRate", new TableInfo.Column("rightRespiratoryRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxygenTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxygenTable.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxygenTable.put("recordToken", new TableInfo.Column("recordToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodOxygenTable.put("traceId", new TableInfo.Column("traceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodOxygenTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodOxygenTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBloodOxygenTable = new TableInfo("BloodOxygenTable", _columnsBloodOxygenTable, _foreignKeysBloodOxygenTable, _indicesBloodOxygenTable);
        final TableInfo _existingBloodOxygenTable = TableInfo.read(db, "BloodOxygenTable");
        if (!_infoBloodOxygenTable.equals(_existingBloodOxygenTable)) {
          return new RoomOpenHelper.ValidationResult(false, "BloodOxygenTable(com.dormerio.lib_room.table.BloodOxygenTable).\n"
                  + " Expected:\n" + _infoBloodOxygenTable + "\n"
                  + " Found:\n" + _existingBloodOxygenTable);
        }
        final HashMap<String, TableInfo.Column> _columnsDiyFileTable = new HashMap<String, TableInfo.Column>(11);
        _columnsDiyFileTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileTable.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileTable.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileTable.put("file_path_url", new TableInfo.Column("file_path_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileTable.put("gif_url", new TableInfo.Column("gif_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileTable.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileTable.put("is_support_color", new TableInfo.Column("is_support_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileTable.put("light_effect_color", new TableInfo.Column("light_effect_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileTable.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiyFileTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiyFileTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiyFileTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiyFileTable = new TableInfo("DiyFileTable", _columnsDiyFileTable, _foreignKeysDiyFileTable, _indicesDiyFileTable);
        final TableInfo _existingDiyFileTable = TableInfo.read(db, "DiyFileTable");
        if (!_infoDiyFileTable.equals(_existingDiyFileTable)) {
          return new RoomOpenHelper.ValidationResult(false, "DiyFileTable(com.dormerio.lib_room.table.DiyFileTable).\n"
                  + " Expected:\n" + _infoDiyFileTable + "\n"
                  + " Found:\n" + _existingDiyFileTable);
        }
        final HashMap<String, TableInfo.Column> _columnsChat_detail_bean = new HashMap<String, TableInfo.Column>(15);
        _columnsChat_detail_bean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat_detail_bean.put("longTime", new TableInfo.Column("longTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat_detail_bean.put("chatType", new TableInfo.Column("chatType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat_detail_bean.put("originalText", new TableInfo.Column("originalText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat_detail_bean.put("translatedText", new TableInfo.Column("translatedText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat_detail_bean.put("headerText", new TableInfo.Column("headerText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat_detail_bean.put("languagePair", new TableInfo.Column("languagePair", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat_detail_bean.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat_detail_bean.put("audioId", new TableInfo.Column("audioId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat_detail_bean.put("originalSamples", new TableInfo.Column("originalSamples", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat_detail_bean.put("originalSampleRate", new TableInfo.Column("originalSampleRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat_detail_bean.put("translateSamples", new TableInfo.Column("translateSamples", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat_detail_bean.put("translateSampleRate", new TableInfo.Column("translateSampleRate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat_detail_bean.put("isOriginalPlaying", new TableInfo.Column("isOriginalPlaying", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat_detail_bean.put("isTranslatePlaying", new TableInfo.Column("isTranslatePlaying", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChat_detail_bean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChat_detail_bean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChat_detail_bean = new TableInfo("chat_detail_bean", _columnsChat_detail_bean, _foreignKeysChat_detail_bean, _indicesChat_detail_bean);
        final TableInfo _existingChat_detail_bean = TableInfo.read(db, "chat_detail_bean");
        if (!_infoChat_detail_bean.equals(_existingChat_detail_bean)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_detail_bean(com.dormerio.lib_room.table.ChatDetailBean).\n"
                  + " Expected:\n" + _infoChat_detail_bean + "\n"
                  + " Found:\n" + _existingChat_detail_bean);
        }
        final HashMap<String, TableInfo.Column> _columnsHrRecordTable = new HashMap<String, TableInfo.Column>(15);
        _columnsHrRecordTable.put("average_hr", new TableInfo.Column("average_hr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrRecordTable.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrRecordTable.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrRecordTable.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrRecordTable.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrRecordTable.put("firmware_version", new TableInfo.Column("firmware_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrRecordTable.put("app_version", new TableInfo.Column("app_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrRecordTable.put("idLocal", new TableInfo.Column("idLocal", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrRecordTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrRecordTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrRecordTable.put("trace_id", new TableInfo.Column("trace_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrRecordTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrRecordTable.put("os", new TableInfo.Column("os", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrRecordTable.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHrRecordTable.put("isDelServer", new TableInfo.Column("isDelServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHrRecordTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHrRecordTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHrRecordTable = new TableInfo("HrRecordTable", _columnsHrRecordTable, _foreignKeysHrRecordTable, _indicesHrRecordTable);
        final TableInfo _existingHrRecordTable = TableInfo.read(db, "HrRecordTable");
        if (!_infoHrRecordTable.equals(_existingHrRecordTable)) {
          return new RoomOpenHelper.ValidationResult(false, "HrRecordTable(com.dormerio.lib_room.table.HrRecordTable).\n"
                  + " Expected:\n" + _infoHrRecordTable + "\n"
                  + " Found:\n" + _existingHrRecordTable);
        }
        final HashMap<String, TableInfo.Column> _columnsBloodORecordTable = new HashMap<String, TableInfo.Column>(15);
        _columnsBloodORecordTable.put("average_spo2", new TableInfo.Column("average_spo2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodORecordTable.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodORecordTable.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodORecordTable.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodORecordTable.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodORecordTable.put("firmware_version", new TableInfo.Column("firmware_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodORecordTable.put("app_version", new TableInfo.Column("app_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodORecordTable.put("idLocal", new TableInfo.Column("idLocal", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodORecordTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodORecordTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodORecordTable.put("trace_id", new TableInfo.Column("trace_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodORecordTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodORecordTable.put("os", new TableInfo.Column("os", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodORecordTable.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodORecordTable.put("isDelServer", new TableInfo.Column("isDelServer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBloodORecordTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBloodORecordTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBloodORecordTable = new TableInfo("BloodORecordTable", _columnsBloodORecordTable, _foreignKeysBloodORecordTable, _indicesBloodORecordTable);
        final TableInfo _existingBloodORecordTable = TableInfo.read(db, "BloodORecordTable");
        if (!_infoBloodORecordTable.equals(_existingBloodORecordTable)) {
          return new RoomOpenHelper.ValidationResult(false, "BloodORecordTable(com.dormerio.lib_room.table.BloodORecordTable).\n"
                  + " Expected:\n" + _infoBloodORecordTable + "\n"
                  + " Found:\n" + _existingBloodORecordTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7c1f4e9a2b6d8035e4a17c9b0d2f5e68", "7c1f4e9a2b6d8035e4a17c9b0d2f5e68");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ProductTable","UpdateTimeTable","AmbientColorTable","CommandTable","CustomEqTable","WearingGuideTable","HeartRateTable","BloodOxygenTable","DiyFileTable","chat_detail_bean","HrRecordTable","BloodORecordTable");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ProductTable`");
      _db.execSQL("DELETE FROM `UpdateTimeTable`");
      _db.execSQL("DELETE FROM `AmbientColorTable`");
      _db.execSQL("DELETE FROM `CommandTable`");
      _db.execSQL("DELETE FROM `CustomEqTable`");
      _db.execSQL("DELETE FROM `WearingGuideTable`");
      _db.execSQL("DELETE FROM `HeartRateTable`");
      _db.execSQL("DELETE FROM `BloodOxygenTable`");
      _db.execSQL("DELETE FROM `DiyFileTable`");
      _db.execSQL("DELETE FROM `chat_detail_bean`");
      _db.execSQL("DELETE FROM `HrRecordTable`");
      _db.execSQL("DELETE FROM `BloodORecordTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpdateTimeDao.class, UpdateTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmbientColorDao.class, AmbientColorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommandDao.class, CommandDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomEqDao.class, CustomEqDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WearingGuideDao.class, WearingGuideDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HeartRateDao.class, HeartRateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodOxygenDao.class, BloodOxygenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AmbientDiyDao.class, AmbientDiyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatListDao.class, ChatListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HrRecordDao.class, HrRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodORecordDao.class, BloodORecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ProductDao getProductDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public UpdateTimeDao getUpdateTimeDao() {
    if (_updateTimeDao != null) {
      return _updateTimeDao;
    } else {
      synchronized(this) {
        if(_updateTimeDao == null) {
          _updateTimeDao = new UpdateTimeDao_Impl(this);
        }
        return _updateTimeDao;
      }
    }
  }

  @Override
  public AmbientColorDao getAmbColorDao() {
    if (_ambientColorDao != null) {
      return _ambientColorDao;
    } else {
      synchronized(this) {
        if(_ambientColorDao == null) {
          _ambientColorDao = new AmbientColorDao_Impl(this);
        }
        return _ambientColorDao;
      }
    }
  }

  @Override
  public CommandDao getCommandDao() {
    if (_commandDao != null) {
      return _commandDao;
    } else {
      synchronized(this) {
        if(_commandDao == null) {
          _commandDao = new CommandDao_Impl(this);
        }
        return _commandDao;
      }
    }
  }

  @Override
  public CustomEqDao getCustomEqDao() {
    if (_customEqDao != null) {
      return _customEqDao;
    } else {
      synchronized(this) {
        if(_customEqDao == null) {
          _customEqDao = new CustomEqDao_Impl(this);
        }
        return _customEqDao;
      }
    }
  }

  @Override
  public WearingGuideDao getWearingGuideDao() {
    if (_wearingGuideDao != null) {
      return _wearingGuideDao;
    } else {
      synchronized(this) {
        if(_wearingGuideDao == null) {
          _wearingGuideDao = new WearingGuideDao_Impl(this);
        }
        return _wearingGuideDao;
      }
    }
  }

  @Override
  public HeartRateDao getHeartRateDao() {
    if (_heartRateDao != null) {
      return _heartRateDao;
    } else {
      synchronized(this) {
        if(_heartRateDao == null) {
          _heartRateDao = new HeartRateDao_Impl(this);
        }
        return _heartRateDao;
      }
    }
  }

  @Override
  public BloodOxygenDao getBloodOxygenDao() {
    if (_bloodOxygenDao != null) {
      return _bloodOxygenDao;
    } else {
      synchronized(this) {
        if(_bloodOxygenDao == null) {
          _bloodOxygenDao = new BloodOxygenDao_Impl(this);
        }
        return _bloodOxygenDao;
      }
    }
  }

  @Override
  public AmbientDiyDao getAmbDiyDao() {
    if (_ambientDiyDao != null) {
      return _ambientDiyDao;
    } else {
      synchronized(this) {
        if(_ambientDiyDao == null) {
          _ambientDiyDao = new AmbientDiyDao_Impl(this);
        }
        return _ambientDiyDao;
      }
    }
  }

  @Override
  public ChatListDao getChatListDao() {
    if (_chatListDao != null) {
      return _chatListDao;
    } else {
      synchronized(this) {
        if(_chatListDao == null) {
          _chatListDao = new ChatListDao_Impl(this);
        }
        return _chatListDao;
      }
    }
  }

  @Override
  public HrRecordDao getHrRecordDao() {
    if (_hrRecordDao != null) {
      return _hrRecordDao;
    } else {
      synchronized(this) {
        if(_hrRecordDao == null) {
          _hrRecordDao = new HrRecordDao_Impl(this);
        }
        return _hrRecordDao;
      }
    }
  }

  @Override
  public BloodORecordDao getBloodORecordDao() {
    if (_bloodORecordDao != null) {
      return _bloodORecordDao;
    } else {
      synchronized(this) {
        if(_bloodORecordDao == null) {
          _bloodORecordDao = new BloodORecordDao_Impl(this);
        }
        return _bloodORecordDao;
      }
    }
  }
}
