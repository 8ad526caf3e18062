/*
 * Stand-in for DanmakuFlameMaster's IDanmakus (master.flame.danmaku.danmaku.model, library not
 * served here): a collection of danmakus kept in order of time.
 */
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {

    /**
     * Visits danmakus; accept returns one of the ACTION_ values.
     */
    abstract class Consumer<Progress, Result> {
        public static final int ACTION_CONTINUE = 0;
        public static final int ACTION_BREAK = 1;
        public static final int ACTION_REMOVE = 2;

        public abstract int accept(Progress t);

        public Result result() {
            return null;
        }
    }

    abstract class DefaultConsumer<Progress> extends Consumer<Progress, Void> {
    }

    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    boolean contains(BaseDanmaku item);

    int size();

    boolean isEmpty();

    void clear();

    BaseDanmaku first();

    BaseDanmaku last();

    /**
     * A copy of the danmakus, in order.
     */
    Collection<BaseDanmaku> getCollection();

    /**
     * Visits the danmakus in order until the consumer answers ACTION_BREAK.
     */
    void forEachSync(Consumer<? super BaseDanmaku, ?> consumer);
}
