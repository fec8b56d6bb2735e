/*
 * Stores product records in one SQLite table through Room and rebuilds them as ProductTable
 * objects. Writes go through a single INSERT OR REPLACE adapter whose bind step turns each object
 * into 46 positional parameters. It uses five converter fields to flatten list and object fields
 * into strings, and maps the four boolean flags to 1 or 0; clear runs one reusable DELETE
 * statement. Most reads run SELECT * or a filtered variant, look up each column index by name
 * once, then walk the cursor and undo the same conversions before calling the 46-argument
 * ProductTable constructor. Blocking reads close their cursor and release their query in finally
 * blocks. The four LiveData reads keep their query for as long as the returned object lives and
 * run it again whenever ProductTable changes.
 */
package com.dormerio.lib_room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.converter.DrainageAudioConverter;
import com.dormerio.lib_room.converter.FirmwareVersionListTypeConverter;
import com.dormerio.lib_room.converter.ListIntTypeConverter;
import com.dormerio.lib_room.converter.OtherImagesTypeConverter;
import com.dormerio.lib_room.converter.TWSImageListTypeConverter;
import com.dormerio.lib_room.table.DrainageAudio;
import com.dormerio.lib_room.table.FirmwareVersion;
import com.dormerio.lib_room.table.OtherImage;
import com.dormerio.lib_room.table.ProductTable;
import com.dormerio.lib_room.table.TWSImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ProductDao on one RoomDatabase. The SQL text, the bind positions and the column names
 * used below must all match the ProductTable schema. Reads look columns up by name and throw on a
 * missing one, while writes bind by fixed position, so a schema change that is only half applied
 * here fails either loudly on read or quietly on write. Warnings about unchecked and deprecated
 * calls are silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // Database that owns the connection, transactions and invalidation tracker used by every method
  // here. Blocking methods run on the caller's thread through it. The LiveData reads depend on its
  // tracker to learn that ProductTable changed.
  private final RoomDatabase __db;

  // Shared writer for both insertOrUpdate overloads. It holds the INSERT OR REPLACE text and the
  // object-to-parameter mapping in bind. For a list it binds and executes once per element, always
  // through the same bind method, so both overloads store identical column values for the same
  // object.
  private final EntityInsertionAdapter<ProductTable> __insertionAdapterOfProductTable;

  // Reusable DELETE statement behind clear. Each acquire must be matched by a release. The shared
  // statement hands out one cached compiled statement and would have to build another if the
  // cached one were never given back.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Converts the FirmwareVersion list to a single string for bind position 25 and back into an
  // ArrayList<FirmwareVersion> on every read. One instance serves writes and all reads. Any change
  // to the string layout it produces therefore also changes how rows already in the table are read
  // back.
  private final FirmwareVersionListTypeConverter __firmwareVersionListTypeConverter = new FirmwareVersionListTypeConverter();

  // String conversion for the TWSImages column. It is used by bind at position 26, and its revert
  // rebuilds the list of TWSImage objects in each read method.
  private final TWSImageListTypeConverter __tWSImageListTypeConverter = new TWSImageListTypeConverter();

  // String conversion for the otherImages column. It is bound at position 27 and reverted into an
  // ArrayList<OtherImage> when rows are read.
  private final OtherImagesTypeConverter __otherImagesTypeConverter = new OtherImagesTypeConverter();

  // Integer-list converter shared by two columns: Series at bind position 28 and
  // product_guide_types at position 42. Both columns therefore hold the same text layout, and
  // changing the converter changes how both are written and read.
  private final ListIntTypeConverter __listIntTypeConverter = new ListIntTypeConverter();

  // Converts a single DrainageAudio object, not a list, to and from the product_drainage_audio
  // column at bind position 41.
  private final DrainageAudioConverter __drainageAudioConverter = new DrainageAudioConverter();

  // Only wires up the two reusable statement holders against the given database; no SQL is
  // executed while constructing this object.
  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter's createQuery and bind must agree one to one. The column list, the 46
    // question marks and the bind indexes 1 to 46 line up. Adding or removing a column means
    // editing all three, plus the constructor call in each read method.
    this.__insertionAdapterOfProductTable = new EntityInsertionAdapter<ProductTable>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE turns every insert into an upsert. When a row already holds the same
        // value in a primary key or unique column, SQLite deletes that row and inserts the new
        // one. Every column is therefore overwritten, including those the object leaves null.
        // Example: re-inserting an existing product whose ProductName is null leaves ProductName
        // NULL in the table afterwards.
        return "INSERT OR REPLACE INTO `ProductTable` (`id`,`_id`,`ProductName`,`ProductScheme`,`ProductModel`,`ProductSearchUuid`,`ProductServiceUuid`,`ProductReadUuid`,`ProductWriteUuid`,`ProductSPPUuid`,`ProductAppName`,`CreateAt`,`UpdateAt`,`__v`,`Description`,`IsFirmwareUpdate`,`IsTWS`,`IsMFICertification`,`IsPublish`,`Name`,`ProductDesc`,`MallLink`,`ProductImageLink`,`ProductManualLink`,`FirmwareVersion`,`TWSImages`,`otherImages`,`Series`,`is_show`,`Weight`,`ProductId`,`VendorId`,`HeadsetType`,`Note`,`IsFind`,`IsSupportDynamicIyrics`,`ShowArea`,`LastFirmwareVersion`,`IsSupportSport`,`IsDrainage`,`product_drainage_audio`,`product_guide_types`,`IsVoicePacketSwitching`,`IsSupportHeartRate`,`IsSupportBloodOxygen`,`IsSupportTranslation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one ProductTable into the statement's positional parameters. Indexes are one-based
      // and follow the column list above, so position 1 is id and position 46 is
      // IsSupportTranslation. Every position is bound on each call, so values left over from the
      // previous row in a list insert are always overwritten.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductTable value) {
        // id is a primitive and is always bound as a number, never NULL. An object whose id is 0
        // writes 0 into the id column.
        stmt.bindLong(1, value.getId());
        // Each nullable String field follows this pattern. A Java null is written as SQL NULL
        // through bindNull, because bindString expects a non-null value. Any other string is
        // stored exactly as the getter returns it, without trimming or case changes.
        if (value.get_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.get_id());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductName());
        }
        if (value.getProductScheme() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductScheme());
        }
        // ProductModel at position 5 is the column getProductByModel matches exactly, so the case
        // and spacing stored here decide whether that lookup finds the row.
        if (value.getProductModel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductModel());
        }
        // Positions 6 to 10 hold five UUID-named text columns. ProductSearchUuid at position 6 is
        // the one getProductBySearchId compares after LOWER, so the letter case stored here does
        // not affect that lookup.
        if (value.getProductSearchUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductSearchUuid());
        }
        if (value.getProductServiceUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductServiceUuid());
        }
        if (value.getProductReadUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductReadUuid());
        }
        if (value.getProductWriteUuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProductWriteUuid());
        }
        if (value.getProductSPPUuid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProductSPPUuid());
        }
        if (value.getProductAppName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProductAppName());
        }
        // CreateAt and UpdateAt are bound as text exactly as the object holds them. No date
        // parsing or formatting happens on the way in or out.
        if (value.getCreateAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateAt());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdateAt());
        }
        // __v is an int field bound straight to position 14; it has no null case.
        stmt.bindLong(14, value.get__v());
        if (value.getDescription() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDescription());
        }
        // The four boolean flags at positions 16 to 19 are stored as integers, with true as 1 and
        // false as 0. Reads undo this with a nonzero test, and the filters below compare IsPublish
        // with 1. A row written here with IsPublish true therefore always passes those filters.
        final int _tmp;
        _tmp = value.getIsFirmwareUpdate() ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getIsTWS() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getIsMFICertification() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getIsPublish() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        if (value.getName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getName());
        }
        if (value.getProductDesc() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProductDesc());
        }
        if (value.getMallLink() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMallLink());
        }
        if (value.getProductImageLink() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getProductImageLink());
        }
        if (value.getProductManualLink() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProductManualLink());
        }
        // Each converted column goes through a temporary string first. If the converter returns
        // null, the column gets SQL NULL; otherwise it gets the string produced, and reading it
        // back calls revert on the same converter type.
        final String _tmp_4;
        _tmp_4 = __firmwareVersionListTypeConverter.converter(value.getFirmwareVersion());
        if (_tmp_4 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __tWSImageListTypeConverter.converter(value.getTWSImages());
        if (_tmp_5 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __otherImagesTypeConverter.converter(value.getOtherImages());
        if (_tmp_6 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __listIntTypeConverter.converter(value.getSeries());
        if (_tmp_7 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_7);
        }
        // From position 29 on, many int fields are bound directly with bindLong. is_show and
        // Weight are ints rather than booleans, so any integer value is kept as given rather than
        // reduced to 0 or 1.
        stmt.bindLong(29, value.is_show());
        stmt.bindLong(30, value.getWeight());
        // ProductId and VendorId are text columns, and getProductByPidAndVid matches the pair
        // exactly, so the stored string form must equal what callers pass there.
        if (value.getProductId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getProductId());
        }
        if (value.getVendorId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getVendorId());
        }
        // HeadsetType is stored as a plain integer. getProductHeadsetTypes collects its distinct
        // values, and getProductsByHeadsetType filters on it.
        stmt.bindLong(33, value.getHeadsetType());
        if (value.getNote() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getNote());
        }
        // IsFind, IsSupportDynamicIyrics and ShowArea are ints rather than booleans. A value such
        // as 2 is written and read back unchanged; it is not turned into a flag.
        stmt.bindLong(35, value.getIsFind());
        stmt.bindLong(36, value.getIsSupportDynamicIyrics());
        stmt.bindLong(37, value.getShowArea());
        if (value.getLastFirmwareVersion() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getLastFirmwareVersion());
        }
        // IsSupportSport and IsDrainage also travel as plain ints at positions 39 and 40, unlike
        // the four boolean flags earlier in the list.
        stmt.bindLong(39, value.getIsSupportSport());
        stmt.bindLong(40, value.getIsDrainage());
        // The DrainageAudio object is flattened into one string at position 41. A null result from
        // the converter leaves the column NULL.
        final String _tmp_8;
        _tmp_8 = __drainageAudioConverter.converter(value.getProduct_drainage_audio());
        if (_tmp_8 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = __listIntTypeConverter.converter(value.getProduct_guide_types());
        if (_tmp_9 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_9);
        }
        // The last four ints, positions 43 to 46, include the two health flags compared with 1 by
        // getProductsByHealth, getProductsByBloodOxygen and getProductsByHeartRate. A value other
        // than 1, such as 2, is stored but excluded by those queries.
        stmt.bindLong(43, value.getIsVoicePacketSwitching());
        stmt.bindLong(44, value.getIsSupportHeartRate());
        stmt.bindLong(45, value.getIsSupportBloodOxygen());
        // Position 46 must stay the final bind, matching the forty-sixth question mark. If a bind
        // were dropped, SQLite would leave that parameter NULL; an index above 46 would be
        // rejected when bound.
        stmt.bindLong(46, value.getIsSupportTranslation());
      }
    };
    // Shared statement for clear. Its SQL has no parameters, so the same compiled statement can be
    // handed out again without any rebinding.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of ProductTable but keeps the table itself. It has no WHERE clause, so
        // published and unpublished rows alike are removed.
        final String _query = "DELETE FROM ProductTable";
        return _query;
      }
    };
  }

  // Upserts one product inside its own transaction, so the row is either fully written or the
  // table is left as it was.
  @Override
  public void insertOrUpdate(final ProductTable products) {
    // Room's check that this blocking call is not made from inside a suspending transaction. It
    // throws in that case instead of running the write there.
    __db.assertNotSuspendingTransaction();
    // Starting the transaction before the insert means a failure during bind or execution is
    // rolled back by endTransaction, because setTransactionSuccessful is then never reached.
    __db.beginTransaction();
    try {
      // Runs the adapter's INSERT OR REPLACE with this object's 46 bindings; an existing row with
      // the same key is replaced, not merged.
      __insertionAdapterOfProductTable.insert(products);
      // Marks the transaction for commit. This is reached only when the insert returned without
      // throwing.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing if it was marked successful and rolling back
      // otherwise. Without this call the connection would stay inside an open transaction and
      // block later writers.
      __db.endTransaction();
    }
  }

  // List version of the upsert. All elements are written in one transaction, so a failure on any
  // element also rolls back the ones before it. Example: in a list of three where binding the
  // second throws, none of the three rows remain after the call.
  @Override
  public void insertOrUpdate(final List<ProductTable> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the statement once per element in list order. Two elements with the same key
      // overwrite each other, so the later one is the row left in the table. An empty list
      // executes nothing and commits an empty transaction.
      __insertionAdapterOfProductTable.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the single transaction that wrapped the whole list, committing all rows together or
      // none of them.
      __db.endTransaction();
    }
  }

  // Deletes all rows in one transaction. Because the LiveData reads watch ProductTable through the
  // invalidation tracker, their observers get freshly run queries once this write has ended.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the same finally
    // that ends it, so the cached statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method discards. An
      // already empty table simply deletes zero rows and is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction. Both sit in the finally, so neither is skipped by an
      // exception from the delete.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Reads every row and returns a new list. The query has no ORDER BY, so the order is whatever
  // SQLite produces. An empty table gives an empty list, never null.
  @Override
  public List<ProductTable> getAllProducts() {
    final String _sql = "SELECT * FROM ProductTable";
    // Takes a pooled query object sized for zero arguments. It is given back in the finally below,
    // after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without an explicit transaction, unlike allProductBean2UsbConnect, which
    // reads the same rows inside one.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so the mapping does not depend
      // on the order in which SELECT * returns columns. Each lookup throws if its column is
      // missing, so a table lacking any of the 46 columns fails before a single row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The table has both an id and an _id column. _cursorIndexOfId_1 is the position of _id,
      // which is read as a nullable String, while id is read as an int.
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfProductScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductScheme");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductModel");
      final int _cursorIndexOfProductSearchUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSearchUuid");
      final int _cursorIndexOfProductServiceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductServiceUuid");
      final int _cursorIndexOfProductReadUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductReadUuid");
      final int _cursorIndexOfProductWriteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductWriteUuid");
      final int _cursorIndexOfProductSPPUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSPPUuid");
      final int _cursorIndexOfProductAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductAppName");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateAt");
      // __v is looked up like every other column; its double-underscore name is used exactly as it
      // appears in the schema.
      final int _cursorIndexOf__v = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfIsFirmwareUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFirmwareUpdate");
      final int _cursorIndexOfIsTWS = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTWS");
      final int _cursorIndexOfIsMFICertification = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMFICertification");
      final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublish");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductDesc");
      final int _cursorIndexOfMallLink = CursorUtil.getColumnIndexOrThrow(_cursor, "MallLink");
      final int _cursorIndexOfProductImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductImageLink");
      final int _cursorIndexOfProductManualLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductManualLink");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmwareVersion");
      final int _cursorIndexOfTWSImages = CursorUtil.getColumnIndexOrThrow(_cursor, "TWSImages");
      final int _cursorIndexOfOtherImages = CursorUtil.getColumnIndexOrThrow(_cursor, "otherImages");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "Series");
      final int _cursorIndexOfIs_show = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Weight");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
      final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorId");
      final int _cursorIndexOfHeadsetType = CursorUtil.getColumnIndexOrThrow(_cursor, "HeadsetType");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFind");
      final int _cursorIndexOfIsSupportDynamicIyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportDynamicIyrics");
      final int _cursorIndexOfShowArea = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowArea");
      final int _cursorIndexOfLastFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "LastFirmwareVersion");
      final int _cursorIndexOfIsSupportSport = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportSport");
      final int _cursorIndexOfIsDrainage = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrainage");
      final int _cursorIndexOfProductDrainageAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "product_drainage_audio");
      final int _cursorIndexOfProductGuideTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "product_guide_types");
      final int _cursorIndexOfIsVoicePacketSwitching = CursorUtil.getColumnIndexOrThrow(_cursor, "IsVoicePacketSwitching");
      final int _cursorIndexOfIsSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportHeartRate");
      final int _cursorIndexOfIsSupportBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportBloodOxygen");
      final int _cursorIndexOfIsSupportTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportTranslation");
      // The list is presized with the cursor's row count, so adding rows does not have to grow it.
      final List<ProductTable> _result = new ArrayList<ProductTable>(_cursor.getCount());
      // moveToNext starts before the first row. The loop therefore visits each row exactly once
      // and does not run at all for an empty result.
      while (_cursor.moveToNext()) {
        final ProductTable _item;
        final int _tmpId;
        // id is read with getInt without a null check, matching the primitive field it fills.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmp_id;
        // Text columns are tested with isNull before getString, so SQL NULL becomes Java null
        // explicitly. The same check guards every nullable text column below.
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId_1);
        }
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final String _tmpProductScheme;
        if (_cursor.isNull(_cursorIndexOfProductScheme)) {
          _tmpProductScheme = null;
        } else {
          _tmpProductScheme = _cursor.getString(_cursorIndexOfProductScheme);
        }
        final String _tmpProductModel;
        if (_cursor.isNull(_cursorIndexOfProductModel)) {
          _tmpProductModel = null;
        } else {
          _tmpProductModel = _cursor.getString(_cursorIndexOfProductModel);
        }
        final String _tmpProductSearchUuid;
        if (_cursor.isNull(_cursorIndexOfProductSearchUuid)) {
          _tmpProductSearchUuid = null;
        } else {
          _tmpProductSearchUuid = _cursor.getString(_cursorIndexOfProductSearchUuid);
        }
        final String _tmpProductServiceUuid;
        if (_cursor.isNull(_cursorIndexOfProductServiceUuid)) {
          _tmpProductServiceUuid = null;
        } else {
          _tmpProductServiceUuid = _cursor.getString(_cursorIndexOfProductServiceUuid);
        }
        final String _tmpProductReadUuid;
        if (_cursor.isNull(_cursorIndexOfProductReadUuid)) {
          _tmpProductReadUuid = null;
        } else {
          _tmpProductReadUuid = _cursor.getString(_cursorIndexOfProductReadUuid);
        }
        final String _tmpProductWriteUuid;
        if (_cursor.isNull(_cursorIndexOfProductWriteUuid)) {
          _tmpProductWriteUuid = null;
        } else {
          _tmpProductWriteUuid = _cursor.getString(_cursorIndexOfProductWriteUuid);
        }
        final String _tmpProductSPPUuid;
        if (_cursor.isNull(_cursorIndexOfProductSPPUuid)) {
          _tmpProductSPPUuid = null;
        } else {
          _tmpProductSPPUuid = _cursor.getString(_cursorIndexOfProductSPPUuid);
        }
        final String _tmpProductAppName;
        if (_cursor.isNull(_cursorIndexOfProductAppName)) {
          _tmpProductAppName = null;
        } else {
          _tmpProductAppName = _cursor.getString(_cursorIndexOfProductAppName);
        }
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        // __v, like the other int columns, is read without an isNull check, so a NULL stored there
        // never becomes a Java null in the object.
        final int _tmp__v;
        _tmp__v = _cursor.getInt(_cursorIndexOf__v);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // Flag columns are read as ints and turned into booleans with a nonzero test. 1 reads as
        // true and 0 as false, and any other stored number, for example 5, also reads as true.
        final boolean _tmpIsFirmwareUpdate;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsFirmwareUpdate);
        _tmpIsFirmwareUpdate = _tmp_11 != 0;
        final boolean _tmpIsTWS;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsTWS);
        _tmpIsTWS = _tmp_12 != 0;
        final boolean _tmpIsMFICertification;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsMFICertification);
        _tmpIsMFICertification = _tmp_13 != 0;
        final boolean _tmpIsPublish;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsPublish);
        _tmpIsPublish = _tmp_14 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductDesc;
        if (_cursor.isNull(_cursorIndexOfProductDesc)) {
          _tmpProductDesc = null;
        } else {
          _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
        }
        final String _tmpMallLink;
        if (_cursor.isNull(_cursorIndexOfMallLink)) {
          _tmpMallLink = null;
        } else {
          _tmpMallLink = _cursor.getString(_cursorIndexOfMallLink);
        }
        final String _tmpProductImageLink;
        if (_cursor.isNull(_cursorIndexOfProductImageLink)) {
          _tmpProductImageLink = null;
        } else {
          _tmpProductImageLink = _cursor.getString(_cursorIndexOfProductImageLink);
        }
        final String _tmpProductManualLink;
        if (_cursor.isNull(_cursorIndexOfProductManualLink)) {
          _tmpProductManualLink = null;
        } else {
          _tmpProductManualLink = _cursor.getString(_cursorIndexOfProductManualLink);
        }
        // Converted columns are read in two steps: first the raw string, or null for SQL NULL,
        // then revert on the matching converter. revert is called even when the column is NULL,
        // with null as its argument.
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final ArrayList<FirmwareVersion> _tmpFirmwareVersion;
        _tmpFirmwareVersion = __firmwareVersionListTypeConverter.revert(_tmp_15);
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfTWSImages)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfTWSImages);
        }
        final ArrayList<TWSImage> _tmpTWSImages;
        _tmpTWSImages = __tWSImageListTypeConverter.revert(_tmp_16);
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfOtherImages)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfOtherImages);
        }
        final ArrayList<OtherImage> _tmpOtherImages;
        _tmpOtherImages = __otherImagesTypeConverter.revert(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfSeries)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfSeries);
        }
        // Series is reverted with the shared integer-list converter; product_guide_types further
        // down goes through the same instance.
        final ArrayList<Integer> _tmpSeries;
        _tmpSeries = __listIntTypeConverter.revert(_tmp_18);
        // is_show and Weight come back as plain ints, the same values bind wrote at positions 29
        // and 30.
        final int _tmpIs_show;
        _tmpIs_show = _cursor.getInt(_cursorIndexOfIs_show);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpVendorId;
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null;
        } else {
          _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
        }
        // HeadsetType comes back as a primitive int here, while getProductHeadsetTypes reads the
        // same column as a nullable Integer.
        final int _tmpHeadsetType;
        _tmpHeadsetType = _cursor.getInt(_cursorIndexOfHeadsetType);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpIsFind;
        _tmpIsFind = _cursor.getInt(_cursorIndexOfIsFind);
        final int _tmpIsSupportDynamicIyrics;
        _tmpIsSupportDynamicIyrics = _cursor.getInt(_cursorIndexOfIsSupportDynamicIyrics);
        final int _tmpShowArea;
        _tmpShowArea = _cursor.getInt(_cursorIndexOfShowArea);
        final String _tmpLastFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfLastFirmwareVersion)) {
          _tmpLastFirmwareVersion = null;
        } else {
          _tmpLastFirmwareVersion = _cursor.getString(_cursorIndexOfLastFirmwareVersion);
        }
        final int _tmpIsSupportSport;
        _tmpIsSupportSport = _cursor.getInt(_cursorIndexOfIsSupportSport);
        final int _tmpIsDrainage;
        _tmpIsDrainage = _cursor.getInt(_cursorIndexOfIsDrainage);
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfProductDrainageAudio)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfProductDrainageAudio);
        }
        // The drainage audio column is reverted into a single DrainageAudio, matching the one
        // object flattened at bind position 41.
        final DrainageAudio _tmpProduct_drainage_audio;
        _tmpProduct_drainage_audio = __drainageAudioConverter.revert(_tmp_19);
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfProductGuideTypes)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfProductGuideTypes);
        }
        final ArrayList<Integer> _tmpProduct_guide_types;
        _tmpProduct_guide_types = __listIntTypeConverter.revert(_tmp_20);
        final int _tmpIsVoicePacketSwitching;
        _tmpIsVoicePacketSwitching = _cursor.getInt(_cursorIndexOfIsVoicePacketSwitching);
        final int _tmpIsSupportHeartRate;
        _tmpIsSupportHeartRate = _cursor.getInt(_cursorIndexOfIsSupportHeartRate);
        final int _tmpIsSupportBloodOxygen;
        _tmpIsSupportBloodOxygen = _cursor.getInt(_cursorIndexOfIsSupportBloodOxygen);
        final int _tmpIsSupportTranslation;
        _tmpIsSupportTranslation = _cursor.getInt(_cursorIndexOfIsSupportTranslation);
        // The constructor takes all 46 values in column order. Because the arguments are
        // positional, swapping two same-typed arguments would still compile but would exchange
        // their values. Each read method repeats this call, so the argument order must stay
        // identical in all of them.
        _item = new ProductTable(_tmpId,_tmp_id,_tmpProductName,_tmpProductScheme,_tmpProductModel,_tmpProductSearchUuid,_tmpProductServiceUuid,_tmpProductReadUuid,_tmpProductWriteUuid,_tmpProductSPPUuid,_tmpProductAppName,_tmpCreateAt,_tmpUpdateAt,_tmp__v,_tmpDescription,_tmpIsFirmwareUpdate,_tmpIsTWS,_tmpIsMFICertification,_tmpIsPublish,_tmpName,_tmpProductDesc,_tmpMallLink,_tmpProductImageLink,_tmpProductManualLink,_tmpFirmwareVersion,_tmpTWSImages,_tmpOtherImages,_tmpSeries,_tmpIs_show,_tmpWeight,_tmpProductId,_tmpVendorId,_tmpHeadsetType,_tmpNote,_tmpIsFind,_tmpIsSupportDynamicIyrics,_tmpShowArea,_tmpLastFirmwareVersion,_tmpIsSupportSport,_tmpIsDrainage,_tmpProduct_drainage_audio,_tmpProduct_guide_types,_tmpIsVoicePacketSwitching,_tmpIsSupportHeartRate,_tmpIsSupportBloodOxygen,_tmpIsSupportTranslation);
        _result.add(_item);
      }
      // Returned only after every row has been read. The finally then closes the cursor and
      // releases the query before the caller receives the list.
      return _result;
    } finally {
      // Runs whether the loop finished or threw, so a failing revert or a missing column does not
      // leave the cursor open.
      _cursor.close();
      // Gives the query object back to Room's pool; it must not be used after this call.
      _statement.release();
    }
  }

  // Same rows and mapping as getAllProducts, but the query and all conversions run inside one
  // transaction. The result has the same shape and is empty, never null, for an empty table.
  @Override
  public List<ProductTable> allProductBean2UsbConnect() {
    // Identical SQL to getAllProducts, with no filter and no ORDER BY.
    final String _sql = "SELECT * FROM ProductTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction opens before the cursor is created and ends only after the cursor is closed,
    // so reading every row happens inside it.
    __db.beginTransaction();
    try {
      // The nested try blocks fix the cleanup order. The inner finally closes the cursor and
      // releases the query first, then the outer finally ends the transaction.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
        final int _cursorIndexOfProductScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductScheme");
        final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductModel");
        final int _cursorIndexOfProductSearchUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSearchUuid");
        final int _cursorIndexOfProductServiceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductServiceUuid");
        final int _cursorIndexOfProductReadUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductReadUuid");
        final int _cursorIndexOfProductWriteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductWriteUuid");
        final int _cursorIndexOfProductSPPUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSPPUuid");
        final int _cursorIndexOfProductAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductAppName");
        final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateAt");
        final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateAt");
        final int _cursorIndexOf__v = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
        final int _cursorIndexOfIsFirmwareUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFirmwareUpdate");
        final int _cursorIndexOfIsTWS = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTWS");
        final int _cursorIndexOfIsMFICertification = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMFICertification");
        final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublish");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
        final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductDesc");
        final int _cursorIndexOfMallLink = CursorUtil.getColumnIndexOrThrow(_cursor, "MallLink");
        final int _cursorIndexOfProductImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductImageLink");
        final int _cursorIndexOfProductManualLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductManualLink");
        final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmwareVersion");
        final int _cursorIndexOfTWSImages = CursorUtil.getColumnIndexOrThrow(_cursor, "TWSImages");
        final int _cursorIndexOfOtherImages = CursorUtil.getColumnIndexOrThrow(_cursor, "otherImages");
        final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "Series");
        final int _cursorIndexOfIs_show = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Weight");
        final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
        final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorId");
        final int _cursorIndexOfHeadsetType = CursorUtil.getColumnIndexOrThrow(_cursor, "HeadsetType");
        final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
        final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFind");
        final int _cursorIndexOfIsSupportDynamicIyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportDynamicIyrics");
        final int _cursorIndexOfShowArea = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowArea");
        final int _cursorIndexOfLastFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "LastFirmwareVersion");
        final int _cursorIndexOfIsSupportSport = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportSport");
        final int _cursorIndexOfIsDrainage = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrainage");
        final int _cursorIndexOfProductDrainageAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "product_drainage_audio");
        final int _cursorIndexOfProductGuideTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "product_guide_types");
        final int _cursorIndexOfIsVoicePacketSwitching = CursorUtil.getColumnIndexOrThrow(_cursor, "IsVoicePacketSwitching");
        final int _cursorIndexOfIsSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportHeartRate");
        final int _cursorIndexOfIsSupportBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportBloodOxygen");
        final int _cursorIndexOfIsSupportTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportTranslation");
        final List<ProductTable> _result = new ArrayList<ProductTable>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          // The row mapping below is the same as in every other full-row read. A column change has
          // to be applied to each copy, not just one.
          final ProductTable _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmp_id;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmp_id = null;
          } else {
            _tmp_id = _cursor.getString(_cursorIndexOfId_1);
          }
          final String _tmpProductName;
          if (_cursor.isNull(_cursorIndexOfProductName)) {
            _tmpProductName = null;
          } else {
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
          }
          final String _tmpProductScheme;
          if (_cursor.isNull(_cursorIndexOfProductScheme)) {
            _tmpProductScheme = null;
          } else {
            _tmpProductScheme = _cursor.getString(_cursorIndexOfProductScheme);
          }
          final String _tmpProductModel;
          if (_cursor.isNull(_cursorIndexOfProductModel)) {
            _tmpProductModel = null;
          } else {
            _tmpProductModel = _cursor.getString(_cursorIndexOfProductModel);
          }
          final String _tmpProductSearchUuid;
          if (_cursor.isNull(_cursorIndexOfProductSearchUuid)) {
            _tmpProductSearchUuid = null;
          } else {
            _tmpProductSearchUuid = _cursor.getString(_cursorIndexOfProductSearchUuid);
          }
          final String _tmpProductServiceUuid;
          if (_cursor.isNull(_cursorIndexOfProductServiceUuid)) {
            _tmpProductServiceUuid = null;
          } else {
            _tmpProductServiceUuid = _cursor.getString(_cursorIndexOfProductServiceUuid);
          }
          final String _tmpProductReadUuid;
          if (_cursor.isNull(_cursorIndexOfProductReadUuid)) {
            _tmpProductReadUuid = null;
          } else {
            _tmpProductReadUuid = _cursor.getString(_cursorIndexOfProductReadUuid);
          }
          final String _tmpProductWriteUuid;
          if (_cursor.isNull(_cursorIndexOfProductWriteUuid)) {
            _tmpProductWriteUuid = null;
          } else {
            _tmpProductWriteUuid = _cursor.getString(_cursorIndexOfProductWriteUuid);
          }
          final String _tmpProductSPPUuid;
          if (_cursor.isNull(_cursorIndexOfProductSPPUuid)) {
            _tmpProductSPPUuid = null;
          } else {
            _tmpProductSPPUuid = _cursor.getString(_cursorIndexOfProductSPPUuid);
          }
          final String _tmpProductAppName;
          if (_cursor.isNull(_cursorIndexOfProductAppName)) {
            _tmpProductAppName = null;
          } else {
            _tmpProductAppName = _cursor.getString(_cursorIndexOfProductAppName);
          }
          final String _tmpCreateAt;
          if (_cursor.isNull(_cursorIndexOfCreateAt)) {
            _tmpCreateAt = null;
          } else {
            _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
          }
          final String _tmpUpdateAt;
          if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
            _tmpUpdateAt = null;
          } else {
            _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
          }
          final int _tmp__v;
          _tmp__v = _cursor.getInt(_cursorIndexOf__v);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final boolean _tmpIsFirmwareUpdate;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsFirmwareUpdate);
          _tmpIsFirmwareUpdate = _tmp_11 != 0;
          final boolean _tmpIsTWS;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsTWS);
          _tmpIsTWS = _tmp_12 != 0;
          final boolean _tmpIsMFICertification;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsMFICertification);
          _tmpIsMFICertification = _tmp_13 != 0;
          final boolean _tmpIsPublish;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsPublish);
          _tmpIsPublish = _tmp_14 != 0;
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpProductDesc;
          if (_cursor.isNull(_cursorIndexOfProductDesc)) {
            _tmpProductDesc = null;
          } else {
            _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
          }
          final String _tmpMallLink;
          if (_cursor.isNull(_cursorIndexOfMallLink)) {
            _tmpMallLink = null;
          } else {
            _tmpMallLink = _cursor.getString(_cursorIndexOfMallLink);
          }
          final String _tmpProductImageLink;
          if (_cursor.isNull(_cursorIndexOfProductImageLink)) {
            _tmpProductImageLink = null;
          } else {
            _tmpProductImageLink = _cursor.getString(_cursorIndexOfProductImageLink);
          }
          final String _tmpProductManualLink;
          if (_cursor.isNull(_cursorIndexOfProductManualLink)) {
            _tmpProductManualLink = null;
          } else {
            _tmpProductManualLink = _cursor.getString(_cursorIndexOfProductManualLink);
          }
          final String _tmp_15;
          if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getString(_cursorIndexOfFirmwareVersion);
          }
          final ArrayList<FirmwareVersion> _tmpFirmwareVersion;
          _tmpFirmwareVersion = __firmwareVersionListTypeConverter.revert(_tmp_15);
          final String _tmp_16;
          if (_cursor.isNull(_cursorIndexOfTWSImages)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getString(_cursorIndexOfTWSImages);
          }
          final ArrayList<TWSImage> _tmpTWSImages;
          _tmpTWSImages = __tWSImageListTypeConverter.revert(_tmp_16);
          final String _tmp_17;
          if (_cursor.isNull(_cursorIndexOfOtherImages)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getString(_cursorIndexOfOtherImages);
          }
          final ArrayList<OtherImage> _tmpOtherImages;
          _tmpOtherImages = __otherImagesTypeConverter.revert(_tmp_17);
          final String _tmp_18;
          if (_cursor.isNull(_cursorIndexOfSeries)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getString(_cursorIndexOfSeries);
          }
          final ArrayList<Integer> _tmpSeries;
          _tmpSeries = __listIntTypeConverter.revert(_tmp_18);
          final int _tmpIs_show;
          _tmpIs_show = _cursor.getInt(_cursorIndexOfIs_show);
          final int _tmpWeight;
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
          final String _tmpProductId;
          if (_cursor.isNull(_cursorIndexOfProductId)) {
            _tmpProductId = null;
          } else {
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
          }
          final String _tmpVendorId;
          if (_cursor.isNull(_cursorIndexOfVendorId)) {
            _tmpVendorId = null;
          } else {
            _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
          }
          final int _tmpHeadsetType;
          _tmpHeadsetType = _cursor.getInt(_cursorIndexOfHeadsetType);
          final String _tmpNote;
          if (_cursor.isNull(_cursorIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
          }
          final int _tmpIsFind;
          _tmpIsFind = _cursor.getInt(_cursorIndexOfIsFind);
          final int _tmpIsSupportDynamicIyrics;
          _tmpIsSupportDynamicIyrics = _cursor.getInt(_cursorIndexOfIsSupportDynamicIyrics);
          final int _tmpShowArea;
          _tmpShowArea = _cursor.getInt(_cursorIndexOfShowArea);
          final String _tmpLastFirmwareVersion;
          if (_cursor.isNull(_cursorIndexOfLastFirmwareVersion)) {
            _tmpLastFirmwareVersion = null;
          } else {
            _tmpLastFirmwareVersion = _cursor.getString(_cursorIndexOfLastFirmwareVersion);
          }
          final int _tmpIsSupportSport;
          _tmpIsSupportSport = _cursor.getInt(_cursorIndexOfIsSupportSport);
          final int _tmpIsDrainage;
          _tmpIsDrainage = _cursor.getInt(_cursorIndexOfIsDrainage);
          final String _tmp_19;
          if (_cursor.isNull(_cursorIndexOfProductDrainageAudio)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getString(_cursorIndexOfProductDrainageAudio);
          }
          final DrainageAudio _tmpProduct_drainage_audio;
          _tmpProduct_drainage_audio = __drainageAudioConverter.revert(_tmp_19);
          final String _tmp_20;
          if (_cursor.isNull(_cursorIndexOfProductGuideTypes)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _cursor.getString(_cursorIndexOfProductGuideTypes);
          }
          final ArrayList<Integer> _tmpProduct_guide_types;
          _tmpProduct_guide_types = __listIntTypeConverter.revert(_tmp_20);
          final int _tmpIsVoicePacketSwitching;
          _tmpIsVoicePacketSwitching = _cursor.getInt(_cursorIndexOfIsVoicePacketSwitching);
          final int _tmpIsSupportHeartRate;
          _tmpIsSupportHeartRate = _cursor.getInt(_cursorIndexOfIsSupportHeartRate);
          final int _tmpIsSupportBloodOxygen;
          _tmpIsSupportBloodOxygen = _cursor.getInt(_cursorIndexOfIsSupportBloodOxygen);
          final int _tmpIsSupportTranslation;
          _tmpIsSupportTranslation = _cursor.getInt(_cursorIndexOfIsSupportTranslation);
          _item = new ProductTable(_tmpId,_tmp_id,_tmpProductName,_tmpProductScheme,_tmpProductModel,_tmpProductSearchUuid,_tmpProductServiceUuid,_tmpProductReadUuid,_tmpProductWriteUuid,_tmpProductSPPUuid,_tmpProductAppName,_tmpCreateAt,_tmpUpdateAt,_tmp__v,_tmpDescription,_tmpIsFirmwareUpdate,_tmpIsTWS,_tmpIsMFICertification,_tmpIsPublish,_tmpName,_tmpProductDesc,_tmpMallLink,_tmpProductImageLink,_tmpProductManualLink,_tmpFirmwareVersion,_tmpTWSImages,_tmpOtherImages,_tmpSeries,_tmpIs_show,_tmpWeight,_tmpProductId,_tmpVendorId,_tmpHeadsetType,_tmpNote,_tmpIsFind,_tmpIsSupportDynamicIyrics,_tmpShowArea,_tmpLastFirmwareVersion,_tmpIsSupportSport,_tmpIsDrainage,_tmpProduct_drainage_audio,_tmpProduct_guide_types,_tmpIsVoicePacketSwitching,_tmpIsSupportHeartRate,_tmpIsSupportBloodOxygen,_tmpIsSupportTranslation);
          _result.add(_item);
        }
        // Marked successful only after every row has been converted. If any revert throws, this is
        // skipped and endTransaction rolls back, which for a pure read just discards the
        // transaction.
        __db.setTransactionSuccessful();
        // The return value is computed before both finally blocks run. The caller gets the list
        // after the cursor is closed and the transaction has ended.
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction on every path, after the inner cleanup has run.
      __db.endTransaction();
    }
  }

  // Returns one product whose ProductSearchUuid equals searchId ignoring letter case, or null when
  // none match.
  @Override
  public ProductTable getProductBySearchId(final String searchId) {
    // Applying LOWER to both sides makes the comparison case-insensitive for ASCII letters;
    // SQLite's built-in LOWER leaves other characters unchanged. Example: a searchId of "AbC1"
    // matches a stored "abc1" and also "ABC1".
    final String _sql = "SELECT * FROM ProductTable WHERE LOWER(ProductSearchUuid) = LOWER(?)";
    // One argument slot, filled at index 1 below; the count passed here must equal the number of
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null searchId is bound as NULL. LOWER(NULL) is NULL and an equality with NULL is never
    // true, so a null argument matches no row and the method returns null.
    if (searchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchId);
    }
    // The guard runs after binding but before the cursor opens, so a call made from a suspending
    // transaction throws without querying anything.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfProductScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductScheme");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductModel");
      final int _cursorIndexOfProductSearchUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSearchUuid");
      final int _cursorIndexOfProductServiceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductServiceUuid");
      final int _cursorIndexOfProductReadUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductReadUuid");
      final int _cursorIndexOfProductWriteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductWriteUuid");
      final int _cursorIndexOfProductSPPUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSPPUuid");
      final int _cursorIndexOfProductAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductAppName");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateAt");
      final int _cursorIndexOf__v = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfIsFirmwareUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFirmwareUpdate");
      final int _cursorIndexOfIsTWS = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTWS");
      final int _cursorIndexOfIsMFICertification = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMFICertification");
      final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublish");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductDesc");
      final int _cursorIndexOfMallLink = CursorUtil.getColumnIndexOrThrow(_cursor, "MallLink");
      final int _cursorIndexOfProductImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductImageLink");
      final int _cursorIndexOfProductManualLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductManualLink");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmwareVersion");
      final int _cursorIndexOfTWSImages = CursorUtil.getColumnIndexOrThrow(_cursor, "TWSImages");
      final int _cursorIndexOfOtherImages = CursorUtil.getColumnIndexOrThrow(_cursor, "otherImages");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "Series");
      final int _cursorIndexOfIs_show = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Weight");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
      final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorId");
      final int _cursorIndexOfHeadsetType = CursorUtil.getColumnIndexOrThrow(_cursor, "HeadsetType");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFind");
      final int _cursorIndexOfIsSupportDynamicIyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportDynamicIyrics");
      final int _cursorIndexOfShowArea = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowArea");
      final int _cursorIndexOfLastFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "LastFirmwareVersion");
      final int _cursorIndexOfIsSupportSport = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportSport");
      final int _cursorIndexOfIsDrainage = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrainage");
      final int _cursorIndexOfProductDrainageAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "product_drainage_audio");
      final int _cursorIndexOfProductGuideTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "product_guide_types");
      final int _cursorIndexOfIsVoicePacketSwitching = CursorUtil.getColumnIndexOrThrow(_cursor, "IsVoicePacketSwitching");
      final int _cursorIndexOfIsSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportHeartRate");
      final int _cursorIndexOfIsSupportBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportBloodOxygen");
      final int _cursorIndexOfIsSupportTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportTranslation");
      // Single-row reads declare the result first and assign it in exactly one of the two branches
      // below.
      final ProductTable _result;
      // moveToFirst takes the first row the query returns. With no ORDER BY, which row that is
      // among several matches is up to SQLite, and any further matches are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId_1);
        }
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final String _tmpProductScheme;
        if (_cursor.isNull(_cursorIndexOfProductScheme)) {
          _tmpProductScheme = null;
        } else {
          _tmpProductScheme = _cursor.getString(_cursorIndexOfProductScheme);
        }
        final String _tmpProductModel;
        if (_cursor.isNull(_cursorIndexOfProductModel)) {
          _tmpProductModel = null;
        } else {
          _tmpProductModel = _cursor.getString(_cursorIndexOfProductModel);
        }
        // ProductSearchUuid is returned as stored, not lowercased. The object may therefore differ
        // in case from the searchId that matched it.
        final String _tmpProductSearchUuid;
        if (_cursor.isNull(_cursorIndexOfProductSearchUuid)) {
          _tmpProductSearchUuid = null;
        } else {
          _tmpProductSearchUuid = _cursor.getString(_cursorIndexOfProductSearchUuid);
        }
        final String _tmpProductServiceUuid;
        if (_cursor.isNull(_cursorIndexOfProductServiceUuid)) {
          _tmpProductServiceUuid = null;
        } else {
          _tmpProductServiceUuid = _cursor.getString(_cursorIndexOfProductServiceUuid);
        }
        final String _tmpProductReadUuid;
        if (_cursor.isNull(_cursorIndexOfProductReadUuid)) {
          _tmpProductReadUuid = null;
        } else {
          _tmpProductReadUuid = _cursor.getString(_cursorIndexOfProductReadUuid);
        }
        final String _tmpProductWriteUuid;
        if (_cursor.isNull(_cursorIndexOfProductWriteUuid)) {
          _tmpProductWriteUuid = null;
        } else {
          _tmpProductWriteUuid = _cursor.getString(_cursorIndexOfProductWriteUuid);
        }
        final String _tmpProductSPPUuid;
        if (_cursor.isNull(_cursorIndexOfProductSPPUuid)) {
          _tmpProductSPPUuid = null;
        } else {
          _tmpProductSPPUuid = _cursor.getString(_cursorIndexOfProductSPPUuid);
        }
        final String _tmpProductAppName;
        if (_cursor.isNull(_cursorIndexOfProductAppName)) {
          _tmpProductAppName = null;
        } else {
          _tmpProductAppName = _cursor.getString(_cursorIndexOfProductAppName);
        }
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        final int _tmp__v;
        _tmp__v = _cursor.getInt(_cursorIndexOf__v);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsFirmwareUpdate;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsFirmwareUpdate);
        _tmpIsFirmwareUpdate = _tmp_11 != 0;
        final boolean _tmpIsTWS;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsTWS);
        _tmpIsTWS = _tmp_12 != 0;
        final boolean _tmpIsMFICertification;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsMFICertification);
        _tmpIsMFICertification = _tmp_13 != 0;
        final boolean _tmpIsPublish;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsPublish);
        _tmpIsPublish = _tmp_14 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductDesc;
        if (_cursor.isNull(_cursorIndexOfProductDesc)) {
          _tmpProductDesc = null;
        } else {
          _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
        }
        final String _tmpMallLink;
        if (_cursor.isNull(_cursorIndexOfMallLink)) {
          _tmpMallLink = null;
        } else {
          _tmpMallLink = _cursor.getString(_cursorIndexOfMallLink);
        }
        final String _tmpProductImageLink;
        if (_cursor.isNull(_cursorIndexOfProductImageLink)) {
          _tmpProductImageLink = null;
        } else {
          _tmpProductImageLink = _cursor.getString(_cursorIndexOfProductImageLink);
        }
        final String _tmpProductManualLink;
        if (_cursor.isNull(_cursorIndexOfProductManualLink)) {
          _tmpProductManualLink = null;
        } else {
          _tmpProductManualLink = _cursor.getString(_cursorIndexOfProductManualLink);
        }
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final ArrayList<FirmwareVersion> _tmpFirmwareVersion;
        _tmpFirmwareVersion = __firmwareVersionListTypeConverter.revert(_tmp_15);
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfTWSImages)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfTWSImages);
        }
        final ArrayList<TWSImage> _tmpTWSImages;
        _tmpTWSImages = __tWSImageListTypeConverter.revert(_tmp_16);
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfOtherImages)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfOtherImages);
        }
        final ArrayList<OtherImage> _tmpOtherImages;
        _tmpOtherImages = __otherImagesTypeConverter.revert(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfSeries)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfSeries);
        }
        final ArrayList<Integer> _tmpSeries;
        _tmpSeries = __listIntTypeConverter.revert(_tmp_18);
        final int _tmpIs_show;
        _tmpIs_show = _cursor.getInt(_cursorIndexOfIs_show);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpVendorId;
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null;
        } else {
          _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
        }
        final int _tmpHeadsetType;
        _tmpHeadsetType = _cursor.getInt(_cursorIndexOfHeadsetType);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpIsFind;
        _tmpIsFind = _cursor.getInt(_cursorIndexOfIsFind);
        final int _tmpIsSupportDynamicIyrics;
        _tmpIsSupportDynamicIyrics = _cursor.getInt(_cursorIndexOfIsSupportDynamicIyrics);
        final int _tmpShowArea;
        _tmpShowArea = _cursor.getInt(_cursorIndexOfShowArea);
        final String _tmpLastFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfLastFirmwareVersion)) {
          _tmpLastFirmwareVersion = null;
        } else {
          _tmpLastFirmwareVersion = _cursor.getString(_cursorIndexOfLastFirmwareVersion);
        }
        final int _tmpIsSupportSport;
        _tmpIsSupportSport = _cursor.getInt(_cursorIndexOfIsSupportSport);
        final int _tmpIsDrainage;
        _tmpIsDrainage = _cursor.getInt(_cursorIndexOfIsDrainage);
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfProductDrainageAudio)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfProductDrainageAudio);
        }
        final DrainageAudio _tmpProduct_drainage_audio;
        _tmpProduct_drainage_audio = __drainageAudioConverter.revert(_tmp_19);
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfProductGuideTypes)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfProductGuideTypes);
        }
        final ArrayList<Integer> _tmpProduct_guide_types;
        _tmpProduct_guide_types = __listIntTypeConverter.revert(_tmp_20);
        final int _tmpIsVoicePacketSwitching;
        _tmpIsVoicePacketSwitching = _cursor.getInt(_cursorIndexOfIsVoicePacketSwitching);
        final int _tmpIsSupportHeartRate;
        _tmpIsSupportHeartRate = _cursor.getInt(_cursorIndexOfIsSupportHeartRate);
        final int _tmpIsSupportBloodOxygen;
        _tmpIsSupportBloodOxygen = _cursor.getInt(_cursorIndexOfIsSupportBloodOxygen);
        final int _tmpIsSupportTranslation;
        _tmpIsSupportTranslation = _cursor.getInt(_cursorIndexOfIsSupportTranslation);
        // Same positional constructor call as in the list reads, built once for the single row.
        _result = new ProductTable(_tmpId,_tmp_id,_tmpProductName,_tmpProductScheme,_tmpProductModel,_tmpProductSearchUuid,_tmpProductServiceUuid,_tmpProductReadUuid,_tmpProductWriteUuid,_tmpProductSPPUuid,_tmpProductAppName,_tmpCreateAt,_tmpUpdateAt,_tmp__v,_tmpDescription,_tmpIsFirmwareUpdate,_tmpIsTWS,_tmpIsMFICertification,_tmpIsPublish,_tmpName,_tmpProductDesc,_tmpMallLink,_tmpProductImageLink,_tmpProductManualLink,_tmpFirmwareVersion,_tmpTWSImages,_tmpOtherImages,_tmpSeries,_tmpIs_show,_tmpWeight,_tmpProductId,_tmpVendorId,_tmpHeadsetType,_tmpNote,_tmpIsFind,_tmpIsSupportDynamicIyrics,_tmpShowArea,_tmpLastFirmwareVersion,_tmpIsSupportSport,_tmpIsDrainage,_tmpProduct_drainage_audio,_tmpProduct_guide_types,_tmpIsVoicePacketSwitching,_tmpIsSupportHeartRate,_tmpIsSupportBloodOxygen,_tmpIsSupportTranslation);
      } else {
        // No matching row is reported as null rather than as an exception, so callers have to
        // check the result.
        _result = null;
      }
      // The value to return is fixed here; cleanup in the finally runs before it reaches the
      // caller.
      return _result;
    } finally {
      // Cursor and pooled query are released on every path, including when a converter throws
      // during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one product by ProductId and VendorId together. Both must match, and null is returned
  // when no row matches the pair.
  @Override
  public ProductTable getProductByPidAndVid(final String pid, final String vid) {
    // Unlike the search-id lookup, no LOWER is applied, so both values are compared as stored
    // without folding case.
    final String _sql = "SELECT * FROM ProductTable WHERE ProductId =? and VendorId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Parameters are bound in query order, pid at index 1 and vid at index 2. Passing them the
    // other way round searches for the reversed pair.
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    // Moves to the second placeholder, the one for VendorId.
    _argIndex = 2;
    // As with pid, a null vid binds NULL, which equals nothing. If either argument is null the
    // method returns null, even for rows whose column is NULL.
    if (vid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vid);
    }
    // Same guard as in the other blocking reads; it runs once both arguments are bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfProductScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductScheme");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductModel");
      final int _cursorIndexOfProductSearchUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSearchUuid");
      final int _cursorIndexOfProductServiceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductServiceUuid");
      final int _cursorIndexOfProductReadUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductReadUuid");
      final int _cursorIndexOfProductWriteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductWriteUuid");
      final int _cursorIndexOfProductSPPUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSPPUuid");
      final int _cursorIndexOfProductAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductAppName");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateAt");
      final int _cursorIndexOf__v = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfIsFirmwareUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFirmwareUpdate");
      final int _cursorIndexOfIsTWS = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTWS");
      final int _cursorIndexOfIsMFICertification = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMFICertification");
      final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublish");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductDesc");
      final int _cursorIndexOfMallLink = CursorUtil.getColumnIndexOrThrow(_cursor, "MallLink");
      final int _cursorIndexOfProductImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductImageLink");
      final int _cursorIndexOfProductManualLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductManualLink");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmwareVersion");
      final int _cursorIndexOfTWSImages = CursorUtil.getColumnIndexOrThrow(_cursor, "TWSImages");
      final int _cursorIndexOfOtherImages = CursorUtil.getColumnIndexOrThrow(_cursor, "otherImages");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "Series");
      final int _cursorIndexOfIs_show = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Weight");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
      final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorId");
      final int _cursorIndexOfHeadsetType = CursorUtil.getColumnIndexOrThrow(_cursor, "HeadsetType");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFind");
      final int _cursorIndexOfIsSupportDynamicIyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportDynamicIyrics");
      final int _cursorIndexOfShowArea = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowArea");
      final int _cursorIndexOfLastFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "LastFirmwareVersion");
      final int _cursorIndexOfIsSupportSport = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportSport");
      final int _cursorIndexOfIsDrainage = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrainage");
      final int _cursorIndexOfProductDrainageAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "product_drainage_audio");
      final int _cursorIndexOfProductGuideTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "product_guide_types");
      final int _cursorIndexOfIsVoicePacketSwitching = CursorUtil.getColumnIndexOrThrow(_cursor, "IsVoicePacketSwitching");
      final int _cursorIndexOfIsSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportHeartRate");
      final int _cursorIndexOfIsSupportBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportBloodOxygen");
      final int _cursorIndexOfIsSupportTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportTranslation");
      final ProductTable _result;
      // If several rows share the same pair, only the first one returned is mapped. Without ORDER
      // BY, that choice is not fixed.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId_1);
        }
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final String _tmpProductScheme;
        if (_cursor.isNull(_cursorIndexOfProductScheme)) {
          _tmpProductScheme = null;
        } else {
          _tmpProductScheme = _cursor.getString(_cursorIndexOfProductScheme);
        }
        final String _tmpProductModel;
        if (_cursor.isNull(_cursorIndexOfProductModel)) {
          _tmpProductModel = null;
        } else {
          _tmpProductModel = _cursor.getString(_cursorIndexOfProductModel);
        }
        final String _tmpProductSearchUuid;
        if (_cursor.isNull(_cursorIndexOfProductSearchUuid)) {
          _tmpProductSearchUuid = null;
        } else {
          _tmpProductSearchUuid = _cursor.getString(_cursorIndexOfProductSearchUuid);
        }
        final String _tmpProductServiceUuid;
        if (_cursor.isNull(_cursorIndexOfProductServiceUuid)) {
          _tmpProductServiceUuid = null;
        } else {
          _tmpProductServiceUuid = _cursor.getString(_cursorIndexOfProductServiceUuid);
        }
        final String _tmpProductReadUuid;
        if (_cursor.isNull(_cursorIndexOfProductReadUuid)) {
          _tmpProductReadUuid = null;
        } else {
          _tmpProductReadUuid = _cursor.getString(_cursorIndexOfProductReadUuid);
        }
        final String _tmpProductWriteUuid;
        if (_cursor.isNull(_cursorIndexOfProductWriteUuid)) {
          _tmpProductWriteUuid = null;
        } else {
          _tmpProductWriteUuid = _cursor.getString(_cursorIndexOfProductWriteUuid);
        }
        final String _tmpProductSPPUuid;
        if (_cursor.isNull(_cursorIndexOfProductSPPUuid)) {
          _tmpProductSPPUuid = null;
        } else {
          _tmpProductSPPUuid = _cursor.getString(_cursorIndexOfProductSPPUuid);
        }
        final String _tmpProductAppName;
        if (_cursor.isNull(_cursorIndexOfProductAppName)) {
          _tmpProductAppName = null;
        } else {
          _tmpProductAppName = _cursor.getString(_cursorIndexOfProductAppName);
        }
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        final int _tmp__v;
        _tmp__v = _cursor.getInt(_cursorIndexOf__v);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsFirmwareUpdate;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsFirmwareUpdate);
        _tmpIsFirmwareUpdate = _tmp_11 != 0;
        final boolean _tmpIsTWS;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsTWS);
        _tmpIsTWS = _tmp_12 != 0;
        final boolean _tmpIsMFICertification;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsMFICertification);
        _tmpIsMFICertification = _tmp_13 != 0;
        final boolean _tmpIsPublish;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsPublish);
        _tmpIsPublish = _tmp_14 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductDesc;
        if (_cursor.isNull(_cursorIndexOfProductDesc)) {
          _tmpProductDesc = null;
        } else {
          _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
        }
        final String _tmpMallLink;
        if (_cursor.isNull(_cursorIndexOfMallLink)) {
          _tmpMallLink = null;
        } else {
          _tmpMallLink = _cursor.getString(_cursorIndexOfMallLink);
        }
        final String _tmpProductImageLink;
        if (_cursor.isNull(_cursorIndexOfProductImageLink)) {
          _tmpProductImageLink = null;
        } else {
          _tmpProductImageLink = _cursor.getString(_cursorIndexOfProductImageLink);
        }
        final String _tmpProductManualLink;
        if (_cursor.isNull(_cursorIndexOfProductManualLink)) {
          _tmpProductManualLink = null;
        } else {
          _tmpProductManualLink = _cursor.getString(_cursorIndexOfProductManualLink);
        }
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final ArrayList<FirmwareVersion> _tmpFirmwareVersion;
        _tmpFirmwareVersion = __firmwareVersionListTypeConverter.revert(_tmp_15);
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfTWSImages)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfTWSImages);
        }
        final ArrayList<TWSImage> _tmpTWSImages;
        _tmpTWSImages = __tWSImageListTypeConverter.revert(_tmp_16);
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfOtherImages)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfOtherImages);
        }
        final ArrayList<OtherImage> _tmpOtherImages;
        _tmpOtherImages = __otherImagesTypeConverter.revert(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfSeries)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfSeries);
        }
        final ArrayList<Integer> _tmpSeries;
        _tmpSeries = __listIntTypeConverter.revert(_tmp_18);
        final int _tmpIs_show;
        _tmpIs_show = _cursor.getInt(_cursorIndexOfIs_show);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        // ProductId in the returned object equals pid, since the WHERE clause matched it exactly.
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpVendorId;
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null;
        } else {
          _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
        }
        final int _tmpHeadsetType;
        _tmpHeadsetType = _cursor.getInt(_cursorIndexOfHeadsetType);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpIsFind;
        _tmpIsFind = _cursor.getInt(_cursorIndexOfIsFind);
        final int _tmpIsSupportDynamicIyrics;
        _tmpIsSupportDynamicIyrics = _cursor.getInt(_cursorIndexOfIsSupportDynamicIyrics);
        final int _tmpShowArea;
        _tmpShowArea = _cursor.getInt(_cursorIndexOfShowArea);
        final String _tmpLastFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfLastFirmwareVersion)) {
          _tmpLastFirmwareVersion = null;
        } else {
          _tmpLastFirmwareVersion = _cursor.getString(_cursorIndexOfLastFirmwareVersion);
        }
        final int _tmpIsSupportSport;
        _tmpIsSupportSport = _cursor.getInt(_cursorIndexOfIsSupportSport);
        final int _tmpIsDrainage;
        _tmpIsDrainage = _cursor.getInt(_cursorIndexOfIsDrainage);
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfProductDrainageAudio)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfProductDrainageAudio);
        }
        final DrainageAudio _tmpProduct_drainage_audio;
        _tmpProduct_drainage_audio = __drainageAudioConverter.revert(_tmp_19);
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfProductGuideTypes)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfProductGuideTypes);
        }
        final ArrayList<Integer> _tmpProduct_guide_types;
        _tmpProduct_guide_types = __listIntTypeConverter.revert(_tmp_20);
        final int _tmpIsVoicePacketSwitching;
        _tmpIsVoicePacketSwitching = _cursor.getInt(_cursorIndexOfIsVoicePacketSwitching);
        final int _tmpIsSupportHeartRate;
        _tmpIsSupportHeartRate = _cursor.getInt(_cursorIndexOfIsSupportHeartRate);
        final int _tmpIsSupportBloodOxygen;
        _tmpIsSupportBloodOxygen = _cursor.getInt(_cursorIndexOfIsSupportBloodOxygen);
        final int _tmpIsSupportTranslation;
        _tmpIsSupportTranslation = _cursor.getInt(_cursorIndexOfIsSupportTranslation);
        _result = new ProductTable(_tmpId,_tmp_id,_tmpProductName,_tmpProductScheme,_tmpProductModel,_tmpProductSearchUuid,_tmpProductServiceUuid,_tmpProductReadUuid,_tmpProductWriteUuid,_tmpProductSPPUuid,_tmpProductAppName,_tmpCreateAt,_tmpUpdateAt,_tmp__v,_tmpDescription,_tmpIsFirmwareUpdate,_tmpIsTWS,_tmpIsMFICertification,_tmpIsPublish,_tmpName,_tmpProductDesc,_tmpMallLink,_tmpProductImageLink,_tmpProductManualLink,_tmpFirmwareVersion,_tmpTWSImages,_tmpOtherImages,_tmpSeries,_tmpIs_show,_tmpWeight,_tmpProductId,_tmpVendorId,_tmpHeadsetType,_tmpNote,_tmpIsFind,_tmpIsSupportDynamicIyrics,_tmpShowArea,_tmpLastFirmwareVersion,_tmpIsSupportSport,_tmpIsDrainage,_tmpProduct_drainage_audio,_tmpProduct_guide_types,_tmpIsVoicePacketSwitching,_tmpIsSupportHeartRate,_tmpIsSupportBloodOxygen,_tmpIsSupportTranslation);
      } else {
        // Null when no row matches both ids.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the two-argument query to the pool, whichever branch was
      // taken.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an observable list of the distinct HeadsetType values among published products,
  // largest first. It is recomputed whenever ProductTable changes while the LiveData is observed.
  @Override
  public LiveData<List<Integer>> getProductHeadsetTypes() {
    // DISTINCT removes repeats and the order is descending. Example: published rows with
    // HeadsetType 1, 3, 1 and 2 give [3, 2, 1]. An unpublished row with type 4 is left out because
    // IsPublish==1 fails for it.
    final String _sql = "SELECT distinct HeadsetType FROM ProductTable WHERE  IsPublish==1  order by HeadsetType desc";
    // The query object is created once here and reused by every run of the callable below, rather
    // than being released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData ties the callable to the ProductTable name through the invalidation tracker,
    // and false means the query runs without a surrounding transaction. While the LiveData has
    // active observers, each change to the table triggers a fresh run on Room's background
    // executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProductTable"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        // Each run opens a new cursor over the same query object, so results always reflect the
        // table at the time of that run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized list; it is empty when no published rows exist.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // The single selected column is read by position 0 rather than by name, because the
            // SELECT lists only HeadsetType.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              // A NULL HeadsetType is kept as a null element rather than dropped, so the list can
              // contain null alongside numbers.
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The query stays alive for the next invalidation.
          _cursor.close();
        }
      }

      // The shared query is released when the callable is finalized, that is, once it is no longer
      // reachable and the garbage collector processes it. No explicit release happens before that
      // point.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Lists the published products of one HeadsetType with the highest id first. Returns an empty
  // list when none match.
  @Override
  public List<ProductTable> getProductsByHeadsetType(final int headsetType) {
    // IsPublish==1 matches only the exact value 1, although the boolean read treats any nonzero
    // value as true. Rows written through bind only ever hold 0 or 1 there.
    final String _sql = "SELECT * FROM ProductTable WHERE HeadsetType =? and IsPublish==1  order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // headsetType is a primitive, so it is always bound as a number and there is no null branch.
    _statement.bindLong(_argIndex, headsetType);
    __db.assertNotSuspendingTransaction();
    // Blocking read on the caller's thread, without a transaction, like getAllProducts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfProductScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductScheme");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductModel");
      final int _cursorIndexOfProductSearchUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSearchUuid");
      final int _cursorIndexOfProductServiceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductServiceUuid");
      final int _cursorIndexOfProductReadUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductReadUuid");
      final int _cursorIndexOfProductWriteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductWriteUuid");
      final int _cursorIndexOfProductSPPUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSPPUuid");
      final int _cursorIndexOfProductAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductAppName");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateAt");
      final int _cursorIndexOf__v = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfIsFirmwareUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFirmwareUpdate");
      final int _cursorIndexOfIsTWS = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTWS");
      final int _cursorIndexOfIsMFICertification = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMFICertification");
      final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublish");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductDesc");
      final int _cursorIndexOfMallLink = CursorUtil.getColumnIndexOrThrow(_cursor, "MallLink");
      final int _cursorIndexOfProductImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductImageLink");
      final int _cursorIndexOfProductManualLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductManualLink");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmwareVersion");
      final int _cursorIndexOfTWSImages = CursorUtil.getColumnIndexOrThrow(_cursor, "TWSImages");
      final int _cursorIndexOfOtherImages = CursorUtil.getColumnIndexOrThrow(_cursor, "otherImages");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "Series");
      final int _cursorIndexOfIs_show = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Weight");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
      final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorId");
      final int _cursorIndexOfHeadsetType = CursorUtil.getColumnIndexOrThrow(_cursor, "HeadsetType");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFind");
      final int _cursorIndexOfIsSupportDynamicIyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportDynamicIyrics");
      final int _cursorIndexOfShowArea = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowArea");
      final int _cursorIndexOfLastFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "LastFirmwareVersion");
      final int _cursorIndexOfIsSupportSport = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportSport");
      final int _cursorIndexOfIsDrainage = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrainage");
      final int _cursorIndexOfProductDrainageAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "product_drainage_audio");
      final int _cursorIndexOfProductGuideTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "product_guide_types");
      final int _cursorIndexOfIsVoicePacketSwitching = CursorUtil.getColumnIndexOrThrow(_cursor, "IsVoicePacketSwitching");
      final int _cursorIndexOfIsSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportHeartRate");
      final int _cursorIndexOfIsSupportBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportBloodOxygen");
      final int _cursorIndexOfIsSupportTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportTranslation");
      // Presized from the row count, which for this filter can be zero.
      final List<ProductTable> _result = new ArrayList<ProductTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProductTable _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId_1);
        }
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final String _tmpProductScheme;
        if (_cursor.isNull(_cursorIndexOfProductScheme)) {
          _tmpProductScheme = null;
        } else {
          _tmpProductScheme = _cursor.getString(_cursorIndexOfProductScheme);
        }
        final String _tmpProductModel;
        if (_cursor.isNull(_cursorIndexOfProductModel)) {
          _tmpProductModel = null;
        } else {
          _tmpProductModel = _cursor.getString(_cursorIndexOfProductModel);
        }
        final String _tmpProductSearchUuid;
        if (_cursor.isNull(_cursorIndexOfProductSearchUuid)) {
          _tmpProductSearchUuid = null;
        } else {
          _tmpProductSearchUuid = _cursor.getString(_cursorIndexOfProductSearchUuid);
        }
        final String _tmpProductServiceUuid;
        if (_cursor.isNull(_cursorIndexOfProductServiceUuid)) {
          _tmpProductServiceUuid = null;
        } else {
          _tmpProductServiceUuid = _cursor.getString(_cursorIndexOfProductServiceUuid);
        }
        final String _tmpProductReadUuid;
        if (_cursor.isNull(_cursorIndexOfProductReadUuid)) {
          _tmpProductReadUuid = null;
        } else {
          _tmpProductReadUuid = _cursor.getString(_cursorIndexOfProductReadUuid);
        }
        final String _tmpProductWriteUuid;
        if (_cursor.isNull(_cursorIndexOfProductWriteUuid)) {
          _tmpProductWriteUuid = null;
        } else {
          _tmpProductWriteUuid = _cursor.getString(_cursorIndexOfProductWriteUuid);
        }
        final String _tmpProductSPPUuid;
        if (_cursor.isNull(_cursorIndexOfProductSPPUuid)) {
          _tmpProductSPPUuid = null;
        } else {
          _tmpProductSPPUuid = _cursor.getString(_cursorIndexOfProductSPPUuid);
        }
        final String _tmpProductAppName;
        if (_cursor.isNull(_cursorIndexOfProductAppName)) {
          _tmpProductAppName = null;
        } else {
          _tmpProductAppName = _cursor.getString(_cursorIndexOfProductAppName);
        }
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        final int _tmp__v;
        _tmp__v = _cursor.getInt(_cursorIndexOf__v);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsFirmwareUpdate;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsFirmwareUpdate);
        _tmpIsFirmwareUpdate = _tmp_11 != 0;
        final boolean _tmpIsTWS;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsTWS);
        _tmpIsTWS = _tmp_12 != 0;
        final boolean _tmpIsMFICertification;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsMFICertification);
        _tmpIsMFICertification = _tmp_13 != 0;
        // IsPublish always reads as true for these rows, because the WHERE clause admits only rows
        // where it equals 1.
        final boolean _tmpIsPublish;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsPublish);
        _tmpIsPublish = _tmp_14 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductDesc;
        if (_cursor.isNull(_cursorIndexOfProductDesc)) {
          _tmpProductDesc = null;
        } else {
          _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
        }
        final String _tmpMallLink;
        if (_cursor.isNull(_cursorIndexOfMallLink)) {
          _tmpMallLink = null;
        } else {
          _tmpMallLink = _cursor.getString(_cursorIndexOfMallLink);
        }
        final String _tmpProductImageLink;
        if (_cursor.isNull(_cursorIndexOfProductImageLink)) {
          _tmpProductImageLink = null;
        } else {
          _tmpProductImageLink = _cursor.getString(_cursorIndexOfProductImageLink);
        }
        final String _tmpProductManualLink;
        if (_cursor.isNull(_cursorIndexOfProductManualLink)) {
          _tmpProductManualLink = null;
        } else {
          _tmpProductManualLink = _cursor.getString(_cursorIndexOfProductManualLink);
        }
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final ArrayList<FirmwareVersion> _tmpFirmwareVersion;
        _tmpFirmwareVersion = __firmwareVersionListTypeConverter.revert(_tmp_15);
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfTWSImages)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfTWSImages);
        }
        final ArrayList<TWSImage> _tmpTWSImages;
        _tmpTWSImages = __tWSImageListTypeConverter.revert(_tmp_16);
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfOtherImages)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfOtherImages);
        }
        final ArrayList<OtherImage> _tmpOtherImages;
        _tmpOtherImages = __otherImagesTypeConverter.revert(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfSeries)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfSeries);
        }
        final ArrayList<Integer> _tmpSeries;
        _tmpSeries = __listIntTypeConverter.revert(_tmp_18);
        final int _tmpIs_show;
        _tmpIs_show = _cursor.getInt(_cursorIndexOfIs_show);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpVendorId;
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null;
        } else {
          _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
        }
        // HeadsetType in every returned object equals the headsetType argument, since the WHERE
        // clause filtered on it.
        final int _tmpHeadsetType;
        _tmpHeadsetType = _cursor.getInt(_cursorIndexOfHeadsetType);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpIsFind;
        _tmpIsFind = _cursor.getInt(_cursorIndexOfIsFind);
        final int _tmpIsSupportDynamicIyrics;
        _tmpIsSupportDynamicIyrics = _cursor.getInt(_cursorIndexOfIsSupportDynamicIyrics);
        final int _tmpShowArea;
        _tmpShowArea = _cursor.getInt(_cursorIndexOfShowArea);
        final String _tmpLastFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfLastFirmwareVersion)) {
          _tmpLastFirmwareVersion = null;
        } else {
          _tmpLastFirmwareVersion = _cursor.getString(_cursorIndexOfLastFirmwareVersion);
        }
        final int _tmpIsSupportSport;
        _tmpIsSupportSport = _cursor.getInt(_cursorIndexOfIsSupportSport);
        final int _tmpIsDrainage;
        _tmpIsDrainage = _cursor.getInt(_cursorIndexOfIsDrainage);
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfProductDrainageAudio)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfProductDrainageAudio);
        }
        final DrainageAudio _tmpProduct_drainage_audio;
        _tmpProduct_drainage_audio = __drainageAudioConverter.revert(_tmp_19);
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfProductGuideTypes)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfProductGuideTypes);
        }
        final ArrayList<Integer> _tmpProduct_guide_types;
        _tmpProduct_guide_types = __listIntTypeConverter.revert(_tmp_20);
        final int _tmpIsVoicePacketSwitching;
        _tmpIsVoicePacketSwitching = _cursor.getInt(_cursorIndexOfIsVoicePacketSwitching);
        final int _tmpIsSupportHeartRate;
        _tmpIsSupportHeartRate = _cursor.getInt(_cursorIndexOfIsSupportHeartRate);
        final int _tmpIsSupportBloodOxygen;
        _tmpIsSupportBloodOxygen = _cursor.getInt(_cursorIndexOfIsSupportBloodOxygen);
        final int _tmpIsSupportTranslation;
        _tmpIsSupportTranslation = _cursor.getInt(_cursorIndexOfIsSupportTranslation);
        // Rows are added in cursor order, so the id DESC ordering from the SQL carries straight
        // into the list.
        _item = new ProductTable(_tmpId,_tmp_id,_tmpProductName,_tmpProductScheme,_tmpProductModel,_tmpProductSearchUuid,_tmpProductServiceUuid,_tmpProductReadUuid,_tmpProductWriteUuid,_tmpProductSPPUuid,_tmpProductAppName,_tmpCreateAt,_tmpUpdateAt,_tmp__v,_tmpDescription,_tmpIsFirmwareUpdate,_tmpIsTWS,_tmpIsMFICertification,_tmpIsPublish,_tmpName,_tmpProductDesc,_tmpMallLink,_tmpProductImageLink,_tmpProductManualLink,_tmpFirmwareVersion,_tmpTWSImages,_tmpOtherImages,_tmpSeries,_tmpIs_show,_tmpWeight,_tmpProductId,_tmpVendorId,_tmpHeadsetType,_tmpNote,_tmpIsFind,_tmpIsSupportDynamicIyrics,_tmpShowArea,_tmpLastFirmwareVersion,_tmpIsSupportSport,_tmpIsDrainage,_tmpProduct_drainage_audio,_tmpProduct_guide_types,_tmpIsVoicePacketSwitching,_tmpIsSupportHeartRate,_tmpIsSupportBloodOxygen,_tmpIsSupportTranslation);
        _result.add(_item);
      }
      // Returned after all matching rows are mapped; the finally below still runs first.
      return _result;
    } finally {
      _cursor.close();
      // The one-argument query goes back to the pool after the cursor is closed.
      _statement.release();
    }
  }

  // Observable list of published products with at least one of the two health flags equal to 1,
  // highest id first.
  @Override
  public LiveData<List<ProductTable>> getProductsByHealth() {
    // The parentheses matter: without them AND would bind tighter than OR, and unpublished rows
    // with IsSupportBloodOxygen 1 would slip in. Example: a row with blood oxygen 1, heart rate 0
    // and IsPublish 1 is included. The same row with IsPublish 0 is not.
    final String _sql = "SELECT * FROM ProductTable WHERE (IsSupportBloodOxygen==1 or IsSupportHeartRate==1)  and IsPublish==1  order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // As in getProductHeadsetTypes, the statement lives as long as the LiveData, and the callable
    // runs again after each change to ProductTable.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProductTable"}, false, new Callable<List<ProductTable>>() {
      @Override
      public List<ProductTable> call() throws Exception {
        // Every run opens its own cursor, so the column lookups below are repeated per run instead
        // of being cached across runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A missing column makes this run throw inside the LiveData's background computation
          // rather than on the caller's thread.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
          final int _cursorIndexOfProductScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductScheme");
          final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductModel");
          final int _cursorIndexOfProductSearchUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSearchUuid");
          final int _cursorIndexOfProductServiceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductServiceUuid");
          final int _cursorIndexOfProductReadUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductReadUuid");
          final int _cursorIndexOfProductWriteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductWriteUuid");
          final int _cursorIndexOfProductSPPUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSPPUuid");
          final int _cursorIndexOfProductAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductAppName");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateAt");
          final int _cursorIndexOf__v = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfIsFirmwareUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFirmwareUpdate");
          final int _cursorIndexOfIsTWS = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTWS");
          final int _cursorIndexOfIsMFICertification = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMFICertification");
          final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublish");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductDesc");
          final int _cursorIndexOfMallLink = CursorUtil.getColumnIndexOrThrow(_cursor, "MallLink");
          final int _cursorIndexOfProductImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductImageLink");
          final int _cursorIndexOfProductManualLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductManualLink");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmwareVersion");
          final int _cursorIndexOfTWSImages = CursorUtil.getColumnIndexOrThrow(_cursor, "TWSImages");
          final int _cursorIndexOfOtherImages = CursorUtil.getColumnIndexOrThrow(_cursor, "otherImages");
          final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "Series");
          final int _cursorIndexOfIs_show = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Weight");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorId");
          final int _cursorIndexOfHeadsetType = CursorUtil.getColumnIndexOrThrow(_cursor, "HeadsetType");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
          final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFind");
          final int _cursorIndexOfIsSupportDynamicIyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportDynamicIyrics");
          final int _cursorIndexOfShowArea = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowArea");
          final int _cursorIndexOfLastFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "LastFirmwareVersion");
          final int _cursorIndexOfIsSupportSport = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportSport");
          final int _cursorIndexOfIsDrainage = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrainage");
          final int _cursorIndexOfProductDrainageAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "product_drainage_audio");
          final int _cursorIndexOfProductGuideTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "product_guide_types");
          final int _cursorIndexOfIsVoicePacketSwitching = CursorUtil.getColumnIndexOrThrow(_cursor, "IsVoicePacketSwitching");
          final int _cursorIndexOfIsSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportHeartRate");
          final int _cursorIndexOfIsSupportBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportBloodOxygen");
          final int _cursorIndexOfIsSupportTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportTranslation");
          // Empty when no published row supports either health feature.
          final List<ProductTable> _result = new ArrayList<ProductTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductTable _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId_1);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final String _tmpProductScheme;
            if (_cursor.isNull(_cursorIndexOfProductScheme)) {
              _tmpProductScheme = null;
            } else {
              _tmpProductScheme = _cursor.getString(_cursorIndexOfProductScheme);
            }
            final String _tmpProductModel;
            if (_cursor.isNull(_cursorIndexOfProductModel)) {
              _tmpProductModel = null;
            } else {
              _tmpProductModel = _cursor.getString(_cursorIndexOfProductModel);
            }
            final String _tmpProductSearchUuid;
            if (_cursor.isNull(_cursorIndexOfProductSearchUuid)) {
              _tmpProductSearchUuid = null;
            } else {
              _tmpProductSearchUuid = _cursor.getString(_cursorIndexOfProductSearchUuid);
            }
            final String _tmpProductServiceUuid;
            if (_cursor.isNull(_cursorIndexOfProductServiceUuid)) {
              _tmpProductServiceUuid = null;
            } else {
              _tmpProductServiceUuid = _cursor.getString(_cursorIndexOfProductServiceUuid);
            }
            final String _tmpProductReadUuid;
            if (_cursor.isNull(_cursorIndexOfProductReadUuid)) {
              _tmpProductReadUuid = null;
            } else {
              _tmpProductReadUuid = _cursor.getString(_cursorIndexOfProductReadUuid);
            }
            final String _tmpProductWriteUuid;
            if (_cursor.isNull(_cursorIndexOfProductWriteUuid)) {
              _tmpProductWriteUuid = null;
            } else {
              _tmpProductWriteUuid = _cursor.getString(_cursorIndexOfProductWriteUuid);
            }
            final String _tmpProductSPPUuid;
            if (_cursor.isNull(_cursorIndexOfProductSPPUuid)) {
              _tmpProductSPPUuid = null;
            } else {
              _tmpProductSPPUuid = _cursor.getString(_cursorIndexOfProductSPPUuid);
            }
            final String _tmpProductAppName;
            if (_cursor.isNull(_cursorIndexOfProductAppName)) {
              _tmpProductAppName = null;
            } else {
              _tmpProductAppName = _cursor.getString(_cursorIndexOfProductAppName);
            }
            final String _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            }
            final String _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            }
            final int _tmp__v;
            _tmp__v = _cursor.getInt(_cursorIndexOf__v);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsFirmwareUpdate;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsFirmwareUpdate);
            _tmpIsFirmwareUpdate = _tmp_11 != 0;
            final boolean _tmpIsTWS;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsTWS);
            _tmpIsTWS = _tmp_12 != 0;
            final boolean _tmpIsMFICertification;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsMFICertification);
            _tmpIsMFICertification = _tmp_13 != 0;
            final boolean _tmpIsPublish;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsPublish);
            _tmpIsPublish = _tmp_14 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpProductDesc;
            if (_cursor.isNull(_cursorIndexOfProductDesc)) {
              _tmpProductDesc = null;
            } else {
              _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
            }
            final String _tmpMallLink;
            if (_cursor.isNull(_cursorIndexOfMallLink)) {
              _tmpMallLink = null;
            } else {
              _tmpMallLink = _cursor.getString(_cursorIndexOfMallLink);
            }
            final String _tmpProductImageLink;
            if (_cursor.isNull(_cursorIndexOfProductImageLink)) {
              _tmpProductImageLink = null;
            } else {
              _tmpProductImageLink = _cursor.getString(_cursorIndexOfProductImageLink);
            }
            final String _tmpProductManualLink;
            if (_cursor.isNull(_cursorIndexOfProductManualLink)) {
              _tmpProductManualLink = null;
            } else {
              _tmpProductManualLink = _cursor.getString(_cursorIndexOfProductManualLink);
            }
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfFirmwareVersion);
            }
            final ArrayList<FirmwareVersion> _tmpFirmwareVersion;
            _tmpFirmwareVersion = __firmwareVersionListTypeConverter.revert(_tmp_15);
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfTWSImages)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfTWSImages);
            }
            final ArrayList<TWSImage> _tmpTWSImages;
            _tmpTWSImages = __tWSImageListTypeConverter.revert(_tmp_16);
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfOtherImages)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfOtherImages);
            }
            final ArrayList<OtherImage> _tmpOtherImages;
            _tmpOtherImages = __otherImagesTypeConverter.revert(_tmp_17);
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfSeries)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfSeries);
            }
            final ArrayList<Integer> _tmpSeries;
            _tmpSeries = __listIntTypeConverter.revert(_tmp_18);
            final int _tmpIs_show;
            _tmpIs_show = _cursor.getInt(_cursorIndexOfIs_show);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpVendorId;
            if (_cursor.isNull(_cursorIndexOfVendorId)) {
              _tmpVendorId = null;
            } else {
              _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
            }
            final int _tmpHeadsetType;
            _tmpHeadsetType = _cursor.getInt(_cursorIndexOfHeadsetType);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final int _tmpIsFind;
            _tmpIsFind = _cursor.getInt(_cursorIndexOfIsFind);
            final int _tmpIsSupportDynamicIyrics;
            _tmpIsSupportDynamicIyrics = _cursor.getInt(_cursorIndexOfIsSupportDynamicIyrics);
            final int _tmpShowArea;
            _tmpShowArea = _cursor.getInt(_cursorIndexOfShowArea);
            final String _tmpLastFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfLastFirmwareVersion)) {
              _tmpLastFirmwareVersion = null;
            } else {
              _tmpLastFirmwareVersion = _cursor.getString(_cursorIndexOfLastFirmwareVersion);
            }
            final int _tmpIsSupportSport;
            _tmpIsSupportSport = _cursor.getInt(_cursorIndexOfIsSupportSport);
            final int _tmpIsDrainage;
            _tmpIsDrainage = _cursor.getInt(_cursorIndexOfIsDrainage);
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfProductDrainageAudio)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfProductDrainageAudio);
            }
            final DrainageAudio _tmpProduct_drainage_audio;
            _tmpProduct_drainage_audio = __drainageAudioConverter.revert(_tmp_19);
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfProductGuideTypes)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfProductGuideTypes);
            }
            final ArrayList<Integer> _tmpProduct_guide_types;
            _tmpProduct_guide_types = __listIntTypeConverter.revert(_tmp_20);
            // At least one of the two health values read here is 1 for every row, because of the
            // OR condition in the SQL.
            final int _tmpIsVoicePacketSwitching;
            _tmpIsVoicePacketSwitching = _cursor.getInt(_cursorIndexOfIsVoicePacketSwitching);
            final int _tmpIsSupportHeartRate;
            _tmpIsSupportHeartRate = _cursor.getInt(_cursorIndexOfIsSupportHeartRate);
            final int _tmpIsSupportBloodOxygen;
            _tmpIsSupportBloodOxygen = _cursor.getInt(_cursorIndexOfIsSupportBloodOxygen);
            final int _tmpIsSupportTranslation;
            _tmpIsSupportTranslation = _cursor.getInt(_cursorIndexOfIsSupportTranslation);
            // Same positional constructor call as the other full-row reads, repeated per row.
            _item = new ProductTable(_tmpId,_tmp_id,_tmpProductName,_tmpProductScheme,_tmpProductModel,_tmpProductSearchUuid,_tmpProductServiceUuid,_tmpProductReadUuid,_tmpProductWriteUuid,_tmpProductSPPUuid,_tmpProductAppName,_tmpCreateAt,_tmpUpdateAt,_tmp__v,_tmpDescription,_tmpIsFirmwareUpdate,_tmpIsTWS,_tmpIsMFICertification,_tmpIsPublish,_tmpName,_tmpProductDesc,_tmpMallLink,_tmpProductImageLink,_tmpProductManualLink,_tmpFirmwareVersion,_tmpTWSImages,_tmpOtherImages,_tmpSeries,_tmpIs_show,_tmpWeight,_tmpProductId,_tmpVendorId,_tmpHeadsetType,_tmpNote,_tmpIsFind,_tmpIsSupportDynamicIyrics,_tmpShowArea,_tmpLastFirmwareVersion,_tmpIsSupportSport,_tmpIsDrainage,_tmpProduct_drainage_audio,_tmpProduct_guide_types,_tmpIsVoicePacketSwitching,_tmpIsSupportHeartRate,_tmpIsSupportBloodOxygen,_tmpIsSupportTranslation);
            _result.add(_item);
          }
          // The list handed to the LiveData for this run; a later change to the table produces a
          // new list rather than modifying this one.
          return _result;
        } finally {
          // Closes only this run's cursor; the query object is kept for later runs.
          _cursor.close();
        }
      }

      // Releases the query when the callable is garbage-collected, the same lifetime rule as the
      // other LiveData reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable list of published products whose IsSupportBloodOxygen equals 1, highest id first.
  // Each row returned here also satisfies getProductsByHealth.
  @Override
  public LiveData<List<ProductTable>> getProductsByBloodOxygen() {
    // Both conditions compare with exactly 1, so a flag stored as 2 is excluded even though it is
    // nonzero.
    final String _sql = "SELECT * FROM ProductTable WHERE IsSupportBloodOxygen==1  and IsPublish==1  order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Recomputed on each change to ProductTable while observed, with the same false flag for no
    // surrounding transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProductTable"}, false, new Callable<List<ProductTable>>() {
      @Override
      public List<ProductTable> call() throws Exception {
        // Each invalidation runs this query again on the executor and maps every matching row from
        // scratch.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
          final int _cursorIndexOfProductScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductScheme");
          final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductModel");
          final int _cursorIndexOfProductSearchUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSearchUuid");
          final int _cursorIndexOfProductServiceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductServiceUuid");
          final int _cursorIndexOfProductReadUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductReadUuid");
          final int _cursorIndexOfProductWriteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductWriteUuid");
          final int _cursorIndexOfProductSPPUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSPPUuid");
          final int _cursorIndexOfProductAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductAppName");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateAt");
          final int _cursorIndexOf__v = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfIsFirmwareUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFirmwareUpdate");
          final int _cursorIndexOfIsTWS = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTWS");
          final int _cursorIndexOfIsMFICertification = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMFICertification");
          final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublish");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductDesc");
          final int _cursorIndexOfMallLink = CursorUtil.getColumnIndexOrThrow(_cursor, "MallLink");
          final int _cursorIndexOfProductImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductImageLink");
          final int _cursorIndexOfProductManualLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductManualLink");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmwareVersion");
          final int _cursorIndexOfTWSImages = CursorUtil.getColumnIndexOrThrow(_cursor, "TWSImages");
          final int _cursorIndexOfOtherImages = CursorUtil.getColumnIndexOrThrow(_cursor, "otherImages");
          final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "Series");
          final int _cursorIndexOfIs_show = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Weight");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorId");
          final int _cursorIndexOfHeadsetType = CursorUtil.getColumnIndexOrThrow(_cursor, "HeadsetType");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
          final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFind");
          final int _cursorIndexOfIsSupportDynamicIyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportDynamicIyrics");
          final int _cursorIndexOfShowArea = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowArea");
          final int _cursorIndexOfLastFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "LastFirmwareVersion");
          final int _cursorIndexOfIsSupportSport = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportSport");
          final int _cursorIndexOfIsDrainage = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrainage");
          final int _cursorIndexOfProductDrainageAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "product_drainage_audio");
          final int _cursorIndexOfProductGuideTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "product_guide_types");
          final int _cursorIndexOfIsVoicePacketSwitching = CursorUtil.getColumnIndexOrThrow(_cursor, "IsVoicePacketSwitching");
          final int _cursorIndexOfIsSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportHeartRate");
          final int _cursorIndexOfIsSupportBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportBloodOxygen");
          final int _cursorIndexOfIsSupportTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportTranslation");
          // Empty when no published product supports blood oxygen.
          final List<ProductTable> _result = new ArrayList<ProductTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductTable _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId_1);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final String _tmpProductScheme;
            if (_cursor.isNull(_cursorIndexOfProductScheme)) {
              _tmpProductScheme = null;
            } else {
              _tmpProductScheme = _cursor.getString(_cursorIndexOfProductScheme);
            }
            final String _tmpProductModel;
            if (_cursor.isNull(_cursorIndexOfProductModel)) {
              _tmpProductModel = null;
            } else {
              _tmpProductModel = _cursor.getString(_cursorIndexOfProductModel);
            }
            final String _tmpProductSearchUuid;
            if (_cursor.isNull(_cursorIndexOfProductSearchUuid)) {
              _tmpProductSearchUuid = null;
            } else {
              _tmpProductSearchUuid = _cursor.getString(_cursorIndexOfProductSearchUuid);
            }
            final String _tmpProductServiceUuid;
            if (_cursor.isNull(_cursorIndexOfProductServiceUuid)) {
              _tmpProductServiceUuid = null;
            } else {
              _tmpProductServiceUuid = _cursor.getString(_cursorIndexOfProductServiceUuid);
            }
            final String _tmpProductReadUuid;
            if (_cursor.isNull(_cursorIndexOfProductReadUuid)) {
              _tmpProductReadUuid = null;
            } else {
              _tmpProductReadUuid = _cursor.getString(_cursorIndexOfProductReadUuid);
            }
            final String _tmpProductWriteUuid;
            if (_cursor.isNull(_cursorIndexOfProductWriteUuid)) {
              _tmpProductWriteUuid = null;
            } else {
              _tmpProductWriteUuid = _cursor.getString(_cursorIndexOfProductWriteUuid);
            }
            final String _tmpProductSPPUuid;
            if (_cursor.isNull(_cursorIndexOfProductSPPUuid)) {
              _tmpProductSPPUuid = null;
            } else {
              _tmpProductSPPUuid = _cursor.getString(_cursorIndexOfProductSPPUuid);
            }
            final String _tmpProductAppName;
            if (_cursor.isNull(_cursorIndexOfProductAppName)) {
              _tmpProductAppName = null;
            } else {
              _tmpProductAppName = _cursor.getString(_cursorIndexOfProductAppName);
            }
            final String _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            }
            final String _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            }
            final int _tmp__v;
            _tmp__v = _cursor.getInt(_cursorIndexOf__v);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsFirmwareUpdate;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsFirmwareUpdate);
            _tmpIsFirmwareUpdate = _tmp_11 != 0;
            final boolean _tmpIsTWS;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsTWS);
            _tmpIsTWS = _tmp_12 != 0;
            final boolean _tmpIsMFICertification;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsMFICertification);
            _tmpIsMFICertification = _tmp_13 != 0;
            final boolean _tmpIsPublish;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsPublish);
            _tmpIsPublish = _tmp_14 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpProductDesc;
            if (_cursor.isNull(_cursorIndexOfProductDesc)) {
              _tmpProductDesc = null;
            } else {
              _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
            }
            final String _tmpMallLink;
            if (_cursor.isNull(_cursorIndexOfMallLink)) {
              _tmpMallLink = null;
            } else {
              _tmpMallLink = _cursor.getString(_cursorIndexOfMallLink);
            }
            final String _tmpProductImageLink;
            if (_cursor.isNull(_cursorIndexOfProductImageLink)) {
              _tmpProductImageLink = null;
            } else {
              _tmpProductImageLink = _cursor.getString(_cursorIndexOfProductImageLink);
            }
            final String _tmpProductManualLink;
            if (_cursor.isNull(_cursorIndexOfProductManualLink)) {
              _tmpProductManualLink = null;
            } else {
              _tmpProductManualLink = _cursor.getString(_cursorIndexOfProductManualLink);
            }
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfFirmwareVersion);
            }
            final ArrayList<FirmwareVersion> _tmpFirmwareVersion;
            _tmpFirmwareVersion = __firmwareVersionListTypeConverter.revert(_tmp_15);
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfTWSImages)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfTWSImages);
            }
            final ArrayList<TWSImage> _tmpTWSImages;
            _tmpTWSImages = __tWSImageListTypeConverter.revert(_tmp_16);
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfOtherImages)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfOtherImages);
            }
            final ArrayList<OtherImage> _tmpOtherImages;
            _tmpOtherImages = __otherImagesTypeConverter.revert(_tmp_17);
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfSeries)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfSeries);
            }
            final ArrayList<Integer> _tmpSeries;
            _tmpSeries = __listIntTypeConverter.revert(_tmp_18);
            final int _tmpIs_show;
            _tmpIs_show = _cursor.getInt(_cursorIndexOfIs_show);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpVendorId;
            if (_cursor.isNull(_cursorIndexOfVendorId)) {
              _tmpVendorId = null;
            } else {
              _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
            }
            final int _tmpHeadsetType;
            _tmpHeadsetType = _cursor.getInt(_cursorIndexOfHeadsetType);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final int _tmpIsFind;
            _tmpIsFind = _cursor.getInt(_cursorIndexOfIsFind);
            final int _tmpIsSupportDynamicIyrics;
            _tmpIsSupportDynamicIyrics = _cursor.getInt(_cursorIndexOfIsSupportDynamicIyrics);
            final int _tmpShowArea;
            _tmpShowArea = _cursor.getInt(_cursorIndexOfShowArea);
            final String _tmpLastFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfLastFirmwareVersion)) {
              _tmpLastFirmwareVersion = null;
            } else {
              _tmpLastFirmwareVersion = _cursor.getString(_cursorIndexOfLastFirmwareVersion);
            }
            final int _tmpIsSupportSport;
            _tmpIsSupportSport = _cursor.getInt(_cursorIndexOfIsSupportSport);
            final int _tmpIsDrainage;
            _tmpIsDrainage = _cursor.getInt(_cursorIndexOfIsDrainage);
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfProductDrainageAudio)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfProductDrainageAudio);
            }
            final DrainageAudio _tmpProduct_drainage_audio;
            _tmpProduct_drainage_audio = __drainageAudioConverter.revert(_tmp_19);
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfProductGuideTypes)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfProductGuideTypes);
            }
            final ArrayList<Integer> _tmpProduct_guide_types;
            _tmpProduct_guide_types = __listIntTypeConverter.revert(_tmp_20);
            final int _tmpIsVoicePacketSwitching;
            _tmpIsVoicePacketSwitching = _cursor.getInt(_cursorIndexOfIsVoicePacketSwitching);
            final int _tmpIsSupportHeartRate;
            _tmpIsSupportHeartRate = _cursor.getInt(_cursorIndexOfIsSupportHeartRate);
            // This value is always 1 for returned rows, since the WHERE clause requires it.
            final int _tmpIsSupportBloodOxygen;
            _tmpIsSupportBloodOxygen = _cursor.getInt(_cursorIndexOfIsSupportBloodOxygen);
            final int _tmpIsSupportTranslation;
            _tmpIsSupportTranslation = _cursor.getInt(_cursorIndexOfIsSupportTranslation);
            // Built per row with the same 46 positional arguments as every other read.
            _item = new ProductTable(_tmpId,_tmp_id,_tmpProductName,_tmpProductScheme,_tmpProductModel,_tmpProductSearchUuid,_tmpProductServiceUuid,_tmpProductReadUuid,_tmpProductWriteUuid,_tmpProductSPPUuid,_tmpProductAppName,_tmpCreateAt,_tmpUpdateAt,_tmp__v,_tmpDescription,_tmpIsFirmwareUpdate,_tmpIsTWS,_tmpIsMFICertification,_tmpIsPublish,_tmpName,_tmpProductDesc,_tmpMallLink,_tmpProductImageLink,_tmpProductManualLink,_tmpFirmwareVersion,_tmpTWSImages,_tmpOtherImages,_tmpSeries,_tmpIs_show,_tmpWeight,_tmpProductId,_tmpVendorId,_tmpHeadsetType,_tmpNote,_tmpIsFind,_tmpIsSupportDynamicIyrics,_tmpShowArea,_tmpLastFirmwareVersion,_tmpIsSupportSport,_tmpIsDrainage,_tmpProduct_drainage_audio,_tmpProduct_guide_types,_tmpIsVoicePacketSwitching,_tmpIsSupportHeartRate,_tmpIsSupportBloodOxygen,_tmpIsSupportTranslation);
            _result.add(_item);
          }
          // Delivered through the LiveData; callers never receive the cursor itself.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only at finalization, after the LiveData and its callable are
      // unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable list of published products whose IsSupportHeartRate equals 1, highest id first. It
  // is the heart-rate counterpart of getProductsByBloodOxygen.
  @Override
  public LiveData<List<ProductTable>> getProductsByHeartRate() {
    // Exact comparisons with 1 again, so only rows flagged with precisely that value are listed.
    final String _sql = "SELECT * FROM ProductTable WHERE IsSupportHeartRate==1  and IsPublish==1  order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches ProductTable the same way as the other LiveData reads, so inserts, replacements and
    // clear all trigger a fresh run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProductTable"}, false, new Callable<List<ProductTable>>() {
      @Override
      public List<ProductTable> call() throws Exception {
        // A new cursor is opened for each run over the kept query object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
          final int _cursorIndexOfProductScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductScheme");
          final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductModel");
          final int _cursorIndexOfProductSearchUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSearchUuid");
          final int _cursorIndexOfProductServiceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductServiceUuid");
          final int _cursorIndexOfProductReadUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductReadUuid");
          final int _cursorIndexOfProductWriteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductWriteUuid");
          final int _cursorIndexOfProductSPPUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSPPUuid");
          final int _cursorIndexOfProductAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductAppName");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateAt");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateAt");
          final int _cursorIndexOf__v = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfIsFirmwareUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFirmwareUpdate");
          final int _cursorIndexOfIsTWS = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTWS");
          final int _cursorIndexOfIsMFICertification = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMFICertification");
          final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublish");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductDesc");
          final int _cursorIndexOfMallLink = CursorUtil.getColumnIndexOrThrow(_cursor, "MallLink");
          final int _cursorIndexOfProductImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductImageLink");
          final int _cursorIndexOfProductManualLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductManualLink");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmwareVersion");
          final int _cursorIndexOfTWSImages = CursorUtil.getColumnIndexOrThrow(_cursor, "TWSImages");
          final int _cursorIndexOfOtherImages = CursorUtil.getColumnIndexOrThrow(_cursor, "otherImages");
          final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "Series");
          final int _cursorIndexOfIs_show = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Weight");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
          final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorId");
          final int _cursorIndexOfHeadsetType = CursorUtil.getColumnIndexOrThrow(_cursor, "HeadsetType");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
          final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFind");
          final int _cursorIndexOfIsSupportDynamicIyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportDynamicIyrics");
          final int _cursorIndexOfShowArea = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowArea");
          final int _cursorIndexOfLastFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "LastFirmwareVersion");
          final int _cursorIndexOfIsSupportSport = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportSport");
          final int _cursorIndexOfIsDrainage = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrainage");
          final int _cursorIndexOfProductDrainageAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "product_drainage_audio");
          final int _cursorIndexOfProductGuideTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "product_guide_types");
          final int _cursorIndexOfIsVoicePacketSwitching = CursorUtil.getColumnIndexOrThrow(_cursor, "IsVoicePacketSwitching");
          final int _cursorIndexOfIsSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportHeartRate");
          final int _cursorIndexOfIsSupportBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportBloodOxygen");
          final int _cursorIndexOfIsSupportTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportTranslation");
          // Empty when no published product supports heart rate.
          final List<ProductTable> _result = new ArrayList<ProductTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductTable _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndexOfId_1)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId_1);
            }
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            final String _tmpProductScheme;
            if (_cursor.isNull(_cursorIndexOfProductScheme)) {
              _tmpProductScheme = null;
            } else {
              _tmpProductScheme = _cursor.getString(_cursorIndexOfProductScheme);
            }
            final String _tmpProductModel;
            if (_cursor.isNull(_cursorIndexOfProductModel)) {
              _tmpProductModel = null;
            } else {
              _tmpProductModel = _cursor.getString(_cursorIndexOfProductModel);
            }
            final String _tmpProductSearchUuid;
            if (_cursor.isNull(_cursorIndexOfProductSearchUuid)) {
              _tmpProductSearchUuid = null;
            } else {
              _tmpProductSearchUuid = _cursor.getString(_cursorIndexOfProductSearchUuid);
            }
            final String _tmpProductServiceUuid;
            if (_cursor.isNull(_cursorIndexOfProductServiceUuid)) {
              _tmpProductServiceUuid = null;
            } else {
              _tmpProductServiceUuid = _cursor.getString(_cursorIndexOfProductServiceUuid);
            }
            final String _tmpProductReadUuid;
            if (_cursor.isNull(_cursorIndexOfProductReadUuid)) {
              _tmpProductReadUuid = null;
            } else {
              _tmpProductReadUuid = _cursor.getString(_cursorIndexOfProductReadUuid);
            }
            final String _tmpProductWriteUuid;
            if (_cursor.isNull(_cursorIndexOfProductWriteUuid)) {
              _tmpProductWriteUuid = null;
            } else {
              _tmpProductWriteUuid = _cursor.getString(_cursorIndexOfProductWriteUuid);
            }
            final String _tmpProductSPPUuid;
            if (_cursor.isNull(_cursorIndexOfProductSPPUuid)) {
              _tmpProductSPPUuid = null;
            } else {
              _tmpProductSPPUuid = _cursor.getString(_cursorIndexOfProductSPPUuid);
            }
            final String _tmpProductAppName;
            if (_cursor.isNull(_cursorIndexOfProductAppName)) {
              _tmpProductAppName = null;
            } else {
              _tmpProductAppName = _cursor.getString(_cursorIndexOfProductAppName);
            }
            final String _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            }
            final String _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            }
            final int _tmp__v;
            _tmp__v = _cursor.getInt(_cursorIndexOf__v);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsFirmwareUpdate;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsFirmwareUpdate);
            _tmpIsFirmwareUpdate = _tmp_11 != 0;
            final boolean _tmpIsTWS;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsTWS);
            _tmpIsTWS = _tmp_12 != 0;
            final boolean _tmpIsMFICertification;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsMFICertification);
            _tmpIsMFICertification = _tmp_13 != 0;
            final boolean _tmpIsPublish;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfIsPublish);
            _tmpIsPublish = _tmp_14 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpProductDesc;
            if (_cursor.isNull(_cursorIndexOfProductDesc)) {
              _tmpProductDesc = null;
            } else {
              _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
            }
            final String _tmpMallLink;
            if (_cursor.isNull(_cursorIndexOfMallLink)) {
              _tmpMallLink = null;
            } else {
              _tmpMallLink = _cursor.getString(_cursorIndexOfMallLink);
            }
            final String _tmpProductImageLink;
            if (_cursor.isNull(_cursorIndexOfProductImageLink)) {
              _tmpProductImageLink = null;
            } else {
              _tmpProductImageLink = _cursor.getString(_cursorIndexOfProductImageLink);
            }
            final String _tmpProductManualLink;
            if (_cursor.isNull(_cursorIndexOfProductManualLink)) {
              _tmpProductManualLink = null;
            } else {
              _tmpProductManualLink = _cursor.getString(_cursorIndexOfProductManualLink);
            }
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfFirmwareVersion);
            }
            final ArrayList<FirmwareVersion> _tmpFirmwareVersion;
            _tmpFirmwareVersion = __firmwareVersionListTypeConverter.revert(_tmp_15);
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfTWSImages)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfTWSImages);
            }
            final ArrayList<TWSImage> _tmpTWSImages;
            _tmpTWSImages = __tWSImageListTypeConverter.revert(_tmp_16);
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfOtherImages)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfOtherImages);
            }
            final ArrayList<OtherImage> _tmpOtherImages;
            _tmpOtherImages = __otherImagesTypeConverter.revert(_tmp_17);
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfSeries)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfSeries);
            }
            final ArrayList<Integer> _tmpSeries;
            _tmpSeries = __listIntTypeConverter.revert(_tmp_18);
            final int _tmpIs_show;
            _tmpIs_show = _cursor.getInt(_cursorIndexOfIs_show);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpVendorId;
            if (_cursor.isNull(_cursorIndexOfVendorId)) {
              _tmpVendorId = null;
            } else {
              _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
            }
            final int _tmpHeadsetType;
            _tmpHeadsetType = _cursor.getInt(_cursorIndexOfHeadsetType);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final int _tmpIsFind;
            _tmpIsFind = _cursor.getInt(_cursorIndexOfIsFind);
            final int _tmpIsSupportDynamicIyrics;
            _tmpIsSupportDynamicIyrics = _cursor.getInt(_cursorIndexOfIsSupportDynamicIyrics);
            final int _tmpShowArea;
            _tmpShowArea = _cursor.getInt(_cursorIndexOfShowArea);
            final String _tmpLastFirmwareVersion;
            if (_cursor.isNull(_cursorIndexOfLastFirmwareVersion)) {
              _tmpLastFirmwareVersion = null;
            } else {
              _tmpLastFirmwareVersion = _cursor.getString(_cursorIndexOfLastFirmwareVersion);
            }
            final int _tmpIsSupportSport;
            _tmpIsSupportSport = _cursor.getInt(_cursorIndexOfIsSupportSport);
            final int _tmpIsDrainage;
            _tmpIsDrainage = _cursor.getInt(_cursorIndexOfIsDrainage);
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfProductDrainageAudio)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfProductDrainageAudio);
            }
            final DrainageAudio _tmpProduct_drainage_audio;
            _tmpProduct_drainage_audio = __drainageAudioConverter.revert(_tmp_19);
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfProductGuideTypes)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfProductGuideTypes);
            }
            final ArrayList<Integer> _tmpProduct_guide_types;
            _tmpProduct_guide_types = __listIntTypeConverter.revert(_tmp_20);
            final int _tmpIsVoicePacketSwitching;
            _tmpIsVoicePacketSwitching = _cursor.getInt(_cursorIndexOfIsVoicePacketSwitching);
            // Always 1 for returned rows, because of the WHERE condition.
            final int _tmpIsSupportHeartRate;
            _tmpIsSupportHeartRate = _cursor.getInt(_cursorIndexOfIsSupportHeartRate);
            final int _tmpIsSupportBloodOxygen;
            _tmpIsSupportBloodOxygen = _cursor.getInt(_cursorIndexOfIsSupportBloodOxygen);
            final int _tmpIsSupportTranslation;
            _tmpIsSupportTranslation = _cursor.getInt(_cursorIndexOfIsSupportTranslation);
            // Same constructor call as the other mappers; the argument order must match theirs.
            _item = new ProductTable(_tmpId,_tmp_id,_tmpProductName,_tmpProductScheme,_tmpProductModel,_tmpProductSearchUuid,_tmpProductServiceUuid,_tmpProductReadUuid,_tmpProductWriteUuid,_tmpProductSPPUuid,_tmpProductAppName,_tmpCreateAt,_tmpUpdateAt,_tmp__v,_tmpDescription,_tmpIsFirmwareUpdate,_tmpIsTWS,_tmpIsMFICertification,_tmpIsPublish,_tmpName,_tmpProductDesc,_tmpMallLink,_tmpProductImageLink,_tmpProductManualLink,_tmpFirmwareVersion,_tmpTWSImages,_tmpOtherImages,_tmpSeries,_tmpIs_show,_tmpWeight,_tmpProductId,_tmpVendorId,_tmpHeadsetType,_tmpNote,_tmpIsFind,_tmpIsSupportDynamicIyrics,_tmpShowArea,_tmpLastFirmwareVersion,_tmpIsSupportSport,_tmpIsDrainage,_tmpProduct_drainage_audio,_tmpProduct_guide_types,_tmpIsVoicePacketSwitching,_tmpIsSupportHeartRate,_tmpIsSupportBloodOxygen,_tmpIsSupportTranslation);
            _result.add(_item);
          }
          // Handed to the LiveData as this run's value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Finalization releases the query once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the product with the highest id among rows whose ProductModel equals model, or null
  // when none match.
  @Override
  public ProductTable getProductByModel(final String model) {
    // ORDER BY id DESC LIMIT 1 makes the choice deterministic. Example: with rows id 4 and id 9 of
    // the same model, only id 9 comes back.
    final String _sql = "SELECT * FROM ProductTable WHERE ProductModel =? ORDER BY id DESC LIMIT 1";
    // One placeholder, for the model value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null model binds NULL, and "ProductModel = NULL" is never true, so the result is null even
    // when rows with a NULL model exist.
    if (model == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, model);
    }
    // Blocking read, guarded like the other single-row lookups.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup still throws on a missing column even though at most one row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfProductScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductScheme");
      final int _cursorIndexOfProductModel = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductModel");
      final int _cursorIndexOfProductSearchUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSearchUuid");
      final int _cursorIndexOfProductServiceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductServiceUuid");
      final int _cursorIndexOfProductReadUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductReadUuid");
      final int _cursorIndexOfProductWriteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductWriteUuid");
      final int _cursorIndexOfProductSPPUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductSPPUuid");
      final int _cursorIndexOfProductAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductAppName");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateAt");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateAt");
      final int _cursorIndexOf__v = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfIsFirmwareUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFirmwareUpdate");
      final int _cursorIndexOfIsTWS = CursorUtil.getColumnIndexOrThrow(_cursor, "IsTWS");
      final int _cursorIndexOfIsMFICertification = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMFICertification");
      final int _cursorIndexOfIsPublish = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPublish");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductDesc");
      final int _cursorIndexOfMallLink = CursorUtil.getColumnIndexOrThrow(_cursor, "MallLink");
      final int _cursorIndexOfProductImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductImageLink");
      final int _cursorIndexOfProductManualLink = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductManualLink");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "FirmwareVersion");
      final int _cursorIndexOfTWSImages = CursorUtil.getColumnIndexOrThrow(_cursor, "TWSImages");
      final int _cursorIndexOfOtherImages = CursorUtil.getColumnIndexOrThrow(_cursor, "otherImages");
      final int _cursorIndexOfSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "Series");
      final int _cursorIndexOfIs_show = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Weight");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
      final int _cursorIndexOfVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "VendorId");
      final int _cursorIndexOfHeadsetType = CursorUtil.getColumnIndexOrThrow(_cursor, "HeadsetType");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "Note");
      final int _cursorIndexOfIsFind = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFind");
      final int _cursorIndexOfIsSupportDynamicIyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportDynamicIyrics");
      final int _cursorIndexOfShowArea = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowArea");
      final int _cursorIndexOfLastFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "LastFirmwareVersion");
      final int _cursorIndexOfIsSupportSport = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportSport");
      final int _cursorIndexOfIsDrainage = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDrainage");
      final int _cursorIndexOfProductDrainageAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "product_drainage_audio");
      final int _cursorIndexOfProductGuideTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "product_guide_types");
      final int _cursorIndexOfIsVoicePacketSwitching = CursorUtil.getColumnIndexOrThrow(_cursor, "IsVoicePacketSwitching");
      final int _cursorIndexOfIsSupportHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportHeartRate");
      final int _cursorIndexOfIsSupportBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportBloodOxygen");
      final int _cursorIndexOfIsSupportTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "IsSupportTranslation");
      final ProductTable _result;
      // Because of LIMIT 1, moveToFirst sees at most one row and the else branch covers an empty
      // result.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId_1)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId_1);
        }
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        final String _tmpProductScheme;
        if (_cursor.isNull(_cursorIndexOfProductScheme)) {
          _tmpProductScheme = null;
        } else {
          _tmpProductScheme = _cursor.getString(_cursorIndexOfProductScheme);
        }
        // ProductModel in the returned object equals the model argument, since the WHERE clause
        // matched it exactly.
        final String _tmpProductModel;
        if (_cursor.isNull(_cursorIndexOfProductModel)) {
          _tmpProductModel = null;
        } else {
          _tmpProductModel = _cursor.getString(_cursorIndexOfProductModel);
        }
        final String _tmpProductSearchUuid;
        if (_cursor.isNull(_cursorIndexOfProductSearchUuid)) {
          _tmpProductSearchUuid = null;
        } else {
          _tmpProductSearchUuid = _cursor.getString(_cursorIndexOfProductSearchUuid);
        }
        final String _tmpProductServiceUuid;
        if (_cursor.isNull(_cursorIndexOfProductServiceUuid)) {
          _tmpProductServiceUuid = null;
        } else {
          _tmpProductServiceUuid = _cursor.getString(_cursorIndexOfProductServiceUuid);
        }
        final String _tmpProductReadUuid;
        if (_cursor.isNull(_cursorIndexOfProductReadUuid)) {
          _tmpProductReadUuid = null;
        } else {
          _tmpProductReadUuid = _cursor.getString(_cursorIndexOfProductReadUuid);
        }
        final String _tmpProductWriteUuid;
        if (_cursor.isNull(_cursorIndexOfProductWriteUuid)) {
          _tmpProductWriteUuid = null;
        } else {
          _tmpProductWriteUuid = _cursor.getString(_cursorIndexOfProductWriteUuid);
        }
        final String _tmpProductSPPUuid;
        if (_cursor.isNull(_cursorIndexOfProductSPPUuid)) {
          _tmpProductSPPUuid = null;
        } else {
          _tmpProductSPPUuid = _cursor.getString(_cursorIndexOfProductSPPUuid);
        }
        final String _tmpProductAppName;
        if (_cursor.isNull(_cursorIndexOfProductAppName)) {
          _tmpProductAppName = null;
        } else {
          _tmpProductAppName = _cursor.getString(_cursorIndexOfProductAppName);
        }
        final String _tmpCreateAt;
        if (_cursor.isNull(_cursorIndexOfCreateAt)) {
          _tmpCreateAt = null;
        } else {
          _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        }
        final String _tmpUpdateAt;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmpUpdateAt = null;
        } else {
          _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
        }
        final int _tmp__v;
        _tmp__v = _cursor.getInt(_cursorIndexOf__v);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpIsFirmwareUpdate;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsFirmwareUpdate);
        _tmpIsFirmwareUpdate = _tmp_11 != 0;
        final boolean _tmpIsTWS;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsTWS);
        _tmpIsTWS = _tmp_12 != 0;
        final boolean _tmpIsMFICertification;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsMFICertification);
        _tmpIsMFICertification = _tmp_13 != 0;
        final boolean _tmpIsPublish;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsPublish);
        _tmpIsPublish = _tmp_14 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpProductDesc;
        if (_cursor.isNull(_cursorIndexOfProductDesc)) {
          _tmpProductDesc = null;
        } else {
          _tmpProductDesc = _cursor.getString(_cursorIndexOfProductDesc);
        }
        final String _tmpMallLink;
        if (_cursor.isNull(_cursorIndexOfMallLink)) {
          _tmpMallLink = null;
        } else {
          _tmpMallLink = _cursor.getString(_cursorIndexOfMallLink);
        }
        final String _tmpProductImageLink;
        if (_cursor.isNull(_cursorIndexOfProductImageLink)) {
          _tmpProductImageLink = null;
        } else {
          _tmpProductImageLink = _cursor.getString(_cursorIndexOfProductImageLink);
        }
        final String _tmpProductManualLink;
        if (_cursor.isNull(_cursorIndexOfProductManualLink)) {
          _tmpProductManualLink = null;
        } else {
          _tmpProductManualLink = _cursor.getString(_cursorIndexOfProductManualLink);
        }
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final ArrayList<FirmwareVersion> _tmpFirmwareVersion;
        _tmpFirmwareVersion = __firmwareVersionListTypeConverter.revert(_tmp_15);
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfTWSImages)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfTWSImages);
        }
        final ArrayList<TWSImage> _tmpTWSImages;
        _tmpTWSImages = __tWSImageListTypeConverter.revert(_tmp_16);
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfOtherImages)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfOtherImages);
        }
        final ArrayList<OtherImage> _tmpOtherImages;
        _tmpOtherImages = __otherImagesTypeConverter.revert(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfSeries)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfSeries);
        }
        final ArrayList<Integer> _tmpSeries;
        _tmpSeries = __listIntTypeConverter.revert(_tmp_18);
        final int _tmpIs_show;
        _tmpIs_show = _cursor.getInt(_cursorIndexOfIs_show);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpVendorId;
        if (_cursor.isNull(_cursorIndexOfVendorId)) {
          _tmpVendorId = null;
        } else {
          _tmpVendorId = _cursor.getString(_cursorIndexOfVendorId);
        }
        final int _tmpHeadsetType;
        _tmpHeadsetType = _cursor.getInt(_cursorIndexOfHeadsetType);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final int _tmpIsFind;
        _tmpIsFind = _cursor.getInt(_cursorIndexOfIsFind);
        final int _tmpIsSupportDynamicIyrics;
        _tmpIsSupportDynamicIyrics = _cursor.getInt(_cursorIndexOfIsSupportDynamicIyrics);
        final int _tmpShowArea;
        _tmpShowArea = _cursor.getInt(_cursorIndexOfShowArea);
        final String _tmpLastFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfLastFirmwareVersion)) {
          _tmpLastFirmwareVersion = null;
        } else {
          _tmpLastFirmwareVersion = _cursor.getString(_cursorIndexOfLastFirmwareVersion);
        }
        final int _tmpIsSupportSport;
        _tmpIsSupportSport = _cursor.getInt(_cursorIndexOfIsSupportSport);
        final int _tmpIsDrainage;
        _tmpIsDrainage = _cursor.getInt(_cursorIndexOfIsDrainage);
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfProductDrainageAudio)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfProductDrainageAudio);
        }
        final DrainageAudio _tmpProduct_drainage_audio;
        _tmpProduct_drainage_audio = __drainageAudioConverter.revert(_tmp_19);
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfProductGuideTypes)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfProductGuideTypes);
        }
        final ArrayList<Integer> _tmpProduct_guide_types;
        _tmpProduct_guide_types = __listIntTypeConverter.revert(_tmp_20);
        final int _tmpIsVoicePacketSwitching;
        _tmpIsVoicePacketSwitching = _cursor.getInt(_cursorIndexOfIsVoicePacketSwitching);
        final int _tmpIsSupportHeartRate;
        _tmpIsSupportHeartRate = _cursor.getInt(_cursorIndexOfIsSupportHeartRate);
        final int _tmpIsSupportBloodOxygen;
        _tmpIsSupportBloodOxygen = _cursor.getInt(_cursorIndexOfIsSupportBloodOxygen);
        final int _tmpIsSupportTranslation;
        _tmpIsSupportTranslation = _cursor.getInt(_cursorIndexOfIsSupportTranslation);
        // Maps the single row with the highest matching id.
        _result = new ProductTable(_tmpId,_tmp_id,_tmpProductName,_tmpProductScheme,_tmpProductModel,_tmpProductSearchUuid,_tmpProductServiceUuid,_tmpProductReadUuid,_tmpProductWriteUuid,_tmpProductSPPUuid,_tmpProductAppName,_tmpCreateAt,_tmpUpdateAt,_tmp__v,_tmpDescription,_tmpIsFirmwareUpdate,_tmpIsTWS,_tmpIsMFICertification,_tmpIsPublish,_tmpName,_tmpProductDesc,_tmpMallLink,_tmpProductImageLink,_tmpProductManualLink,_tmpFirmwareVersion,_tmpTWSImages,_tmpOtherImages,_tmpSeries,_tmpIs_show,_tmpWeight,_tmpProductId,_tmpVendorId,_tmpHeadsetType,_tmpNote,_tmpIsFind,_tmpIsSupportDynamicIyrics,_tmpShowArea,_tmpLastFirmwareVersion,_tmpIsSupportSport,_tmpIsDrainage,_tmpProduct_drainage_audio,_tmpProduct_guide_types,_tmpIsVoicePacketSwitching,_tmpIsSupportHeartRate,_tmpIsSupportBloodOxygen,_tmpIsSupportTranslation);
      } else {
        // No product with that model gives null.
        _result = null;
      }
      // The value is fixed here; cursor and query cleanup runs before it is returned.
      return _result;
    } finally {
      // Closed on every path, including when a converter throws while mapping the row.
      _cursor.close();
      _statement.release();
    }
  }

  // Room asks the DAO which converter classes must be supplied from outside. The list is empty
  // because all five converters are created directly in this class's field initializers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
