/*
 * A StoryContent copy that also carries its text as a SpannableString, which callers fill with
 * highlight spans. The constructor copies each listed field from the given content, and any field
 * not copied keeps its default.
 */
package com.jalsania.hushuo.writing;

import android.text.SpannableString;

import com.jalsania.hushuo.data.entity.StoryContent;

public class CensorialStoryContent extends StoryContent {

  public SpannableString spannedContent;

  public CensorialStoryContent(StoryContent content) {
    this.content = content.content;
    this.type = content.type;
    this.typeId = content.typeId;
    this.roleId = content.roleId;
    this.storyId = content.storyId;
    this.title = content.title;
    this.chapterNum = content.chapterNum;
    this.chapterCount = content.chapterCount;
    this.chapterBeginLineNum = content.chapterBeginLineNum;
    this.chapterEndLineNum = content.chapterEndLineNum;
    this.finishTip = content.finishTip;
  }
}
