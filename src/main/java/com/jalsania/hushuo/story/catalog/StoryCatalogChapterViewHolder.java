/*
 * Holds one chapter row binding and gives it a click handler built fresh on each bind, so the
 * handler always acts on the chapter last bound to this row. A click on an open chapter
 * (lockStatus 0) posts a ChapterEvent carrying its chapterNum on RxBus and logs an event through
 * DCAgent.onEvent. Any other status passes R.string.catalog_hint_locked to T.show instead.
 */
package com.jalsania.hushuo.story.catalog;

import android.support.v7.widget.RecyclerView;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.ClickHandler0;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.data.entity.StoryCatalog;
import com.jalsania.hushuo.databinding.ItemStoryCatalogChapterBinding;
import com.jalsania.hushuo.util.T;

public class StoryCatalogChapterViewHolder extends RecyclerView.ViewHolder {
    private ItemStoryCatalogChapterBinding mBinding;

    public StoryCatalogChapterViewHolder(ItemStoryCatalogChapterBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bindData(final StoryCatalog.Chapter chapter) {
        mBinding.setChapter(chapter);
        mBinding.setClickHandler(new ClickHandler0() {
            @Override
            public void onClick() {
                switch (chapter.lockStatus) {
                    case 0:
                        ChapterEvent event = new ChapterEvent();
                        event.chapter = chapter.chapterNum;
                        RxBus.getDefault().post(event);
                        DCAgent.onEvent(itemView.getContext().getApplicationContext(), "05000017");
                        break;
                    case 1:
                    default:
                        T.show(mBinding.getRoot().getContext(), R.string.catalog_hint_locked);
                        break;
                }
            }
        });
    }
}
