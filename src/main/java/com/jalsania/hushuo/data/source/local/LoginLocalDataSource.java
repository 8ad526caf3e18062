/*
 * Persists remembered login accounts in a SQLite table through SqlBrite, implementing the local
 * side of LoginDataSource. queryLocalRecords returns a live query for one login type, newest
 * first, and mRecordMapperFun maps its rows to LoginRecord. saveLocalRecords replaces each
 * account's row inside a transaction and collects the touched types in a bit mask. It then calls
 * trimRecords, which caps each of those types at 10 rows. deleteLocalRecords removes the given
 * accounts of one type, also inside a transaction.
 */
package com.jalsania.hushuo.data.source.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jalsania.hushuo.data.entity.LoginRecord;
import com.jalsania.hushuo.data.entity.SocialLoginResult;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.LoginDataSource;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class LoginLocalDataSource implements LoginDataSource {

    /**
     * SqlBrite wrapper around LoginRecordDbHelper. Queries run on the IO scheduler given to the
     * constructor, and writes made through it notify live queries on login_record_entry.
     */
    private final BriteDatabase mDatabaseHelper;

    /**
     * Maps the cursor's current row to a LoginRecord. type is not read, since queryLocalRecords
     * selects only _id, account and key.
     */
    private Func1<Cursor, LoginRecord> mRecordMapperFun = new Func1<Cursor, LoginRecord>() {
        @Override
        public LoginRecord call(Cursor cursor) {
            LoginRecord record = new LoginRecord();
            record.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            record.account = cursor.getString(cursor.getColumnIndexOrThrow("account"));
            record.encryptKey = cursor.getString(cursor.getColumnIndexOrThrow("key"));
            return record;
        }
    };

    public LoginLocalDataSource(@NonNull Context context,
                                @NonNull BaseSchedulerProvider schedulerProvider){

        LoginRecordDbHelper dbHelper = new LoginRecordDbHelper(context);
        SqlBrite sqlBrite = new SqlBrite.Builder().build();
        mDatabaseHelper = sqlBrite.wrapDatabaseHelper(dbHelper,schedulerProvider.io());
    }

    public static LoginLocalDataSource newInstance(@NonNull Context context,
                                                   @NonNull BaseSchedulerProvider schedulerProvider){

        return new LoginLocalDataSource(context,schedulerProvider);
    }

    @Override
    public Observable<List<LoginRecord>> queryLocalRecords(int type) {
        String[] projection = {
                "_id",
                "account",
                "key"
        };

        // Filters on the given type and orders by _id DESC, so the most recently inserted row
        // comes first.
        String sql = String.format(Locale.getDefault(),
                "SELECT %s FROM %s WHERE %s = %d ORDER BY _id DESC",
                TextUtils.join(",", projection),
                "login_record_entry",
                "type",
                type
        );

        // createQuery re-runs and re-emits the list whenever the table changes through
        // mDatabaseHelper, so this Observable does not complete on its own.
        return mDatabaseHelper.createQuery("login_record_entry",
                sql)
                .mapToList(mRecordMapperFun);
    }

    @Override
    public void saveLocalRecords(@NonNull List<LoginRecord> records) throws IOException {
        // Calling markSuccessful and then end commits the batch. Reaching end without
        // markSuccessful, after an exception, rolls the whole batch back.
        BriteDatabase.Transaction transaction = mDatabaseHelper.newTransaction();
        // Bit set of the types seen, with bit n standing for type n. For example, records of types
        // 0 and 2 give 0b101 = 5. Java shifts use only the low 5 bits, so distinct types must lie
        // in 0 to 31.
        int typeStore = 0;
        try {
            for (LoginRecord record : records) {
                typeStore |= 1 << record.type;
                ContentValues values = new ContentValues();
                values.put("type", record.type);
                values.put("account", record.account);
                values.put("key", record.encryptKey);

                // Deleting by account first removes that account's row under every type, so after
                // the insert the account has a single row. That row gets a new, higher _id, which
                // moves it to the top of the newest-first list.
                mDatabaseHelper.delete("login_record_entry",
                        "account=?",
                        record.account);

                mDatabaseHelper.insert("login_record_entry",
                        values,
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
            // Trimming sits in finally, so it also runs after a failed, rolled-back batch, for the
            // types seen before the failure.
            trimRecords(typeStore);
        }
    }

    @Override
    public void deleteLocalRecords(int type,List<LoginRecord> records) throws IOException {
        BriteDatabase.Transaction transaction = mDatabaseHelper.newTransaction();
        try {
            for (LoginRecord record : records) {
                mDatabaseHelper.delete("login_record_entry",
                        "account=? AND type=?",
                        record.account,String.valueOf(type));
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    // Keeps only the newest 10 records for every type flagged in typeStore
    private void trimRecords(int typeStore){
        // Visits each set bit from lowest to highest. numberOfTrailingZeros gives the index of the
        // lowest set bit as the type, and typeStore & (typeStore - 1) clears that bit. For
        // example, 5 (0b101) yields type 0 and leaves 4, then yields type 2 and ends.
        while (typeStore != 0) {
            final int type = Integer.numberOfTrailingZeros(typeStore);
            typeStore &= typeStore - 1;

            String sql = String.format(Locale.getDefault(),
                    "SELECT COUNT(*) FROM %s WHERE %s = %d ORDER BY _id DESC",
                    "login_record_entry",
                    "type",
                    type
            );

            // Each type gets a one-shot count on the IO scheduler, because take(1) keeps only the
            // first emission of the live query. The trim may therefore finish after
            // saveLocalRecords has returned.
            mDatabaseHelper.createQuery("login_record_entry",sql)
                    .mapToOne(
                            new Func1<Cursor, Long>() {
                                @Override
                                public Long call(Cursor cursor) {
                                    return (long)cursor.getInt(0);
                                }
                            })
                    .take(1)
                    .flatMap(new Func1<Long, Observable<?>>() {
                        @Override
                        public Observable<?> call(final Long aLong) {
                            return Observable.create(new Observable.OnSubscribe<Object>() {
                                @Override
                                public void call(Subscriber<? super Object> subscriber) {
                                    // The inner Observable emits nothing and only runs the delete
                                    // as a side effect when the type has more than 10 rows.
                                    if (aLong > 10){
                                        // Keeps this type's 10 highest _ids, which are its 10
                                        // newest rows, and deletes the rest. For example, 13 rows
                                        // of type 1 leave 10, and the 3 oldest are dropped.
                                        String sql = String.format(Locale.getDefault(),
                                                "DELETE FROM %s WHERE %s = %d AND %s NOT IN (SELECT %s FROM %s WHERE %s = %d ORDER BY _id DESC LIMIT %d)",
                                                "login_record_entry",
                                                "type",
                                                type,
                                                "_id",
                                                "_id",
                                                "login_record_entry",
                                                "type",
                                                type,
                                                10
                                        );

                                        // executeAndTrigger notifies queries on
                                        // login_record_entry, so an open queryLocalRecords list
                                        // re-emits after the trim.
                                        mDatabaseHelper.executeAndTrigger("login_record_entry", sql);
                                    }
                                }
                            });
                        }
                    })
                    .subscribe(new Action1<Object>() {
                                   @Override
                                   public void call(Object o) {

                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // A failure to count or delete is only printed and does not
                                    // affect the records already saved.
                                    throwable.printStackTrace();
                                }
                            });
        }
    }

    @Override
    public Observable<NetResult<Object>> verifyMsgCaptcha(@NonNull String msgCaptcha, @NonNull String phoneNumber) {
        return null;
    }

    @Override
    public Observable<NetResult<String>> requestMsgCaptcha(@NonNull String phoneNumber, long timeStamp, @NonNull String imageCaptcha, @NonNull String sign) {
        return null;
    }

    @Override
    public Observable<NetResult<Long>> modifyPassword(@NonNull String phoneNumber, @NonNull String encryptedPassword, @NonNull String msgCaptcha) {
        return null;
    }

    @Override
    public Observable<NetResult<Long>> loginByDuoDUo(@NonNull String account, @NonNull String encryptedPassword, @NonNull String msgCaptcha) {
        return null;
    }

    @Override
    public Observable<NetResult<Long>> loginByPhone(@NonNull String account, @NonNull String encryptedPassword, @NonNull String msgCaptcha) {
        return null;
    }

    @Override
    public Observable<NetResult<SocialLoginResult>> loginByWechatCode(String wechatCode) {
        return null;
    }

    @Override
    public Observable<NetResult<SocialLoginResult>> loginByQQ(@NonNull String openId, @NonNull String accessToken) {
        return null;
    }
}
