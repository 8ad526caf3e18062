/*
 * Data-binding adapters that render message board entries into text views: the author name with an
 * optional level logo image, a relative or calendar posting time, and a reply line that starts
 * with the author name and logo. Images come from URLImageParser at 80% of the text size, and
 * every span that must react to taps is paired with LinkMovementMethod. Time labels compare the
 * entry's insert time against TimeCenter's server time.
 */
package com.jalsania.hushuo.user.msgboard;

import android.databinding.BindingAdapter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.data.entity.MsgBoard;
import com.jalsania.hushuo.router.ActivityRouter;
import com.jalsania.hushuo.text.MultiMediaText;
import com.jalsania.hushuo.time.TimeCenter;
import com.jalsania.hushuo.user.URLDrawable;
import com.jalsania.hushuo.user.URLImageParser;
import com.jalsania.hushuo.widgets.NoUnderLineClickableSpan;

import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 留言板data binding
 *
 */
public class MsgBoardBindingAdapter {

    @BindingAdapter("state_activated")
    public static void setActivated(View view, boolean activated) {
        view.setActivated(activated);
    }

    @BindingAdapter("msgBoardName")
    public static void setMsgBoardName(final AppCompatTextView textView, MsgBoard entity) {
        // With a logo the text becomes name, space and the logo in brackets; each bracketed
        // segment containing "http" is replaced by an image loaded from the text between the
        // brackets, and the range from the end of the name to the end of the text opens the author
        // level description screen when tapped. For a text size of 40 px the image height is 40 ×
        // 0.8 = 32 px.
        if (entity != null) {
            if (TextUtils.isEmpty(entity.authorLevelLogo)) {
                textView.setText(entity.userName);
            } else {
                int height = (int) (textView.getTextSize() * 0.8f);
                String displayContent = entity.userName + " " + "[" + entity.authorLevelLogo + "]";
                SpannableString spannableString = new SpannableString(displayContent);
                // The pattern scans the whole text, so a bracketed segment inside the user name is
                // matched too.
                Pattern pattern = Pattern.compile("\\[[^\\]]+\\]");
                Matcher matcher = pattern.matcher(displayContent);

                while (matcher.find()) {
                    String object = matcher.group();

                    if (object.contains("http")) {
                        String url = object.substring(1, object.length() - 1);

                        Drawable drawable = new URLImageParser(textView, url, height).getUrlDrawable();
                        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);

                        spannableString.setSpan(imageSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                spannableString.setSpan(new NoUnderLineClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        ActivityRouter.getInstance().startActivity(textView.getContext(), "authorLevelDescription");
                    }
                }, entity.userName.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(spannableString);
                // Without a link movement method the clickable span would not receive taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    @BindingAdapter("msgBoardTime")
    public static void setMsgBoardTime(AppCompatTextView textView, MsgBoard entity) {
        if (entity != null) {
            // Start of the current year (1 January, 00:00:00.000) from the device clock and
            // default time zone, used below to choose between month-day and full date.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MONTH, 0);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long firstTimestampThisYear = calendar.getTimeInMillis();

            long currentTimestamp = TimeCenter.getInstance().getServerTime();
            // A negative difference, from an insert time ahead of server time, falls into the
            // first branch and shows as just now.
            long deltaTimestamp = currentTimestamp - entity.insertTime;

            if (deltaTimestamp < DateUtils.MINUTE_IN_MILLIS) {
                textView.setText(R.string.msg_board_time_just_now);
            } else if (deltaTimestamp < DateUtils.HOUR_IN_MILLIS) {
                // Integer division truncates: 150 000 ms shows as 2 minutes.
                textView.setText(textView.getContext().getString(R.string.msg_board_time_just_minute, deltaTimestamp / DateUtils.MINUTE_IN_MILLIS));
            } else if (deltaTimestamp < DateUtils.DAY_IN_MILLIS) {
                textView.setText(textView.getContext().getString(R.string.msg_board_time_just_hour, deltaTimestamp / DateUtils.HOUR_IN_MILLIS));
            } else if (deltaTimestamp < DateUtils.DAY_IN_MILLIS * 6) {
                textView.setText(textView.getContext().getString(R.string.msg_board_time_just_day, deltaTimestamp / DateUtils.DAY_IN_MILLIS));
            } else if (entity.insertTime > firstTimestampThisYear) {
                calendar.setTimeInMillis(entity.insertTime);
                textView.setText(textView.getContext().getString(R.string.msg_board_time_mm_dd, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
            } else {
                calendar.setTimeInMillis(entity.insertTime);
                textView.setText(textView.getContext().getString(R.string.msg_board_time_yyyy_mm_dd, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
            }

        }
    }

    @BindingAdapter("msgBoardReply")
    public static void setMsgBoardReply(TextView textView, MsgBoard reply) {
        if (reply != null) {
            String userName = reply.userName != null ? reply.userName : "";
            // The offset comes from the raw name, before encoding, because Html.fromHtml decodes
            // the entities back, so in the rendered text the name still spans this many
            // characters; "Li" gives 2, and after the space "[stub]" covers characters 3 to 9.
            final int startIndex = userName.length();
            // Spaces become &nbsp; because HTML parsing collapses runs of ordinary whitespace,
            // which would shorten the rendered name and misplace the image span.
            userName = TextUtils.htmlEncode(userName).replace(" ", "&nbsp;");
            String replyContent = reply.content != null ? TextUtils.htmlEncode(reply.content) : "";
            String content = String.format(Locale.getDefault(), "<font color='0xFD9317'>%s [stub]: </font>%s", userName, replyContent);
            Spanned spanned = Html.fromHtml(content);
            SpannableString spannableString = new SpannableString(spanned);

            int height = (int) (textView.getTextSize() * 0.8f);
            URLDrawable drawable = new URLImageParser(textView, reply.authorLevelLogo, height).getUrlDrawable();
            // Until the image has loaded the inner drawable is null, so the span gets zero bounds;
            // once loaded it takes the image's intrinsic size.
            if (drawable.drawable == null) {
                drawable.setBounds(0, 0, 0, 0);
            } else {
                drawable.setBounds(0, 0, drawable.drawable.getIntrinsicWidth(), drawable.drawable.getIntrinsicHeight());
            }
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE) {
                @Override
                public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

                    // per-device offsets for the level logo
                    switch (Build.MODEL) {
                        case "vivo Y67":
                            // Each model branch saves the canvas, draws shifted by a fixed offset
                            // and restores to the saved count, so the translation does not carry
                            // over to text drawn after the span.
                            int vivoY67Cw = canvas.save();
                            canvas.translate(5, 10);
                            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                            canvas.restoreToCount(vivoY67Cw);
                            break;
                        case "R831T":
                            int r831tCw = canvas.save();
                            canvas.translate(5, 14);
                            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                            canvas.restoreToCount(r831tCw);
                            break;
                        case "vivo Y51A":
                            int vivoy51aCw = canvas.save();
                            canvas.translate(0, 14);
                            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                            canvas.restoreToCount(vivoy51aCw);
                            break;
                        default:
                            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                            break;
                    }
                }
            };
            // The image replaces the "[stub]" placeholder, which starts one character after the
            // name because of the space between them.
            spannableString.setSpan(imageSpan, startIndex + 1, startIndex + 1 + "[stub]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(MultiMediaText.parse(textView, spannableString).getMediaText());
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
