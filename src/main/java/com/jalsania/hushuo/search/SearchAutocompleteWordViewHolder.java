/*
 * Binds one autocomplete word and sends taps on it back to the search view, whose
 * onClickAutocompleteWord fills the box and runs the search.
 */
package com.jalsania.hushuo.search;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.jalsania.hushuo.base.handler.ClickHandler1;
import com.jalsania.hushuo.databinding.ItemSearchAutocompleteWordBinding;

public class SearchAutocompleteWordViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    private final ItemSearchAutocompleteWordBinding mBinding;

    public SearchAutocompleteWordViewHolder(@NonNull ItemSearchAutocompleteWordBinding binding, @NonNull final SearchContract.View view) {
        super(binding.getRoot());
        mBinding = binding;
        mBinding.setClickHandler(new ClickHandler1<String>() {
            @Override
            public void onClick(String paramater) {
                // The view is captured once per holder, so recycled rows keep forwarding to the
                // same screen with whatever word is bound.
                view.onClickAutocompleteWord(paramater);
            }
        });
    }

    public void bindData(@NonNull String word) {
        mBinding.setWord(word);
    }
}
