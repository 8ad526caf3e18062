/*
 * Data-binding adapters that turn a StoryCatalog, or one of its chapters, into the text, spans,
 * colours, drawables and visibility of catalog views. Layouts select each static method by the
 * attribute name in its annotation, and it runs whenever the bound catalog or chapter is set. The
 * fragment re-sets the same catalog after a favourite change to make these adapters run again.
 * Every catalog adapter does nothing on a null catalog, while the two chapter adapters read the
 * chapter directly.
 */
package com.jalsania.hushuo.story.catalog;

import android.databinding.BindingAdapter;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.StoryCatalog;

public class CatalogBindingAdapter {

    /**
     * Appends the finished or unfinished suffix string to the title and styles the two parts
     * separately: the title range with StoryTitle, the suffix with StoryFinished or
     * StoryUnfinished. Example: a 3-char title with a 4-char suffix gives a 7-char string with
     * spans 0–3 and 3–7. Both spans are exclusive, so text inserted at a boundary takes neither
     * style. Any finished value other than 0 or 1 leaves the old text in place.
     */
    @BindingAdapter("catalogTitle")
    public static void title(TextView view, StoryCatalog catalog) {
        if (catalog != null) {
            switch (catalog.finished) {
                case 1:
                    //完结
                    String finished = view.getResources().getString(R.string.catalog_story_finished);
                    SpannableString finishedTitle = new SpannableString(catalog.title + finished);
                    finishedTitle.setSpan(new TextAppearanceSpan(view.getContext(), R.style.StoryTitle),
                            0, catalog.title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    finishedTitle.setSpan(new TextAppearanceSpan(view.getContext(), R.style.StoryFinished),
                            catalog.title.length(), finishedTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // BufferType.SPANNABLE keeps the text as a Spannable inside the TextView so
                    // its two style spans stay attached.
                    view.setText(finishedTitle, TextView.BufferType.SPANNABLE);
                    break;
                case 0:
                    //未完结
                    String unfinished = view.getResources().getString(R.string.catalog_story_unfinished);
                    SpannableString unfinishedTitle = new SpannableString(catalog.title + unfinished);
                    unfinishedTitle.setSpan(new TextAppearanceSpan(view.getContext(), R.style.StoryTitle),
                            0, catalog.title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    unfinishedTitle.setSpan(new TextAppearanceSpan(view.getContext(), R.style.StoryUnfinished),
                            catalog.title.length(), unfinishedTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    view.setText(unfinishedTitle, TextView.BufferType.SPANNABLE);
                    break;
            }
        }
    }

    @BindingAdapter("catalogAuthor")
    public static void author(AppCompatTextView view, StoryCatalog catalog) {
        if (catalog != null) {
            view.setText(catalog.authorName);
            // ORs the underline flag into the current paint flags so whatever flags were already
            // set are kept; the underline also stays for any later text on this view.
            view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    @BindingAdapter("catalogIntroduction")
    public static void introduction(TextView view, StoryCatalog catalog) {
        if (catalog != null) {
            // An empty summary is replaced by the hint text, which is truncated in the same way.
            // subSequence(0, maxLength) keeps 50 chars, so an 80-char summary shows its first
            // 50 chars plus "……".
            int maxLength = 50;

            CharSequence content = catalog.summary;
            if (content.length() == 0) {
                content = view.getResources().getString(R.string.catalog_hint_empty_summary);
            }
            if (maxLength < content.length()) {
                content = content.subSequence(0, maxLength) + "……";
            }
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            // The colour is forced to black on every bind, overriding any text colour the layout
            // gave the view.
            view.setTextColor(ContextCompat.getColor(view.getContext(), android.R.color.black));
            view.setText(spannableString);
        }
    }

    @BindingAdapter("chapterIndex")
    public static void index(TextView view, StoryCatalog.Chapter chapter) {
        // Both lock states show the same label formatted from chapterNum; only the colour differs,
        // color_gray_dark for 0 and color_gray for 1. Any other lockStatus leaves the text and
        // colour from the view's previous use.
        switch (chapter.lockStatus) {
            case 0:
                view.setText(view.getResources().getString(
                        R.string.catalog_index_chapter, chapter.chapterNum));
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_gray_dark));
                break;
            case 1:
                view.setText(view.getResources().getString(
                        R.string.catalog_index_chapter, chapter.chapterNum));
                view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_gray));
                break;
        }
    }

    @BindingAdapter("chapterStatus")
    public static void status(TextView view, StoryCatalog.Chapter chapter) {
        // For an open chapter (0) the text depends on percent: 0 gives the unread string, 100 the
        // read string, and anything else is formatted into the reading string, so 42 fills it with
        // 42. The compound drawables are cleared because the same view may have shown the lock
        // icon before.
        switch (chapter.lockStatus) {
            case 0:
                if (0 == chapter.percent) {
                    view.setText(R.string.catalog_chapter_unread);
                } else if (100 == chapter.percent) {
                    view.setText(R.string.catalog_chapter_read);
                } else {
                    view.setText(view.getResources().getString(R.string.catalog_chapter_reading, chapter.percent));
                }
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case 1:
                // A locked chapter shows no text, only the lock drawable in the right-hand
                // position.
                view.setText("");
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.image_story_catalog_locked, 0);
                break;
        }
    }

    /**
     * Zero hides the view with INVISIBLE, which keeps its space in the layout. Counts above
     * 10,000,000 show the fixed text "10000000+", so 12,345,678 shows that cap while exactly
     * 10,000,000 prints in full. clickCount, commentCount and likeCount below follow the same
     * rules with their own format strings.
     */
    @BindingAdapter("catalogWordCount")
    public static void wordCount(TextView view, StoryCatalog catalog) {
        if (catalog != null) {
            if (0 == catalog.wordCount) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
                if (10000000 < catalog.wordCount) {
                    view.setText(view.getResources().getString(R.string.catalog_count_word, "10000000+"));
                } else {
                    view.setText(view.getResources().getString(R.string.catalog_count_word, String.valueOf(catalog.wordCount)));
                }
            }
        }
    }

