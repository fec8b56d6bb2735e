/*
 * Declares the Room queries for ChatDetailBean rows: whole-row insert, update and delete, lookups
 * by msgId, audioId, filePath or LanguagePairCode, and targeted updates of the audio and text
 * columns. insertOrUpdate is the only method with a body, and it chooses between insert and update
 * by first looking the row up by msgId.
 */
package com.dormerio.lib_room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dormerio.lib_room.table.ChatDetailBean;

import java.util.List;

@Dao
public interface ChatListDao {
    /**
     * FAIL makes a conflicting insert throw instead of replacing the row. The returned value is
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    long insert(ChatDetailBean data);

    // 更新整行记录
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(ChatDetailBean data);

    @Query("SELECT * FROM ChatDetailBean ORDER BY msgId ASC")
    List<ChatDetailBean> getAll();

    /**
     * Passes data.getId() as the msgId to look up. If a row is found, the result is update's
     * changed-row count widened to long. Otherwise it is the new row id from insert, so the two
     * results mean different things.
     */
    default long insertOrUpdate(ChatDetailBean data) {
        ChatDetailBean existing = getChatDetailBeanByMsgId(data.getId());
        if (existing != null) {
            return update(data);
        }
        return insert(data);
    }

    /**
     * Takes the highest msgId, limited to one row. The result is null on an empty table.
     */
    @Query("SELECT * FROM ChatDetailBean ORDER BY msgId DESC LIMIT 1")
    ChatDetailBean getLastChatDetailBean();

    @Query("SELECT * FROM ChatDetailBean WHERE filePath = :pcmPath")
    ChatDetailBean getChatDetailBeanByLongTime(Long pcmPath);

    @Query("SELECT * FROM ChatDetailBean WHERE msgId = :msgId")
    ChatDetailBean getChatDetailBeanByMsgId(int msgId);

    @Query("SELECT * FROM ChatDetailBean WHERE audioId = :audioId LIMIT 1")
    ChatDetailBean getChatDetailBeanByAudioId(String audioId);

    /**
     * Returns rows newest first by msgId, the reverse of getAll's order.
     */
    @Query("SELECT * FROM ChatDetailBean WHERE LanguagePairCode = :languagePairCode ORDER BY msgId DESC")
    List<ChatDetailBean> getChatDetailBeansByLanguagePair(String languagePairCode);

    @Delete
    int delete(ChatDetailBean data);

    @Query("DELETE FROM ChatDetailBean")
    int deleteAll();

    /**
     * Rows are matched by filePath. Returns the number of rows updated, or 0 when none match.
     */
    @Query("UPDATE ChatDetailBean SET source = :sourcePcmPath, sourceLength = :sourcePcmLength WHERE filePath = :filePath")
    int updateSourcePcmFields(Long filePath, String sourcePcmPath, int sourcePcmLength);

    @Query("UPDATE ChatDetailBean SET target = :targetPcmPath, targetLength = :targetPcmLength WHERE filePath = :filePath")
    int updateTargetPcmFields(Long filePath, String targetPcmPath, int targetPcmLength);

    @Query("UPDATE ChatDetailBean SET textOne = :textOne,textTwo = :textTwo WHERE audioId = :audioId")
    int updateTextFields(String textOne, String textTwo, String audioId);

    @Query("UPDATE ChatDetailBean SET textOne = :textOne,textTwo = :textTwo WHERE msgId = :msgId")
    int updateTextFieldsByMsgId(int msgId, String textOne, String textTwo);
}
