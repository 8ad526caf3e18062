/*
 * Holds one process-wide CompositionMap with id-to-name tables for categories, sex and blood type,
 * and turns those tables into picker items. initMap must run before any getter. It first reads the
 * stored JSON synchronously, so the tables can be used at once. It then queries the repository on
 * the io scheduler and, on success, replaces the map and saves the new copy as JSON. The picker
 * lists are rebuilt on every call, so they reflect whichever copy is held at that moment.
 */
package com.jalsania.hushuo.writing;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jalsania.hushuo.aspect.RxJavaErrorLogger;
import com.jalsania.hushuo.data.entity.CompositionMap;
import com.jalsania.hushuo.data.entity.base.Popup;
import com.jalsania.hushuo.data.repository.CompositionMapRepository;
import com.jalsania.hushuo.data.source.local.CompositionMapLocalDataSource;
import com.jalsania.hushuo.data.source.remote.CompositionMapRemoteDataSource;
import com.jalsania.hushuo.network.NetSubscriber;
import com.jalsania.hushuo.network.handler.EmptyNetResultHandler;
import com.jalsania.hushuo.util.schedulers.BaseSchedulerProvider;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompositionMapManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static CompositionMapManager mCompositionMapManager;
    /**
     * Null until initMap runs; later replaced from the network callback while getters may be
     * reading it.
     */
    private CompositionMap mCompositionMap;
    private CompositionMapRepository mMapRepository;

    private CompositionMapManager() {

    }

    public static CompositionMapManager getInstance() {
        if (null == mCompositionMapManager) {
            mCompositionMapManager = new CompositionMapManager();
        }
        return mCompositionMapManager;
    }


    public void initMap(Context context, @NonNull BaseSchedulerProvider schedulerProvider) {
        mMapRepository = CompositionMapRepository.newInstance(new CompositionMapRemoteDataSource(),
                new CompositionMapLocalDataSource(context));
        // Stored copy first, read on the calling thread; Gson returns null for a null or empty
        // string.
        String json = mMapRepository.syncGetCompositionMap();
        mCompositionMap = new Gson().fromJson(json, new TypeToken<CompositionMap>() {
        }.getType());
        // Only subscribeOn is set, so the callbacks are not moved back to the caller's thread.
        mMapRepository.queryCompositionMap().subscribeOn(schedulerProvider.io()).subscribe(new NetSubscriber<CompositionMap>(new EmptyNetResultHandler()) {
            @Override
            protected void onSuccess(int code, @Nullable Popup popup, @Nullable CompositionMap data) {
                // data is annotated as nullable; it is held and saved as given.
                mCompositionMap = data;
                // Saved so that the next initMap starts from this newer copy.
                mMapRepository.saveCompositionMap(new Gson().toJson(data, new TypeToken<CompositionMap>() {
                }.getType()));
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, and the map loaded from storage stays in use.
                RxJavaErrorLogger.aspectOf().beforeOnErrorExecution(e);
            }
        });
    }

    /**
     * Returns the held map's table itself, so changes made by a caller are seen by later getters.
     */
    public Map<String, String> getCategoryId() {
        return mCompositionMap.categoryId;
    }

    public Map<String, String> getBloodType() {

        return mCompositionMap.bloodType;
    }

    public Map<String, String> getSex() {

        return mCompositionMap.sex;
    }

    /**
     * One item per entry, with the key as id and the value as name, in the map's iteration order.
     */
    public List<PickerCategory> getPickerCategory() {
        List<PickerCategory> result = new ArrayList<>();
        for (Map.Entry<String, String> entry : mCompositionMap.categoryId.entrySet()) {
            result.add(new PickerCategory(entry.getKey(), entry.getValue()));
        }
        return result;
    }

    public List<PickerSex> getPickerSex() {
        List<PickerSex> result = new ArrayList<>();
        for (Map.Entry<String, String> entry : mCompositionMap.sex.entrySet()) {
            result.add(new PickerSex(entry.getKey(), entry.getValue()));
        }
        return result;
    }

    public List<PickerBloodType> getPickerBloodType() {
        List<PickerBloodType> result = new ArrayList<>();
        for (Map.Entry<String, String> entry : mCompositionMap.bloodType.entrySet()) {
            result.add(new PickerBloodType(entry.getKey(), entry.getValue()));
        }
        return result;
    }

    /**
     * Shared base for the picker items: the picker shows name, while id keeps the map key for the
     * caller to read back.
     */
    private static abstract class AbstractPickerViewData implements IPickerViewData {

        public String id;
        public String name;

        public AbstractPickerViewData(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    /**
     * This subclass and the two below add nothing; they only give each picker its own item type.
     */
    public static class PickerCategory extends AbstractPickerViewData {
        public PickerCategory(String id, String name) {
            super(id, name);
        }
    }

    public static class PickerSex extends AbstractPickerViewData {
        public PickerSex(String id, String name) {
            super(id, name);
        }
    }

    public static class PickerBloodType extends AbstractPickerViewData {
        public PickerBloodType(String id, String name) {
            super(id, name);
        }
    }
}