    @BindingAdapter("catalogClickCount")
    public static void clickCount(TextView view, StoryCatalog catalog) {
        if (catalog != null) {
            if (0 == catalog.clickCount) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
                if (10000000 < catalog.clickCount) {
                    view.setText(view.getResources().getString(R.string.catalog_count_click, "10000000+"));
                } else {
                    view.setText(view.getResources().getString(R.string.catalog_count_click, String.valueOf(catalog.clickCount)));
                }
            }
        }
    }

    @BindingAdapter("catalogCommentCount")
    public static void commentCount(TextView view, StoryCatalog catalog) {
        if (catalog != null) {
            if (0 == catalog.commentCount) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
                if (10000000 < catalog.commentCount) {
                    view.setText(view.getResources().getString(R.string.catalog_count_comment, "10000000+"));
                } else {
                    view.setText(view.getResources().getString(R.string.catalog_count_comment, String.valueOf(catalog.commentCount)));
                }
            }
        }
    }

    @BindingAdapter("catalogLikeCount")
    public static void likeCount(TextView view, StoryCatalog catalog) {
        if (catalog != null) {
            if (0 == catalog.likeCount) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
                if (10000000 < catalog.likeCount) {
                    view.setText(view.getResources().getString(R.string.catalog_count_like, "10000000+"));
                } else {
                    view.setText(view.getResources().getString(R.string.catalog_count_like, String.valueOf(catalog.likeCount)));
                }
            }
        }
    }

    @BindingAdapter("catalogFavor")
    public static void favor(AppCompatTextView view, StoryCatalog catalog) {
        if (catalog != null) {
            // Switches between two looks. A favourite gets the catalog_favor_ing text and
            // background with no icon. Otherwise the view gets the catalog_favor text, the normal
            // button background and the favour icon on the left. Both branches set all three
            // properties, so rebinding after favorAdded or favorCanceled fully flips the button.
            if (catalog.isFavor) {
                view.setText(R.string.catalog_favor_ing);
                view.setBackgroundResource(R.drawable.background_catalog_favor_ing);
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                view.setText(R.string.catalog_favor);
                view.setBackgroundResource(R.drawable.background_normal_button);
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.image_favor, 0, 0, 0);
            }
        }
    }
}
