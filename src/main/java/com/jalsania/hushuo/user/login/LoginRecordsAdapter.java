/*
 * Adapts a list of ItemLoginDropdown entries to rows bound through ItemLoginRecordBinding, and
 * uses the same bound row for both the closed view and the drop-down list. Each row receives its
 * entry as the view model, plus the shared account-clear handler.
 */
package com.jalsania.hushuo.user.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.data.entity.ItemLoginDropdown;
import com.jalsania.hushuo.databinding.ItemLoginRecordBinding;

import java.util.List;

public class LoginRecordsAdapter extends BaseAdapter implements Filterable {

    /**
     * This is the same list object the caller passed in. Changes made through getData() appear in
     * the rows only after notifyDataSetChanged().
     */
    private List<ItemLoginDropdown> mObjects;
    private final LayoutInflater mInflater;

    private ClickHandler1 mAccountClearHandler;

    /**
     * Filtering returns null and the publish step does nothing, so typed text never narrows or
     * changes the shown entries.
     */
    private Filter mFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            return null;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // do nothing
        }
    };

    public LoginRecordsAdapter(@NonNull Context context, @NonNull List<ItemLoginDropdown> objects) {
        mObjects = objects;
        mInflater = LayoutInflater.from(context);
    }

    public List<ItemLoginDropdown> getData(){
        return mObjects;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Nullable
    @Override
    public ItemLoginDropdown getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an entry's id changes whenever the list order changes.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new row stores its binding in the view tag, so a recycled row reads it back instead of
        // inflating again.
        if (convertView == null) {
            ItemLoginRecordBinding binding = ItemLoginRecordBinding.inflate(mInflater);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }

        ItemLoginRecordBinding binding = (ItemLoginRecordBinding) convertView.getTag();
        ItemLoginDropdown itemViewModel = getItem(position);
        binding.setViewModel(itemViewModel);
        binding.setAccountClearHandler(mAccountClearHandler);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            ItemLoginRecordBinding binding = ItemLoginRecordBinding.inflate(mInflater);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }

        ItemLoginRecordBinding binding = (ItemLoginRecordBinding) convertView.getTag();
        ItemLoginDropdown itemViewModel = getItem(position);
        binding.setViewModel(itemViewModel);
        binding.setAccountClearHandler(mAccountClearHandler);
        return convertView;
    }

    @Override
    @NonNull
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * The handler is read on each bind, so rows already on screen pick up a new handler only when
     * they are bound again.
     */
    public void setAccountClearHandler(ClickHandler1 accountClearHandler) {
        mAccountClearHandler = accountClearHandler;
    }
}
