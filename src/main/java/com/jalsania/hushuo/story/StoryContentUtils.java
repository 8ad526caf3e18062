/*
 * Tracks which story ids are on screen in a static stack, and opens the story screen through the
 * router unless the requested story is already on top. Callers push an id when a story shows and
 * pop it when it goes away, so goStoryContentActivity can compare against the top.
 */
package com.jalsania.hushuo.story;

import android.content.Context;

import com.jalsania.hushuo.router.ActivityRouter;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class StoryContentUtils {
    // 正在显示剧情堆栈
    private final static Stack<String> sStoryIdStack = new Stack<>();

    public static void pushStoryId(String storyId) {
        sStoryIdStack.push(storyId);
    }

    /**
     * Removes every occurrence of storyId, not just the top. Iterating a Stack runs from bottom to
     * top, so the rebuilt stack keeps the remaining ids in their order.
     */
    public static void popStoryId(String storyId) {
        if (!sStoryIdStack.empty()) {
            Stack<String> temp = new Stack<>();
            for (String s : sStoryIdStack) {
                if (!storyId.equals(s)) {
                    temp.push(s);
                }
            }
            sStoryIdStack.clear();
            for (String s : temp) {
                sStoryIdStack.push(s);
            }
        }
    }

    /**
     * 打开话剧界面
     *
     * @return true: !!!!!!!!!NOT start activity!!!!!!!!!
     */
    public static boolean goStoryContentActivity(Context context, String storyId, String lineNum, String spm, String backAction) {
        boolean ret = false;
        Map<String, String> paramMap = new HashMap<>(4);
        if (storyId != null) {
            String preStoryId = null;
            if (!sStoryIdStack.empty()) {
                preStoryId = sStoryIdStack.peek();
            }
            if (preStoryId == null) {
                preStoryId = "";
            }
            // True only when storyId equals the top id, and an empty stack compares against an
            // empty string. A null storyId skips this block, leaves ret false and so always opens
            // the screen.
            ret = preStoryId.equals(storyId);
            paramMap.put("storyId", storyId);
        }
        if (lineNum != null) {
            paramMap.put("lineNum", lineNum);
        }

        if (spm != null) {
            paramMap.put("spm", spm);
        }
        if (backAction != null) {
            paramMap.put("backAction", backAction);
        }

        if (!ret) {
            ActivityRouter.getInstance().startActivity(context, "storyContent", paramMap);
        }
        return ret;
    }
}
