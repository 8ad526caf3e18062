/*
 * Stand-in for DanmakuFlameMaster's Danmakus (master.flame.danmaku.danmaku.model.android, library
 * not served here): an IDanmakus kept in a list ordered by time (equal times in order of adding).
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {

    private final List<BaseDanmaku> mItems = new ArrayList<>();

    public Danmakus() {
    }

    @Override
    public synchronized boolean addItem(BaseDanmaku item) {
        if (item == null || mItems.contains(item)) {
            return false;
        }
        int index = mItems.size();
        while (index > 0 && mItems.get(index - 1).getTime() > item.getTime()) {
            index--;
        }
        mItems.add(index, item);
        return true;
    }

    @Override
    public synchronized boolean removeItem(BaseDanmaku item) {
        return mItems.remove(item);
    }

    @Override
    public synchronized boolean contains(BaseDanmaku item) {
        return mItems.contains(item);
    }

    @Override
    public synchronized int size() {
        return mItems.size();
    }

    @Override
    public synchronized boolean isEmpty() {
        return mItems.isEmpty();
    }

    @Override
    public synchronized void clear() {
        mItems.clear();
    }

    @Override
    public synchronized BaseDanmaku first() {
        return mItems.isEmpty() ? null : mItems.get(0);
    }

    @Override
    public synchronized BaseDanmaku last() {
        return mItems.isEmpty() ? null : mItems.get(mItems.size() - 1);
    }

    /**
     * Returns a copy taken under the lock, which callers may iterate while the list changes; the
     * library's Danmakus returns its own backing collection instead.
     */
    @Override
    public synchronized Collection<BaseDanmaku> getCollection() {
        return new ArrayList<>(mItems);
    }

    @Override
    public synchronized void forEachSync(Consumer<? super BaseDanmaku, ?> consumer) {
        Iterator<BaseDanmaku> iterator = mItems.iterator();
        while (iterator.hasNext()) {
            int action = consumer.accept(iterator.next());
            if (action == Consumer.ACTION_BREAK) {
                break;
            } else if (action == Consumer.ACTION_REMOVE) {
                iterator.remove();
            }
        }
    }
}
