/*
 * Keeps the writing screen's list of story entries in step with a running word count and with
 * per-role counts. Every change goes through setData, append, remove or change. Each of these
 * updates the adapter's list, sends the matching notify call and then calls
 * OnChangedListener.onChanged. Once illegal words are set, entries are stored as
 * CensorialStoryContent copies, with the first illegal word found marked on a yellow background.
 * setIllegalWords affects only entries that are added or changed after it is called.
 */
package com.jalsania.hushuo.writing;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.jalsania.hushuo.data.entity.StoryContent;
import com.jalsania.hushuo.util.StringUtil;

import java.util.List;

public class ContentDataSetManager {

    private WritingStoryContentAdapter mContentAdapter;
    private OnChangedListener mOnChangedListener;
    /**
     * Per-role counts behind isRoleAlive; setData replaces the whole manager.
     */
    private RoleVitalityManager mRoleVitalityManager = new RoleVitalityManager();
    /**
     * Sum of calculateFormattedContent over the entries held.
     */
    private int mWordsCount;
    private List<String> mIllegalWords;

    public ContentDataSetManager(WritingStoryContentAdapter contentAdapter, OnChangedListener onChangedListener) {
        mContentAdapter = contentAdapter;
        mOnChangedListener = onChangedListener;
    }

    /**
     * The given list is edited in place, with entries swapped for their censored copies, and is
     * then handed to the adapter.
     */
    public void setData(List<StoryContent> storyContents) {
        // Recounted from scratch, so calling setData again doubles neither the total nor the role
        // counts.
        mWordsCount = 0;
        mRoleVitalityManager = new RoleVitalityManager();
        for (int i = 0; i < storyContents.size(); i++) {
            StoryContent content = storyContents.get(i);
            mWordsCount += calculateFormattedContent(content);
            if (content.isMainType() && !TextUtils.isEmpty(content.roleId)) {
                mRoleVitalityManager.strengthenRole(content.roleId);
            }
            CensorialStoryContent censorialStoryContent = censorContent(content);
            if (censorialStoryContent != null) {
                storyContents.set(i, censorialStoryContent);
            }
        }
        mContentAdapter.setData(storyContents);
        mContentAdapter.notifyDataSetChanged();
        mOnChangedListener.onChanged();
    }

    public void append(StoryContent content) {
        CensorialStoryContent censorialStoryContent = censorContent(content);
        if (censorialStoryContent != null) {
            // The censored copy carries the same fields, so the word count and role below are
            // unchanged by the swap.
            content = censorialStoryContent;
        }
        mWordsCount += calculateFormattedContent(content);
        mContentAdapter.getData().add(content);
        // The new entry sits at the last position, after the add above.
        mContentAdapter.notifyItemInserted(mContentAdapter.getItemCount() - 1);
        mRoleVitalityManager.strengthenRole(content.roleId);
        mOnChangedListener.onChanged();
    }

    public void remove(StoryContent content) {
        mWordsCount -= calculateFormattedContent(content);
        // indexOf and remove match by equals, so the object passed should be one taken from the
        // adapter's list.
        int indexToDelete = mContentAdapter.getData().indexOf(content);
        mContentAdapter.getData().remove(content);
        mContentAdapter.notifyItemRemoved(indexToDelete);
        // Only entries that setData or append counted for their role uncount it.
        if (content.isMainType() && !TextUtils.isEmpty(content.roleId)) {
            mRoleVitalityManager.weakenRole(content.roleId);
        }
        mOnChangedListener.onChanged();
    }

    public void change(String newContent, StoryContent editingContent) {
        int indexToChange = mContentAdapter.getData().indexOf(editingContent);
        // Counted before the text is overwritten, so the total moves only by the difference; for
        // example, 12 words replaced by 15 adds 3.
        int oldCount = calculateFormattedContent(editingContent);
        // editingContent itself is changed, but the list slot then gets a fresh censored copy when
        // illegal words are set.
        editingContent.content = newContent;
        mWordsCount += calculateFormattedContent(editingContent) - oldCount;
        CensorialStoryContent censorialStoryContent = censorContent(editingContent);
        StoryContent newStoryContent = censorialStoryContent != null ? censorialStoryContent : editingContent;
        mContentAdapter.getData().set(indexToChange, newStoryContent);
        mContentAdapter.notifyItemChanged(indexToChange);
        mOnChangedListener.onChanged();
    }

    public boolean isRoleAlive(String roleId) {
        return mRoleVitalityManager.isRoleAlive(roleId);
    }

    public int getWordsCount() {
        return mWordsCount;
    }

    //returns null if no illegal words have been set; highlights the first illegal word found
    private CensorialStoryContent censorContent(StoryContent content) {
        CensorialStoryContent censorialStoryContent;
        // With no word list, no copy is made and callers keep the original entry.
        if (mIllegalWords == null) {
            return null;
        }
        // Only the first listed word that occurs is marked, and only at its first occurrence. For
        // example, with words ["ab", "cd"] and text "xcdab", "ab" at 3..5 is marked even though
        // "cd" comes earlier in the text.
        for (String mIllegalWord : mIllegalWords) {
            int start = content.content.indexOf(mIllegalWord);
            if (start != -1) {
                SpannableString spanStr = new SpannableString(content.content);
                // The word gets an opaque yellow background and black text over the same range.
                spanStr.setSpan(new BackgroundColorSpan(0xFFFFFF00), start, start + mIllegalWord.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(new ForegroundColorSpan(0xFF000000), start, start + mIllegalWord.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                censorialStoryContent = new CensorialStoryContent(content);
                censorialStoryContent.spannedContent = spanStr;
                return censorialStoryContent;
            }
        }
        // No match still yields a copy with an unstyled SpannableString, so every entry becomes a
        // CensorialStoryContent once a list is set.
        censorialStoryContent = new CensorialStoryContent(content);
        censorialStoryContent.spannedContent = new SpannableString(content.content);
        return censorialStoryContent;
    }

    private int calculateFormattedContent(StoryContent storyContent) {
        // Type 0 entries are counted with roleId and a colon in front, and all other types with
        // "@" in front, so the total includes whatever StringUtil.calWordCount counts in these
        // prefixes.
        return storyContent.type == 0 ? StringUtil.calWordCount(storyContent.roleId + ":" + storyContent.content) : StringUtil.calWordCount("@" + storyContent.content);
    }

    public interface OnChangedListener {
        void onChanged();
    }

    public void setIllegalWords(List<String> illegalWords) {
        mIllegalWords = illegalWords;
    }
}
