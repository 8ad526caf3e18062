/*
 * Loads the emoticon table from the bundled smilies.json asset and emits it once, on the IO
 * scheduler, as a map from group name to a map from emoticon key to Smilies. The JSON root is an
 * array of groups, each holding a name and a smilies array of objects with id, key and path, and
 * each group's entries are sorted by id before they are inserted. LinkedHashMap at both levels
 * keeps groups in file order and entries in ascending id order. The subscriber is checked for
 * unsubscription before the asset is read and again before the result is emitted.
 */
package com.jalsania.hushuo.data.source.local;

import android.content.Context;

import com.jalsania.hushuo.data.entity.Smilies;
import com.jalsania.hushuo.data.source.SmiliesDataSource;
import com.jalsania.hushuo.util.AssetsUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * business : 表情
 * remark   : 表情文件目录assets/smilies.json
 */
public class SmiliesLocalDataSource implements SmiliesDataSource {

    @Override
    public Observable<Map<String, Map<String, Smilies>>> querySmilies(final Context context) {
        // Nothing is read until subscription, and subscribeOn at the end moves the asset read and
        // parsing onto the IO scheduler.
        return Observable
                .create(new Observable.OnSubscribe<Map<String, Map<String, Smilies>>>() {
                    @Override
                    public void call(Subscriber<? super Map<String, Map<String, Smilies>>> subscriber) {

                        // Skips the asset read entirely when the subscriber has already gone.
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }

                        String smiliesJsonStr = AssetsUtil.readAssetsFileContent(context, "smilies.json");
                        // A null read is reported as an empty map rather than as an error, so
                        // callers get one onNext and onCompleted either way.
                        if (smiliesJsonStr == null) {

                            subscriber.onNext(new LinkedHashMap<String, Map<String, Smilies>>());
                            subscriber.onCompleted();
                            return;
                        }

                        JsonParser parser = new JsonParser();
                        // Malformed JSON, or a root that is not an array, throws from Gson here
                        // instead of reaching the loop.
                        JsonArray emotionsJson = parser.parse(smiliesJsonStr).getAsJsonArray();

                        if (emotionsJson == null) {
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                            return;
                        }

                        LinkedHashMap<String, Map<String, Smilies>> emotionDict
                                = new LinkedHashMap<>();

                        JsonObject smiliesObj;
                        JsonObject smiObj;
                        JsonArray smiliesArr;
                        for (int i = 0; i < emotionsJson.size(); i++) {

                            // Array slots that are not objects, such as a JSON null or a bare
                            // number, are skipped.
                            if (emotionsJson.get(i) == null
                                    || !emotionsJson.get(i).isJsonObject()) {
                                continue;
                            }

                            smiliesObj = emotionsJson.get(i).getAsJsonObject();

                            // Gson's get returns null for an absent member, so a group without
                            // name or smilies fails the whole load.
                            String smiliesGroup = smiliesObj.get("name").getAsString();
                            smiliesArr = smiliesObj.get("smilies").getAsJsonArray();

                            ArrayList<JsonObject> smilies = new ArrayList<>();
                            for (int j = 0; j < smiliesArr.size(); j++) {

                                if (smiliesArr.get(j) == null
                                        || !smiliesArr.get(j).isJsonObject()) {
                                    continue;
                                }

                                smilies.add(smiliesArr.get(j).getAsJsonObject());
                            }

                            // Orders the group's entries by ascending id, e.g. ids 3, 1, 2 are
                            // inserted as 1, 2, 3, which fixes their iteration order in the
                            // LinkedHashMap.
                            Collections.sort(smilies, new Comparator<JsonObject>() {
                                @Override
                                public int compare(JsonObject sm1, JsonObject sm2) {
                                    return sm1.get("id").getAsInt() - sm2.get("id").getAsInt();
                                }
                            });

                            String key;
                            String path;
                            int id;
                            Map<String, Smilies> dict;
                            Smilies smiliesEntity;
                            for (int j = 0; j < smilies.size(); j++) {

                                smiObj = smilies.get(j);
                                key = smiObj.get("key").getAsString();
                                path = smiObj.get("path").getAsString();
                                id = smiObj.get("id").getAsInt();

                                // The group map is created only when its first entry arrives, so a
                                // group with no valid entries never appears; a repeated group name
                                // adds to the map of the first group with that name.
                                dict = emotionDict.get(smiliesGroup);
                                if (dict == null) {
                                    dict = new LinkedHashMap<>();
                                    emotionDict.put(smiliesGroup, dict);
                                }

                                smiliesEntity = new Smilies();
                                smiliesEntity.id = id;
                                smiliesEntity.key = key;
                                smiliesEntity.path = path;
                                // Drops the first and last characters of the key, e.g. "[smile]"
                                // gives "smile", so every key needs at least two characters.
                                smiliesEntity.name = key.substring(1, key.length() - 1);
                                // A duplicate key within a group replaces the earlier Smilies but
                                // keeps its original position.
                                dict.put(key, smiliesEntity);
                            }

                        }

                        // Checked again because parsing can take long enough for the subscriber to
                        // leave.
                        if (subscriber.isUnsubscribed()) {
                            return;
                        }
                        subscriber.onNext(emotionDict);
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
