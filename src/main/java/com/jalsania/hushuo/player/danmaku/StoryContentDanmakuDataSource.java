/*
 * Pages danmaku comments for one story from the remote comment source, starting at the offset
 * given to the constructor. Each loadMoreDatas call requests the page at the PagerHandler's next
 * offset. The request runs on the io scheduler and results arrive on the ui scheduler. A valid
 * response advances the handler, so the next call continues from where this page ended.
 */
package com.jalsania.hushuo.player.danmaku;

import com.jalsania.hushuo.data.entity.DanmakuComment;
import com.jalsania.hushuo.data.entity.Pager;
import com.jalsania.hushuo.data.entity.base.NetResult;
import com.jalsania.hushuo.data.source.StoryCommentDataSource;
import com.jalsania.hushuo.data.source.remote.StoryCommentRemoteDataSource;
import com.jalsania.hushuo.util.PagerHandler;
import com.jalsania.hushuo.util.schedulers.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class StoryContentDanmakuDataSource implements DanmakuDataSource<DanmakuComment> {

    private long mStoryId;
    private PagerHandler mPagerHandler;
    private StoryCommentDataSource mCommentDataSource;

    public StoryContentDanmakuDataSource(long storyId, int offset) {
        this.mStoryId = storyId;
        mPagerHandler = new PagerHandler();
        mPagerHandler.setNextOffset(offset);
        mCommentDataSource = new StoryCommentRemoteDataSource();
    }

    @Override
    public Observable<List<DanmakuComment>> loadMoreDatas() {
        // The offset is read when this method is called, not when the Observable is subscribed.
        // Two calls made before a response is mapped therefore request the same page.
        return mCommentDataSource.danmaku(mStoryId, mPagerHandler.getNextOffset())
                .subscribeOn(SchedulerProvider.getInstance().io())
                // 将网络数据源返回结果转换为网络请求返回的 List 对象
                .map(new Func1<NetResult<Pager<DanmakuComment>>, List<DanmakuComment>>() {
                    @Override
                    public List<DanmakuComment> call(NetResult<Pager<DanmakuComment>> pagerNetResult) {
                        List<DanmakuComment> datas;
                        // A response with no pager or no list yields an empty list and leaves the
                        // offset unchanged, so the next call retries the same page.
                        if (pagerNetResult.data != null && pagerNetResult.data.datas != null) {
                            mPagerHandler.update(pagerNetResult.data);
                            datas = pagerNetResult.data.datas;
                        } else {
                            datas = new ArrayList<>();
                        }
                        return datas;
                    }
                })
                .observeOn(SchedulerProvider.getInstance().ui());
    }
}
