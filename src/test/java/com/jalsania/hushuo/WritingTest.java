/*
 * Drives the writing and picture screens under Robolectric with native graphics. Each test logs in
 * through AppDriver, opens a screen by router action, and acts on its data-bound views. It then
 * checks request paths counted by AppDriver, toasts, dialogs, started intents and adapter data.
 * The helpers reach views through their bindings (binding, roleItem, header, row, photo, online)
 * and follow the activities the app starts (open, started, AppDriver.awaitNext). They also build
 * fixtures: newStory and savedStory bring the editor and the story info screen to a known state,
 * and devicePictures fills the static MediaProvider table the photo picker reads, so picture tests
 * call it before the picker opens.
 */
package com.jalsania.hushuo;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalsania.hushuo.databinding.ActivityStoryWritingBinding;
import com.jalsania.hushuo.databinding.FragmentCharacterEditingBinding;
import com.jalsania.hushuo.databinding.ItemWritingRoleBinding;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.writing.RoleListAdapter;
import com.jalsania.hushuo.writing.StoryWritingActivity;
import com.jalsania.hushuo.writing.WritingStoryContentAdapter;
import com.jalsania.hushuo.writing.name.StoryWritingAuthorNameActivity;
import com.jalsania.hushuo.writing.share.ShareWritingActivity;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.jalsania.hushuo.AppDriver.requested;
import static com.jalsania.hushuo.AppDriver.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Writing and pictures: author name, the story editor and its roles, share after saving, story
 * info and its editing, chapter preview, photo picker, crop, big picture, reading background.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class WritingTest extends AppTestBase {
    // ------------------------------------------------------------------ helpers

    @SuppressWarnings("unchecked")
    private static <T extends android.databinding.ViewDataBinding> T binding(Activity activity) {
        // Takes the first child of the activity's content frame, which is the root a data-bound
        // layout was set on, and returns that root's binding. The cast to T is unchecked, so the
        // caller's target type must match the layout, or a ClassCastException comes at the
        // assignment.
        return (T) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Starts a router action from a fresh host screen, as its callers do, and follows it. */
    private static <T extends Activity> T open(String action, Map<String, String> params) {
        // The router is awaited before use. The NEW_TASK flag is needed because the application
        // context, not an activity, starts the screen. AppDriver.awaitNext then hands back the
        // activity that came up, cast unchecked to the caller's type.
        AppDriver.awaitRouter();
        ActivityRouter.getInstance().startActivity(AppDriver.app(), action, params, android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        return AppDriver.awaitNext(3000);
    }

    /**
     * Builds a map from alternating keys and values: params("id", "7") gives {id=7}. An odd count
     * throws ArrayIndexOutOfBoundsException when it reads the last key's value, and a repeated key
     * keeps its last value.
     */
    private static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    /**
     * Finds the view showing the text, then climbs the parents until one has a click listener,
     * since the text is often a child of the clickable row. If no view up the tree has a listener,
     * performClick runs on the topmost view reached.
     */
    private static void click(View root, String text) {
        View view = StartTest.findText(root, text);
        assertNotNull("no '" + text + "' shown", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.idle(50);
    }

    /**
     * Idles briefly so a dialog shown by the last action exists, then returns the decor view of
     * the most recent dialog so its buttons can be found by text. It fails when no dialog was
     * shown.
     */
    private static View latestDialog() {
        AppDriver.idle(50);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.getWindow().getDecorView();
    }

    /** The last activity of that class the app asked for among those asked for since. */
    private static android.content.Intent started(Class<? extends Activity> type) {
        android.content.Intent next;
        // Each getNextStartedActivity call takes one intent off the shadow application's queue.
        // Intents of other classes ahead of the match are dropped, and a later call resumes after
        // the returned intent. When the queue runs dry with no match, the test fails.
        while ((next = shadowOf(AppDriver.app()).getNextStartedActivity()) != null) {
            if (next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    private static String toast() {
        // The text stays the latest until another toast replaces it, so a check must come right
        // after the action it expects a toast from.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String str(int id, Object... args) {
        // Resolves a string resource with format arguments through the application, so assertions
        // compare against the same localized text the screens show.
        return AppDriver.app().getString(id, args);
    }

    private static FragmentCharacterEditingBinding roleDialog(FragmentActivity activity) {
        // Looks the role dialog up by its fragment tag after one idle, then idles again before
        // reading the binding of the fragment's view. latestPickerRoot finds the dialog by the
        // same tag.
        AppDriver.idle(50);
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CharacterEditingDialogFragment");
        assertNotNull("role dialog not shown", fragment);
        AppDriver.idle(50);
        return DataBindingUtil.getBinding(fragment.getView());
    }

    private static ItemWritingRoleBinding roleItem(ActivityStoryWritingBinding b, int position) {
        AppDriver.idle(50);
        // The holder is null when that adapter position has no laid-out view, and the assertion
        // turns that into a failure.
        RecyclerView.ViewHolder holder = b.roleList.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return DataBindingUtil.getBinding(holder.itemView);
    }

    private static WritingStoryContentAdapter lines(ActivityStoryWritingBinding b) {
        // The content list's adapter may be wrapped by other adapters, so WrapperAdapterUtils digs
        // out the WritingStoryContentAdapter whose data the tests check.
        return WrapperAdapterUtils.findWrappedAdapter(b.contentList.getAdapter(), WritingStoryContentAdapter.class);
    }

    private static void send(ActivityStoryWritingBinding b, String text) {
        // Types into the editor's input and presses its send view, adding one line for whichever
        // role is selected at that moment.
        b.inputView.editText.setText(text);
        b.inputView.textViewSend.performClick();
        AppDriver.idle(50);
    }

    /** Opens the editor for a new story as the author and adds the leading role the editor asks for. */
    private static StoryWritingActivity newStory(String leading) {
        StoryWritingActivity editor = open("storyWriting", null);
        // The editor is waited on until it has requested its role list, and only then is the role
        // dialog looked up.
        AppDriver.idleUntil(requested("/a/author/story/role/list.json"), 5000);
        AppDriver.idle(100);
        FragmentCharacterEditingBinding dialog = roleDialog(editor);
        // Clicking the avatar selector and waiting until the dialog's avatar is non-null gives the
        // new role an avatar.
        dialog.avatarSelector.performClick();
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog.getAvatar() != null;
            }
        }, 5000);
        dialog.inputName.setText(leading);
        // Opens the blood-type picker and presses complete inside the dialog's window, so the role
        // gets a blood type; the preview test relies on the role having one.
        dialog.inputBlood.performClick();
        AppDriver.idle(100);
        click(latestPickerRoot(editor), str(R.string.complete));
        dialog.buttonConfirm.performClick();
        final ActivityStoryWritingBinding b = binding(editor);
        // The editor is taken as ready for lines once the role list adapter reports a selected
        // role. Tests that send a line right away depend on this wait.
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((RoleListAdapter) b.roleList.getAdapter()).getSelectedItem() != null;
            }
        }, 5000);
        return editor;
    }

    // ------------------------------------------------------------------ W1

    @Test
    public void authorNameIsSetThenSkippedToTheEditor() {
        // The account's author info already holds a name, which the screen prefills and shows once
        // its content is visible.
        AppDriver.login("13800000004", "123456");
        StoryWritingAuthorNameActivity screen = open("authorName", null);
        AppDriver.idleUntil(requested("/a/author/info.json"), 5000);
        AppDriver.idle(200);
        com.jalsania.hushuo.databinding.ActivityStoryWritingAuthorNameBinding b = binding(screen);
        assertEquals(View.VISIBLE, b.content.getVisibility());
        assertEquals("阿月", b.inputName.getText().toString());
        b.inputName.setText("月下");
        b.buttonNext.performClick();
        // Next must both start the editor and finish the name screen.
        assertTrue(AppDriver.awaitNext(5000) instanceof StoryWritingActivity);
        assertTrue(screen.isFinishing());

        // Opened a second time, with the name now saved, the screen forwards to the editor with no
        // input and finishes itself.
        StoryWritingAuthorNameActivity again = open("authorName", null);
        assertTrue(AppDriver.awaitNext(5000) instanceof StoryWritingActivity);
        assertTrue(again.isFinishing());
    }

    // ------------------------------------------------------------------ W2, W3, W4

    @Test
    public void editorWritesEditsDeletesAndSavesThenShares() {
        AppDriver.login("13800000003", "abc123");
        StoryWritingActivity editor = newStory("小林");
        ActivityStoryWritingBinding b = binding(editor);
        WritingStoryContentAdapter adapter = lines(b);

        // The line goes to the leading role that newStory left selected.
        send(b, "第一句");
        // the first line of a role brings the guide
        AppDriver.idle(500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.jalsania.hushuo.widgets.dialog.InstructionDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // The role item second from the end is selected for the next line, which is stored with
        // type 1, as the check on the second line shows. Position 0 then selects the leading role
        // again for the third line.
        roleItem(b, ((RoleListAdapter) b.roleList.getAdapter()).getItemCount() - 2).avatar.performClick();
        send(b, "旁白一句");
        roleItem(b, 0).avatar.performClick();
        send(b, "要删的");
        // Three lines now exist. roleId holds the role's name rather than a numeric id, as the
        // check on the first line shows.
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, adapter.getData().get(1).type);
        assertEquals("小林", adapter.getData().get(0).roleId);

        // edit the first line through its menu
        View first = b.contentList.findViewHolderForAdapterPosition(0).itemView;
        // Clicking a line's content view opens a popup menu, read from the shadow application's
        // latest popup window. Its edit entry brings a dialog whose text field and confirm view
        // write the change into the adapter's data.
        first.findViewById(R.id.content).performClick();
        View popup = shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView();
        click(popup, "编辑");
        View edit = latestDialog();
        ((TextView) edit.findViewById(R.id.editText)).setText("改过的第一句");
        edit.findViewById(R.id.textView_confirm).performClick();
        assertEquals("改过的第一句", adapter.getData().get(0).content);

        // delete the last line, confirmed
        b.contentList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.content).performClick();
        // Delete from the popup asks for confirmation in a dialog, and the item count drops from
        // three to two only after confirming.
        click(shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView(), "删除");
        click(latestDialog(), "确定");
        assertEquals(2, adapter.getItemCount());

        // leaving asks first
        editor.onBackPressed();
        // Back with lines written is held by a confirmation dialog; cancel keeps the editor open,
        // so the save below still acts on it.
        assertFalse(editor.isFinishing());
        click(latestDialog(), "取消");

        // Saving starts the share screen and finishes the editor. The share intent carries the
        // story id and chapter "1", and the id must be something other than "0".
        shadowOf(editor).clickMenuItem(R.id.save);
        ShareWritingActivity share = AppDriver.awaitNext(5000);
        assertTrue(editor.isFinishing());
        String id = share.getIntent().getStringExtra("id");
        assertEquals("1", share.getIntent().getStringExtra("chapter"));
        assertFalse("0".equals(id));

        // W4: a share target gets the chapter's first lines and the preview URL
        AppDriver.idleUntil(requested("/a/author/story/chapter/detail.json"), 5000);
        // The chapter detail request must have been made before a share target is tapped, since
        // the share message checked below holds the chapter's edited line.
        AppDriver.idle(200);
        ((com.jalsania.hushuo.databinding.ActivityShareForWritingBinding) binding(share)).imageView1.performClick();
        // Tapping the first share image starts an entry activity with target 204. The SDK's share
        // info provider, asked for that same target, returns a URL message whose text holds the
        // edited first line and whose URL holds the story id.
        android.content.Intent entry = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertNotNull(entry);
        assertEquals(204, entry.getIntExtra("target", 0));
        com.jalsania.socialsdk.entity.UrlShareMessage message = (com.jalsania.socialsdk.entity.UrlShareMessage)
                com.jalsania.socialsdk.SocialSDKManager.getInstance().getShareInfoProvider().provideShareMessage(204);
        assertTrue(message.content, message.content.contains("改过的第一句"));
        assertTrue(message.url, message.url.contains(id));
        // Back from sharing starts the story info screen with the same id and with fromEditing set
        // to the string "true".
        share.onBackPressed();
        android.content.Intent info = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(id, info.getStringExtra("id"));
        assertEquals("true", info.getStringExtra("fromEditing"));
    }

    @Test
    public void bannedWordsAreHighlightedAndNotSaved() {
        AppDriver.login("13800000003", "abc123");
        StoryWritingActivity editor = newStory("阿宽");
        ActivityStoryWritingBinding b = binding(editor);
        // The line holds a word the server's highlight request reports. Saving then shows the
        // illegal toast, keeps the editor open and marks the word with a single background span.
        send(b, "他说要去赌博了");
        shadowOf(editor).clickMenuItem(R.id.save);
        AppDriver.idleUntil(requested("/a/author/story/illegal/highlight.json"), 5000);
        AppDriver.idle(200);
        assertEquals(str(R.string.toast_story_writing_illegal), toast());
        assertFalse(editor.isFinishing());
        TextView content = b.contentList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content);
        Object[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), android.text.style.BackgroundColorSpan.class);
        assertEquals(1, spans.length);
        // Offset 4 is the fifth character of the seven-character line, where the flagged
        // two-character word begins.
        assertEquals(4, ((Spanned) content.getText()).getSpanStart(spans[0]));
    }

    @Test
    public void rolesAreAddedEditedAndDeletedWithTheirRules() {
        AppDriver.login("13800000003", "abc123");
        StoryWritingActivity editor = newStory("主角");
        ActivityStoryWritingBinding b = binding(editor);
        RoleListAdapter roles = (RoleListAdapter) b.roleList.getAdapter();

        // add: the name takes at most 8 characters and none of %@$#*
        roleItem(b, roles.getItemCount() - 1).avatarNoPadding.performClick();
        // Clicking the last role item through its avatarNoPadding view opens the dialog for a new
        // role.
        FragmentCharacterEditingBinding dialog = roleDialog(editor);
        // The 11 typed characters become 7: the expected result is the first 8 characters with the
        // '#' taken out, so the 8-character cut counts the '#' before it is removed.
        dialog.inputName.setText("配角#一二三四五六七八");
        assertEquals("配角一二三四五", dialog.inputName.getText().toString());
        dialog.inputName.setText("配角");
        dialog.avatarSelector.performClick();
        // The avatar selector fetches the role cover list. A gender is then picked in the picker
        // inside the dialog's window, and a non-null getPickedSex shows the pick took before
        // confirm.
        AppDriver.idleUntil(requested("/a/author/story/role/cover/list.json"), 5000);
        AppDriver.idle(100);
        dialog.inputGender.performClick();
        AppDriver.idle(100);
        click(latestPickerRoot(editor), str(R.string.complete));
        assertNotNull(dialog.getPickedSex());
        dialog.buttonConfirm.performClick();
        // The new role goes to the front: the count grows from 3 to 4, and position 0 holds its
        // name.
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return roles.getItemCount() == 4;
            }
        }, 5000);
        assertEquals("配角", roles.getData().get(0).name);

        // edit: rename it
        send(b, "配角的话");
        // Clicking a line's avatar opens the dialog for that line's role, prefilled with its name.
        // Renaming updates both the role list and the line's roleId, since lines keep the role's
        // name there.
        b.contentList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.avatar).performClick();
        dialog = roleDialog(editor);
        assertEquals("配角", dialog.inputName.getText().toString());
        dialog.inputName.setText("新配角");
        dialog.buttonConfirm.performClick();
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "新配角".equals(roles.getData().get(0).name);
            }
        }, 5000);
        assertEquals("新配角", lines(b).getData().get(0).roleId);

        // delete: not the leading role, not a role in use
        roleItem(b, 0).avatar.performLongClick();
        // After the long press, each item's delete view is taken from deleteButton. Item 1 is now
        // the leading role, moved back by the new role at 0.
        AppDriver.idle(50);
        // Deleting the leading role brings the irremovable alert. Item 0 still has a line, so
        // deleting it brings the role-active alert. No delete request is sent for either.
        deleteButton(roleItem(b, 1)).performClick();
        assertTrue(StartTest.findText(latestDialog(), str(R.string.alert_leading_irremovable)) != null);
        ShadowDialog.getLatestDialog().dismiss();
        deleteButton(roleItem(b, 0)).performClick();
        assertTrue(StartTest.findText(latestDialog(), str(R.string.alert_role_active)) != null);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(0, count("/a/author/story/role/del.json"));
        // once its line is gone it can go
        b.contentList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content).performClick();
        // With its only line removed, the role's delete asks for confirmation and then sends the
        // delete request. The list is then back to 3 items with the leading role first.
        click(shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView(), "删除");
        click(latestDialog(), "确定");
        deleteButton(roleItem(b, 0)).performClick();
        click(latestDialog(), "确定");
        AppDriver.idleUntil(requested("/a/author/story/role/del.json"), 5000);
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return roles.getItemCount() == 3 && "主角".equals(roles.getData().get(0).name);
            }
        }, 5000);
    }

    /** Writes a one-line chapter of a new story, saves, and comes back from sharing to its info. */
    private static com.jalsania.hushuo.writing.info.WritingStoryInfoActivity savedStory(String leading, String line) {
        StoryWritingActivity editor = newStory(leading);
        send(binding(editor), line);
        // A dialog after the first line, if one shows, is dismissed so it does not cover the save;
        // the null check covers the case where none was shown.
        AppDriver.idle(500);
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        shadowOf(editor).clickMenuItem(R.id.save);
        // Back from the share screen starts the info screen. The caller gets the screen only after
        // header returns a binding, that is, once the list has laid out its first row.
        ShareWritingActivity share = AppDriver.awaitNext(5000);
        share.onBackPressed();
        com.jalsania.hushuo.writing.info.WritingStoryInfoActivity info = AppDriver.awaitNext(3000);
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return header(info) != null;
            }
        }, 5000);
        return info;
    }

    private static com.jalsania.hushuo.databinding.ItemWritingStoryInfoBinding header(Activity info) {
        // Returns the binding of row 0 of the info list, whose profile the tests read, or null
        // while that position has no holder. savedStory and the profile test poll on the null.
        RecyclerView list = ((com.jalsania.hushuo.databinding.ActivityWritingStoryInfoBinding) binding(info)).recyclerView;
        AppDriver.idle(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : DataBindingUtil.<com.jalsania.hushuo.databinding.ItemWritingStoryInfoBinding>getBinding(holder.itemView);
    }

    private static <T extends android.databinding.ViewDataBinding> T row(Activity info, int position) {
        // Scrolls the info list to the position and idles so a holder gets bound there, then
        // returns its binding unchecked. A position still without a holder fails with a
        // NullPointerException.
        RecyclerView list = ((com.jalsania.hushuo.databinding.ActivityWritingStoryInfoBinding) binding(info)).recyclerView;
        list.scrollToPosition(position);
        AppDriver.idle(100);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A finger's tap in the middle of the view. */
    private static void tap(View view) {
        // Sends a down event and an up event at the view's centre, 50 ms apart in event time,
        // through dispatchTouchEvent. Touch and gesture handlers therefore see a real tap, which
        // performClick would bypass. Both events share the same down time t.
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.idle(50);
    }

    // ------------------------------------------------------------------ W5, W6, W7

    @Test
    public void storyInfoChangesTheStoryAndItsChapters() {
        AppDriver.login("13800000003", "abc123");
        // The author's story list is opened first, so its adapter can be checked after the story
        // is deleted at the end.
        Activity list = open("writingStoryList", null);
        AppDriver.idleUntil(requested("/a/author/story/list.json"), 5000);
        com.jalsania.hushuo.writing.info.WritingStoryInfoActivity info = savedStory("阿远", "远方的信");
        com.jalsania.hushuo.databinding.ItemWritingStoryInfoBinding head = header(info);
        long id = head.getProfile().id;
        assertEquals(1, head.getProfile().chapterCount);

        // finish, then go on again (the state switch)
        head._internalCallbackOnClick(2, null);
        // Header callback 2 is the state switch. This call finishes the story and a later one
        // reopens it, and each is waited on through the profile's finished flag.
        AppDriver.idleUntil(requested("/a/author/story/finish.json"), 5000);
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return head.getProfile().finished == 1;
            }
        }, 5000);

        // a chapter under the minimum word count is not submitted
        com.jalsania.hushuo.databinding.ItemWritingStoryChapterInfoBinding chapter = row(info, 1);
        // Callback 4 on the chapter row is submit. The expected toast is formatted with the
        // minimum read from the integer resource, so the check follows that resource's value.
        chapter._internalCallbackOnClick(4, null);
        AppDriver.idle(300);
        assertEquals(str(R.string.writing_story_chapter_too_shot,
                info.getResources().getInteger(R.integer.writing_story_chapter_submit_min_word_count)), toast());
        assertEquals(0, count("/a/author/story/submit/v2.json"));

        // edit the chapter; add a chapter from the footer
        chapter._internalCallbackOnClick(2, null);
        // Callback 2 on the chapter row starts the editor for chapter "1". The header is then
        // switched back to unfinished before the footer row at position 2 is used. Its add
        // callback starts the editor with the story id and newChapter "2".
        android.content.Intent edit = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals("1", edit.getStringExtra("chapter"));
        head._internalCallbackOnClick(2, null);
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return head.getProfile().finished == 0;
            }
        }, 5000);
        com.jalsania.hushuo.databinding.ItemWritingStoryAddChapterBinding add = row(info, 2);
        add._internalCallbackOnClick(1, null);
        android.content.Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(String.valueOf(id), next.getStringExtra("id"));
        assertEquals("2", next.getStringExtra("newChapter"));

        // delete the chapter from its menu
        chapter._internalCallbackOnClick(3, null);
        // Callback 3 opens the chapter options popup, whose binding is read from the latest popup
        // window. Its callback 1 is delete, which a dialog confirms before the chapter delete
        // request is sent.
        com.jalsania.hushuo.databinding.LayoutWritingStoryOptionsMenuBinding menu =
                DataBindingUtil.getBinding(shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView());
        menu._internalCallbackOnClick(1, null); // delete
        click(latestDialog(), "确定");
        AppDriver.idleUntil(requested("/a/author/story/chapter/del.json"), 5000);

        // delete the story: it leaves the list of my stories
        final RecyclerView.Adapter stories = ((com.jalsania.hushuo.databinding.ActivityWritingStoryBinding) binding(list)).recyclerView.getAdapter();
        // The count is taken before deleting, so the check below expects exactly one item fewer
        // once the info screen finishes.
        final int before = stories.getItemCount();
        ((com.jalsania.hushuo.databinding.ActivityWritingStoryInfoBinding) binding(info))._internalCallbackOnClick(1, null);
        // The info screen's own callback 1 opens the story options popup. Delete there and its
        // confirmation send the story delete request, and the screen finishes.
        menu = DataBindingUtil.getBinding(shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView());
        menu._internalCallbackOnClick(1, null); // delete
        click(latestDialog(), "确定");
        AppDriver.idleUntil(requested("/a/author/story/del.json"), 5000);
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return info.isFinishing();
            }
        }, 5000);
        AppDriver.idle(100);
        assertEquals(before - 1, stories.getItemCount());
    }

    @Test
    public void storyProfileIsEdited() {
        AppDriver.login("13800000003", "abc123");
        com.jalsania.hushuo.writing.info.WritingStoryInfoActivity info = savedStory("阿青", "青山");
        long id = header(info).getProfile().id;
        // Header callback 1 opens the profile editor with the story's default title. Pressing
        // complete in the category picker without scrolling sets the category text checked below.
        header(info)._internalCallbackOnClick(1, null);
        com.jalsania.hushuo.writing.info.WritingStoryInfoEditingActivity editing = AppDriver.awaitNext(3000);
        com.jalsania.hushuo.databinding.ActivityStoryInfoEditingBinding b = binding(editing);
        assertEquals("未命名故事", b.inputTitle.getText().toString());
        b.inputTitle.setText("青山不改");
        b.inputSummary.setText("一个关于山的故事");
        b.inputCategory.performClick();
        AppDriver.idle(100);
        click(editing.getWindow().getDecorView(), str(R.string.complete));
        assertEquals("校园", b.inputCategory.getText().toString());
        // Saving sends the modify request and finishes the editor. A new info screen opened by id
        // must then show the new title and summary in its header.
        shadowOf(editing).clickMenuItem(R.id.save);
        AppDriver.idleUntil(requested("/a/author/story/base/mod.json"), 5000);
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return editing.isFinishing();
            }
        }, 5000);
        com.jalsania.hushuo.writing.info.WritingStoryInfoActivity again = open("writingStoryInfo", params("id", String.valueOf(id)));
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return header(again) != null;
            }
        }, 5000);
        assertEquals("青山不改", header(again).getProfile().title);
        assertEquals("一个关于山的故事", header(again).getProfile().summary);
    }

    @Test
    public void chapterPreviewTapsThroughTheLinesToItsEnd() {
        AppDriver.login("13800000003", "abc123");
        com.jalsania.hushuo.writing.info.WritingStoryInfoActivity info = savedStory("阿白", "白色的猫");
        com.jalsania.hushuo.databinding.ItemWritingStoryChapterInfoBinding chapter = row(info, 1);
        // Callback 1 on the chapter row opens the preview, which requests the role list. The first
        // tap on the list shows the chapter's line. The second tap, past the last line, shows the
        // finish view of the footer binding, read by reflection from the mFooterBinding field.
        chapter._internalCallbackOnClick(1, null);
        com.jalsania.hushuo.writing.preview.StoryPreviewActivity preview = AppDriver.awaitNext(3000);
        com.jalsania.hushuo.databinding.ActivityStoryPreviewBinding b = binding(preview);
        AppDriver.idleUntil(requested("/a/author/story/role/list.json"), 5000);
        AppDriver.idle(300);
        assertTrue(AppDriver.visibleTexts(preview).contains("未命名故事"));
        tap(b.recyclerView);
        AppDriver.idle(300);
        assertTrue(AppDriver.visibleTexts(preview).toString(), AppDriver.visibleTexts(preview).contains("白色的猫"));
        // after the last line, the chapter's end panel
        tap(b.recyclerView);
        AppDriver.idle(300);
        assertEquals(View.VISIBLE, org.robolectric.util.ReflectionHelpers.<com.jalsania.hushuo.databinding.LayoutStoryPreviewFooterStubBinding>getField(
                preview, "mFooterBinding").readingFinish.getVisibility());
        // the role's card opens from its avatar (the role has a blood type)
        View avatar = b.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.avatar);
        // The holder at position 1 carries the line's avatar. Clicking it starts a card screen
        // whose storyRole extra, a string, contains the role's name.
        avatar.performClick();
        android.content.Intent card = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertTrue(card.getStringExtra("storyRole").contains("阿白"));
    }

    // ------------------------------------------------------------------ W8, W9, W10

    /**
     * Puts three pictures on the device as MediaStore has them: files in the pictures directory
     * (two in Camera, one in Screenshots) and their rows in the media provider's images table; no
     * mini thumbnails.
     */
    private static java.util.List<java.io.File> devicePictures() throws java.io.IOException {
        // Files go under the public pictures directory into Camera and Screenshots subfolders,
        // named after the buckets the rows give. The static table is cleared first, so rows from
        // an earlier test don't add to the three.
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        java.util.List<java.io.File> files = new java.util.ArrayList<>();
        MediaProvider.sImages.clear();
        // A fixed seed gives the same pixels on every run, so the PNG contents and their file
        // sizes stay stable between runs.
        java.util.Random random = new java.util.Random(7);
        for (int i = 0; i < 3; i++) {
            String bucket = i < 2 ? "Camera" : "Screenshots";
            java.io.File file = new java.io.File(dir, bucket + "/IMG_" + i + ".png");
            // The result of mkdirs is not checked, so a folder left by an earlier test causes no
            // problem.
            file.getParentFile().mkdirs();
            // the first is a landscape photo, 320 x 240
            int width = i == 0 ? 320 : 200;
            int height = i == 0 ? 240 : 200;
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    image.setRGB(x, y, random.nextInt(0xFFFFFF));
                }
            }
            javax.imageio.ImageIO.write(image, "png", file);
            files.add(file);
            // Each row follows the images cursor's column order: _id 100, 101 or 102, the bucket
            // name's hash as bucket_id, the bucket name, the absolute path and the file length.
            // The length is read after ImageIO has written the file.
            MediaProvider.sImages.add(new Object[]{100L + i, (long) bucket.hashCode(), bucket, file.getAbsolutePath(), file.length()});
        }
        // Registering the provider under the MediaStore authority sends media queries to it, and
        // both storage permissions are granted so the picker can read the pictures.
        org.robolectric.Robolectric.setupContentProvider(MediaProvider.class, android.provider.MediaStore.AUTHORITY);
        shadowOf(AppDriver.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        return files;
    }

    /** The device's media provider: the images table and an empty thumbnails table. */
    public static class MediaProvider extends android.content.ContentProvider {
        /**
         * Static, so rows filled by devicePictures reach whichever instance Robolectric creates;
         * it is shared by every test in this class, and devicePictures clears it before filling.
         */
        static final List<Object[]> sImages = new java.util.ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // A URI whose path contains "thumbnails" gets an empty cursor with the thumbnail
            // columns, so no mini thumbnails are found. Any other query returns every image row,
            // ignoring projection, selection, arguments and order.
            if (uri.getPath().contains("thumbnails")) {
                return new android.database.MatrixCursor(new String[]{"_id", "image_id", "_data"});
            }
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(
                    new String[]{"_id", "bucket_id", "bucket_display_name", "_data", "_size"});
            for (Object[] row : sImages) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Writes change nothing: insert returns null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static RecyclerView photoGrid(final FragmentActivity picker, final int count) {
        // Finds the picker's content fragment once, then waits until its grid has an adapter with
        // at least count items and a holder laid out at position 0, so callers can read holders at
        // once. The grid is looked up again from the fragment's view on each check.
        final android.support.v4.app.Fragment content = picker.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView grid = content.getView().findViewById(R.id.recyclerView);
                return grid.getAdapter() != null && grid.getAdapter().getItemCount() >= count
                        && grid.findViewHolderForAdapterPosition(0) != null;
            }
        }, 5000);
        return content.getView().findViewById(R.id.recyclerView);
    }

    /** The order badge of a picture: its place among the selected ones, or "" when not selected. */
    private static String order(RecyclerView grid, int position) {
        return photo(grid, position).checkboxImage.getText().toString();
    }

    private static com.jalsania.hushuo.databinding.ItemBackgroundSelectorOnlineImageBinding online(RecyclerView list, int position) {
        // Scrolls to the position and idles for layout, then returns the binding of the holder
        // there as an online-image item.
        list.scrollToPosition(position);
        AppDriver.idle(100);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static com.jalsania.hushuo.databinding.ItemPhotoAlbumBinding photo(RecyclerView grid, int position) {
        // Short idle, then the binding of the holder at the position. There is no scroll here, so
        // the position must already be laid out.
        AppDriver.idle(50);
        return DataBindingUtil.getBinding(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void roleAvatarIsPickedCroppedAndUploaded() throws Exception {
        // Pictures are set up before login and the editor, so the provider is registered when the
        // picker first queries it.
        devicePictures();
        AppDriver.login("13800000003", "abc123");
        StoryWritingActivity editor = newStory("阿图");
        ActivityStoryWritingBinding b = binding(editor);
        roleItem(b, ((RoleListAdapter) b.roleList.getAdapter()).getItemCount() - 1).avatarNoPadding.performClick();
        FragmentCharacterEditingBinding dialog = roleDialog(editor);
        // The add-avatar view starts the picker for a result. The shadow only records that intent,
        // so the picker is started from the recorded request.
        dialog.addAvatar.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        com.jalsania.hushuo.photo.picker.PhotoPickerActivity picker = AppDriver.start(request.intent);
        RecyclerView grid = photoGrid(picker, 3);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Here the checkbox is hidden and a picture click goes straight to crop. The picker
        // finishes and starts the crop with FLAG_ACTIVITY_FORWARD_RESULT, so the crop's result is
        // what the editor receives.
        assertEquals(View.GONE, photo(grid, 0).checkboxImage.getVisibility());
        photo(grid, 1).draweeView.performClick();
        com.jalsania.hushuo.photo.crop.PhotoCropActivity crop = AppDriver.awaitNext(3000);
        assertTrue(picker.isFinishing());
        assertTrue((crop.getIntent().getFlags() & android.content.Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(crop.getIntent().getStringExtra("filePath").endsWith("IMG_1.png"));
        AppDriver.idle(200);
        shadowOf(crop).clickMenuItem(R.id.confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop result is handed to the editor against the original request. The editor then
        // sends the avatar upload request, and the dialog's avatar becomes a path containing
        // /img/up/.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        AppDriver.idleUntil(requested("/a/author/story/role/avatar.json"), 5000);
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog.getAvatar() != null && dialog.getAvatar().contains("/img/up/");
            }
        }, 5000);
    }

    @Test
    public void pickerSelectsSeveralInOrderUpToItsLimitAndPreviews() throws Exception {
        devicePictures();
        // The picker is opened by URI, with limit=2 in its query.
        ActivityRouter.getInstance().open(AppDriver.app(), "hushuo://photoPicker?limit=2", android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        com.jalsania.hushuo.photo.picker.PhotoPickerActivity picker = AppDriver.awaitNext(3000);
        RecyclerView grid = photoGrid(picker, 3);
        // Picking positions 2 and then 0 numbers them 1 and 2 in pick order. A third pick brings
        // the over-limit toast formatted with 2 and leaves position 1 with an empty badge.
        photo(grid, 2).checkboxImage.performClick();
        photo(grid, 0).checkboxImage.performClick();
        assertEquals("2", order(grid, 0));
        assertEquals("1", order(grid, 2));
        photo(grid, 1).checkboxImage.performClick();
        assertEquals(String.format(AppDriver.app().getResources().getString(R.string.photo_picker_over_limit), 2), toast());
        assertEquals("", order(grid, 1));
        // deselecting the first renumbers the rest
        photo(grid, 2).checkboxImage.performClick();
        assertEquals("1", order(grid, 0));

        // the preview of an unselected picture selects it on the way back
        photo(grid, 1).draweeView.performClick();
        // The preview is requested with index "2" for the picture at grid position 1.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals("2", request.intent.getStringExtra("index"));
        Activity preview = AppDriver.start(request.intent);
        AppDriver.idle(200);
        com.jalsania.hushuo.databinding.ActivityLocalPhotoPreviewBinding previewBinding = binding(preview);
        // the picture shows once the preview has the window focus
        assertNotNull(previewBinding.imageView.getDrawable());
        // Checking the picture in the preview and going back gives a result that, fed to the
        // picker against its request, makes position 1 the second selection.
        previewBinding.checkboxImage.performClick();
        AppDriver.idle(50);
        preview.onBackPressed();
        shadowOf(picker).receiveResult(request.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        AppDriver.idle(100);
        assertEquals("2", order(grid, 1));

        // the folder list switches to the Screenshots album
        ((com.jalsania.hushuo.databinding.ActivityPhotoPickerBinding) binding(picker)).folderSelectorLayout.performClick();
        // The folder list holds three entries for the two buckets. Choosing position 2 leaves one
        // picture in the grid, the one in Screenshots.
        AppDriver.idle(500);
        final android.support.v4.app.Fragment folders = picker.getSupportFragmentManager().findFragmentById(R.id.folderListFrame);
        RecyclerView folderList = folders.getView().findViewById(R.id.recycler_view);
        assertEquals(3, folderList.getAdapter().getItemCount());
        folderList.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getItemCount() == 1;
            }
        }, 5000);

        ((com.jalsania.hushuo.databinding.ActivityPhotoPickerBinding) binding(picker)).buttonCompleted.performClick();
        // Completing returns OK with both selected paths, although the grid now shows only one
        // folder.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(2, shadowOf(picker).getResultIntent().getStringArrayListExtra("photoPaths").size());
    }

    @Test
    public void cropCutsACircleAndBackReturnsToThePicker() throws Exception {
        List<java.io.File> files = devicePictures();
        // The limit of 1 and the circle-crop delegate's class name go in as router params, and a
        // picture click then opens a crop of type "circle".
        Map<String, String> extra = params("limit", "1", "delegate", com.jalsania.hushuo.photo.crop.PhotoPickerToCircleCropDelegate.class.getName());
        com.jalsania.hushuo.photo.picker.PhotoPickerActivity picker = open("photoPicker", extra);
        photo(photoGrid(picker, 3), 0).draweeView.performClick();
        com.jalsania.hushuo.photo.crop.PhotoCropActivity crop = AppDriver.awaitNext(3000);
        assertEquals("circle", crop.getIntent().getStringExtra("type"));
        // Back from crop starts the picker again with the same delegate and the forward-result
        // flag, so the next pick is forwarded on as well.
        crop.onBackPressed();
        android.content.Intent back = started(com.jalsania.hushuo.photo.picker.PhotoPickerActivity.class);
        assertEquals(com.jalsania.hushuo.photo.crop.PhotoPickerToCircleCropDelegate.class.getName(), back.getStringExtra("delegate"));
        assertTrue((back.getFlags() & android.content.Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);

        // A copy of the first crop's intent starts a fresh crop screen for the mask and cut
        // checks.
        crop = AppDriver.start(new android.content.Intent(crop.getIntent()));
        AppDriver.idle(200);
        // the mask leaves the circle clear and dims the rest
        android.widget.FrameLayout frame = crop.findViewById(R.id.frame_layout);
        // The mask is the frame's last child. The frame is drawn with the mask visible and then
        // invisible: the centre pixel is equal in both, while a pixel 2 px from the left edge
        // differs.
        android.view.View mask = frame.getChildAt(frame.getChildCount() - 1);
        android.graphics.Bitmap masked = AppDriver.drawn(frame);
        mask.setVisibility(android.view.View.INVISIBLE);
        android.graphics.Bitmap plain = AppDriver.drawn(frame);
        mask.setVisibility(android.view.View.VISIBLE);
        int middle = frame.getHeight() / 2;
        assertEquals(plain.getPixel(frame.getWidth() / 2, middle), masked.getPixel(frame.getWidth() / 2, middle));
        assertNotEquals(plain.getPixel(2, middle), masked.getPixel(2, middle));
        shadowOf(crop).clickMenuItem(R.id.confirm);
        // The result's filePath extra names the written cut, which is decoded from disk.
        String path = shadowOf(crop).getResultIntent().getStringExtra("filePath");
        android.graphics.Bitmap cut = android.graphics.BitmapFactory.decodeFile(path);
        // the square under the circle: the photo covers the circle, which spans its height
        assertEquals(240, cut.getWidth());
        assertEquals(240, cut.getHeight());
        assertNotNull(files);
    }

    @Test
    public void bigPictureShowsAFileOrAUrlAndATapCloses() throws Exception {
        java.io.File file = devicePictures().get(0);
        // The urlOrPath param takes a file URI. An existing file gives the image view a drawable,
        // and a tap sent as touch events finishes the screen.
        Activity byFile = open("bigPicture", params("urlOrPath", android.net.Uri.fromFile(file).toString()));
        AppDriver.idle(200);
        android.widget.ImageView image = byFile.findViewById(R.id.imageView);
        assertNotNull(image.getDrawable());
        tap(image);
        AppDriver.idle(300);
        assertTrue(byFile.isFinishing());
        // a file that is gone shows nothing
        Activity gone = open("bigPicture", params("urlOrPath", android.net.Uri.fromFile(new java.io.File(file.getParent(), "gone.jpg")).toString()));
        // A file URI in the same directory with no file behind it leaves the image view without a
        // drawable.
        AppDriver.idle(200);
        assertNull(((android.widget.ImageView) gone.findViewById(R.id.imageView)).getDrawable());

        // A URL on the base class's test server is requested, and the test waits until the image
        // view has a drawable.
        Activity byUrl = open("bigPicture", params("urlOrPath", sServer.baseUrl() + "/img/seed/bg-rain.png"));
        AppDriver.idleUntil(requested("/img/seed/bg-rain.png"), 5000);
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((android.widget.ImageView) byUrl.findViewById(R.id.imageView)).getDrawable() != null;
            }
        }, 5000);
    }

    // ------------------------------------------------------------------ W11

    @Test
    public void readingBackgroundIsChosenForAllStories() {
        AppDriver.login("13800000001", "123456");
        // With shouldFinishWhenCompleted set to "true", the selector finishes after a pick. The
        // list must have at least six items before any is touched.
        Activity selector = open("backgroundSelector", params("shouldFinishWhenCompleted", "true"));
        final RecyclerView list = ((com.jalsania.hushuo.databinding.ActivityBackgroundSelectorBinding) binding(selector)).recyclerView;
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() >= 6;
            }
        }, 5000);
        // device, default, then the four online pictures
        list.scrollToPosition(3);
        AppDriver.idle(100);
        // Clicking the online picture at position 3 sends the set request and, with the flag,
        // finishes the selector.
        online(list, 3).background.performClick();
        AppDriver.idleUntil(requested("/a/story/bgimg/set.json"), 5000);
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return selector.isFinishing();
            }
        }, 5000);

        // Reopened without the flag, the selector shows position 3 as current through the
        // checkView field, read by reflection, and hides the check at position 2.
        Activity again = open("backgroundSelector", null);
        final RecyclerView list2 = ((com.jalsania.hushuo.databinding.ActivityBackgroundSelectorBinding) binding(again)).recyclerView;
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list2.getAdapter().getItemCount() >= 6;
            }
        }, 5000);
        list2.scrollToPosition(3);
        AppDriver.idle(100);
        assertEquals(View.VISIBLE, ((View) org.robolectric.util.ReflectionHelpers.getField(online(list2, 3), "checkView")).getVisibility());
        assertEquals(View.GONE, ((View) org.robolectric.util.ReflectionHelpers.getField(online(list2, 2), "checkView")).getVisibility());
        // the default goes back to none
        list2.scrollToPosition(1);
        // Clicking the default item at position 1 sends a second set request, counted across the
        // whole test. The selector stays open because the flag is absent.
        AppDriver.idle(100);
        ((com.jalsania.hushuo.databinding.ItemBackgroundSelectorDefaultImageBinding) DataBindingUtil.getBinding(
                list2.findViewHolderForAdapterPosition(1).itemView)).background.performClick();
        AppDriver.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count("/a/story/bgimg/set.json") == 2;
            }
        }, 5000);
        assertFalse(again.isFinishing());
    }

    private static View deleteButton(ItemWritingRoleBinding item) {
        // The delete view is the fourth child of the item root's first child. A change to that
        // layout makes this return another view or throw.
        return ((ViewGroup) ((ViewGroup) item.getRoot()).getChildAt(0)).getChildAt(3);
    }

    private static View latestPickerRoot(FragmentActivity activity) {
        // The complete button of pickers opened from the role dialog is searched in that dialog's
        // window decor view, found by the same fragment tag as roleDialog.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CharacterEditingDialogFragment");
        return fragment.getDialog().getWindow().getDecorView();
    }
}
