/*
 * Records, for each inflated view, the resource ids behind the attributes it opts into, and
 * reapplies them after a night-mode switch. parseAndFillRes runs as each view is inflated. It
 * reads the comma-separated twiAttrs value, resolves each named attribute to a resource id and
 * stores it in the weak map for that attribute kind. reloadRes later resolves every stored id
 * again against the current resources, which yields the values for the mode just set. The two
 * custom tint attributes are also applied as soon as they are read. Views are keys in
 * WeakHashMaps, so tracked views that are no longer referenced elsewhere drop out on their own.
 */
package com.jalsania.hushuo.story.twilight;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class TwilightResManger {

    public static final String TAG = TwilightResManger.class.getSimpleName();

    /**
     * There is one map per attribute kind, keyed weakly by view with the resource id as value. A
     * view appears at most once per map, and a later put for the same view replaces its id.
     */
    private WeakHashMap<View, Integer> mTextColorResource = new WeakHashMap<>();
    private WeakHashMap<View, Integer> mTextHintColorResource = new WeakHashMap<>();
    private WeakHashMap<View, Integer> mTextDrawableTopResource = new WeakHashMap<>();
    private WeakHashMap<View, Integer> mTextDrawableLeftResource = new WeakHashMap<>();
    private WeakHashMap<View, Integer> mBackgroundResource = new WeakHashMap<>();
    private WeakHashMap<View, Integer> mBackgroundTintResource = new WeakHashMap<>();
    private WeakHashMap<View, Integer> mTwiBackgroundTintResource = new WeakHashMap<>();
    private WeakHashMap<View, Integer> mImageColorFilterResource = new WeakHashMap<>();
    private TwilightLayoutHook.TwilightHooked mHooked;

    public TwilightResManger(TwilightLayoutHook.TwilightHooked hooked) {
        mHooked = hooked;
    }

    /**
     * Entries are matched exactly, with no trimming, so "textColor, background" records textColor
     * but " background" falls to the default case and is ignored. Unknown names are ignored the
     * same way.
     */
    void parseAndFillRes(View v, AttributeSet attrs) {
        try {
            String twiAttr = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "twiAttrs");
            if (twiAttr != null) {
                String[] twilightAttrs = twiAttr.split(",");
                for (int i = 0; i < twilightAttrs.length; i++) {
                    switch (twilightAttrs[i]) {
                        //textColor
                        case "textColor":
                            // getAttributeResourceValue returns the given default 0 when the
                            // attribute is absent or is not a direct resource reference.
                            int resTxtColor = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
                                    "textColor", 0);
                            if (resTxtColor == 0) {
                                // As a fallback, the first character of the raw attribute text is
                                // dropped and the rest goes to getIdentifier with no default type
                                // or package. That yields a nonzero id only when the remaining
                                // text has the full package:type/entry form.
                                String value = attrs.getAttributeValue("http://schemas.android.com/apk/res/android",
                                        "textColor");
                                if (value != null && value.length() > 0) {
                                    resTxtColor = mHooked.getRes().getIdentifier(value.substring(1),
                                            null, null);
                                }
                            }
                            // Only a positive id is recorded. Here nothing is applied, because
                            // inflation has already set this attribute from the XML; the id is
                            // used only on the next reloadRes.
                            if (resTxtColor > 0) {
                                mTextColorResource.put(v, resTxtColor);
                            }
                            break;
                        //textColorHint
                        case "textColorHint":
                            int resHintColor = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
                                    "textColorHint", 0);
                            if (resHintColor == 0) {
                                String value = attrs.getAttributeValue("http://schemas.android.com/apk/res/android",
                                        "textColorHint");
                                if (value != null && value.length() > 0) {
                                    resHintColor = mHooked.getRes().getIdentifier(value.substring(1),
                                            null, null);
                                }
                            }
                            if (resHintColor > 0) {
                                mTextHintColorResource.put(v, resHintColor);
                            }
                            break;
                        //drawableTop
                        case "drawableTop":
                            int resDrawableTop = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
                                    "drawableTop", 0);
                            if (resDrawableTop == 0) {
                                String value = attrs.getAttributeValue("http://schemas.android.com/apk/res/android",
                                        "drawableTop");
                                if (value != null && value.length() > 0) {
                                    resDrawableTop = mHooked.getRes().getIdentifier(value.substring(1),
                                            null, null);
                                }
                            }
                            if (resDrawableTop > 0) {
                                mTextDrawableTopResource.put(v, resDrawableTop);
                            }
                            break;
                        //drawableLeft
                        case "drawableLeft":
                            int resDrawableLeft = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
                                    "drawableLeft", 0);
                            if (resDrawableLeft == 0) {
                                String value = attrs.getAttributeValue("http://schemas.android.com/apk/res/android",
                                        "drawableLeft");
                                if (value != null && value.length() > 0) {
                                    resDrawableLeft = mHooked.getRes().getIdentifier(value.substring(1),
                                            null, null);
                                }
                            }
                            if (resDrawableLeft > 0) {
                                mTextDrawableLeftResource.put(v, resDrawableLeft);
                            }
                            break;
                        //background
                        case "background":
                            int resBg = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android",
                                    "background", 0);
                            if (resBg == 0) {
                                String value = attrs.getAttributeValue("http://schemas.android.com/apk/res/android",
                                        "background");
                                if (value != null && value.length() > 0) {
                                    resBg = mHooked.getRes().getIdentifier(value.substring(1),
                                            null, null);
                                }
                            }
                            if (resBg > 0) {
                                mBackgroundResource.put(v, resBg);
                            }
                            break;
                        //backgroundTint
                        case "backgroundTint":
                            // backgroundTint is read from the app namespace here, not the android
                            // one, unlike the attributes above.
                            int resTint = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                                    "backgroundTint", 0);
                            if (resTint == 0) {
                                String value = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto",
                                        "backgroundTint");
                                if (value != null && value.length() > 0) {
                                    resTint = mHooked.getRes().getIdentifier(value.substring(1),
                                            null, null);
                                }
                            }
                            if (resTint > 0) {
                                mBackgroundTintResource.put(v, resTint);
                            }
                            break;
                        //twiBackgroundTint
                        case "twiBackgroundTint":
                            // twiBackgroundTint is a custom app attribute that the view itself
                            // does not read, so it is applied right away and also recorded for
                            // reloads.
                            int twiBgTint = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                                    "twiBackgroundTint", 0);
                            if (twiBgTint == 0) {
                                String value = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto",
                                        "twiBackgroundTint");
                                if (value != null && value.length() > 0) {
                                    twiBgTint = mHooked.getRes().getIdentifier(value.substring(1),
                                            null, null);
                                }
                            }
                            if (twiBgTint > 0) {
                                setTwiBackgroundTint(v, twiBgTint);
                                mTwiBackgroundTintResource.put(v, twiBgTint);
                            }
                            break;
                        //imgColor
                        case "imgColor":
                            // The "imgColor" entry takes its color from the twiTint attribute. As
                            // with twiBackgroundTint, it is applied now and recorded.
                            int colorFilterRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                                    "twiTint", 0);
                            if (colorFilterRes == 0) {
                                String value = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto",
                                        "twiTint");
                                if (value != null && value.length() > 0) {
                                    colorFilterRes = mHooked.getRes().getIdentifier(value.substring(1),
                                            null, null);
                                }
                            }
                            if (colorFilterRes > 0) {
                                setImageColorFilter(v, colorFilterRes);
                                mImageColorFilterResource.put(v, colorFilterRes);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops the loop for this view, but ids already recorded for it stay in
            // their maps.
            ExceptionAopReporter.aspectOf().beforeHandlerException(e);
            e.printStackTrace();
        }
    }

    /**
     * Every recorded id is resolved again rather than cached, so after the delegate's mode change
     * the same id gives the day or night value. Backgrounds are replaced before the
     * twiBackgroundTint filters are reapplied, so a view tracked in both maps has its filter set
     * on the fresh background.
     */
    void reloadRes() {

        Iterator<Map.Entry<View, Integer>> textColorIter = mTextColorResource.entrySet().iterator();
        while (textColorIter.hasNext()) {
            Map.Entry<View, Integer> entry = textColorIter.next();
            View v = entry.getKey();
            // Views recorded for a text attribute that are not TextViews are skipped.
            if (v != null && v instanceof TextView) {
                ((TextView) v).setTextColor(mHooked.getRes().getColorStateList(entry.getValue()));
            }
        }
        Iterator<Map.Entry<View, Integer>> textHintColorIter = mTextHintColorResource.entrySet().iterator();
        while (textHintColorIter.hasNext()) {
            Map.Entry<View, Integer> entry = textHintColorIter.next();
            View v = entry.getKey();
            if (v != null && v instanceof TextView) {
                ((TextView) v).setHintTextColor(mHooked.getRes().getColorStateList(entry.getValue()));
            }
        }
        // Only the tracked side is replaced. The view's other compound drawables are read back and
        // kept, so a view recorded for both top and left keeps both.
        Iterator<Map.Entry<View, Integer>> textDrawableTopIter = mTextDrawableTopResource.entrySet().iterator();
        while (textDrawableTopIter.hasNext()) {
            Map.Entry<View, Integer> entry = textDrawableTopIter.next();
            View v = entry.getKey();
            if (v != null && v instanceof TextView) {
                // The array is ordered left, top, right, bottom. This loop replaces index 1, and
                // the next loop replaces index 0.
                Drawable[] ds = ((TextView) v).getCompoundDrawables();
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(ds[0],
                        AppCompatResources.getDrawable(v.getContext(), entry.getValue()), ds[2], ds[3]);
            }
        }
        Iterator<Map.Entry<View, Integer>> textDrawableLeftIter = mTextDrawableLeftResource.entrySet().iterator();
        while (textDrawableLeftIter.hasNext()) {
            Map.Entry<View, Integer> entry = textDrawableLeftIter.next();
            View v = entry.getKey();
            if (v != null && v instanceof TextView) {
                Drawable[] ds = ((TextView) v).getCompoundDrawables();
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(v.getContext(), entry.getValue()), ds[1], ds[2], ds[3]);
            }
        }
        Iterator<Map.Entry<View, Integer>> bgIter = mBackgroundResource.entrySet().iterator();
        while (bgIter.hasNext()) {
            Map.Entry<View, Integer> entry = bgIter.next();
            View v = entry.getKey();
            if (v == null) {
                continue;
            }
            // mutate gives this view its own drawable state, so later filters or tints on it do
            // not change other users of the same resource.
            Drawable drawable = mHooked.getRes().getDrawable(entry.getValue());
            drawable.mutate();
            v.setBackground(drawable);
        }


        Iterator<Map.Entry<View, Integer>> bgTintIter = mBackgroundTintResource.entrySet().iterator();
        while (bgTintIter.hasNext()) {
            Map.Entry<View, Integer> entry = bgTintIter.next();
            View v = entry.getKey();
            if (v == null) {
                continue;
            }
            // The tint list is resolved through AppCompatResources against the activity, and
            // ViewCompat applies it to the view.
            ViewCompat.setBackgroundTintList(v,
                    AppCompatResources.getColorStateList(mHooked.getActivity(), entry.getValue()));
        }


        Iterator<Map.Entry<View, Integer>> twiBgTintIter = mTwiBackgroundTintResource.entrySet().iterator();
        while (twiBgTintIter.hasNext()) {
            Map.Entry<View, Integer> entry = twiBgTintIter.next();
            View v = entry.getKey();
            if (v == null) {
                continue;
            }
            setTwiBackgroundTint(v, entry.getValue());
        }

        Iterator<Map.Entry<View, Integer>> imgCFIter = mImageColorFilterResource.entrySet().iterator();
        while (imgCFIter.hasNext()) {
            Map.Entry<View, Integer> entry = imgCFIter.next();
            View v = entry.getKey();
            if (v == null) {
                continue;
            }
            setImageColorFilter(v, entry.getValue());
        }
    }

    /**
     * The view's current background is mutated and given a SRC_IN color filter, which keeps the
     * drawable's alpha shape and paints it in the resolved color. A resolved color of 0 clears the
     * filter instead, and a view with no background is left alone.
     */
    private void setTwiBackgroundTint(View v, int colorID) {
        Drawable origin = v.getBackground();
        if (origin != null) {
            origin.mutate();
            int color = mHooked.getRes().getColor(colorID);
            if (color != 0) {
                origin.setColorFilter(mHooked.getRes().getColor(colorID), PorterDuff.Mode.SRC_IN);
            } else {
                origin.setColorFilter(null);
            }
        }
    }

    /**
     * This works the same way for an ImageView's image: a SRC_IN filter in the resolved color, or
     * no filter when the color is 0. Views that are not ImageViews are ignored.
     */
    private void setImageColorFilter(View v, int colorID) {
        if (v instanceof ImageView) {
            ImageView img = (ImageView) v;
            int color = mHooked.getRes().getColor(colorID);
            if (color != 0) {
                img.setColorFilter(mHooked.getRes().getColor(colorID), PorterDuff.Mode.SRC_IN);
            } else {
                img.setColorFilter(null);
            }
        }
    }
}
