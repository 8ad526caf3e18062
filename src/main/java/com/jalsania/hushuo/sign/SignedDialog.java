/*
 * Full-screen dialog shown with a Signed result: it renders the reward and hint as HTML, shows the
 * success image and offers three actions. The image and left handlers open a link from the Signed
 * result through Router. Each handler logs its own DCAgent event and dismisses the dialog. The
 * binding is created in createLayout and filled in the constructor, so createLayout must have run
 * before the constructor body.
 */
package com.jalsania.hushuo.sign;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalsania.circle.dc.DCAgent;
import com.jalsania.hushuo.R;
import com.jalsania.hushuo.base.handler.SingleClickHandler0;
import com.jalsania.hushuo.data.entity.Signed;
import com.jalsania.hushuo.databinding.DialogSignedBinding;
import com.jalsania.hushuo.router.Router;
import com.jalsania.hushuo.util.ScreenUtil;
import com.jalsania.hushuo.widgets.dialog.BaseDialog;

public class SignedDialog extends BaseDialog {

    private DialogSignedBinding mBinding;
    private FragmentActivity mContext;
    private Signed mSigned;

    public SignedDialog(@NonNull FragmentActivity activity, Signed signed) {
        super(activity, R.style.SignDialogTheme);
        mContext = activity;
        // mBinding is assigned only in createLayout and has no field initializer, so a value set
        // during the super constructor is kept; if createLayout had not run by then, this line
        // would throw.
        mBinding.reward.setText(Html.fromHtml(mContext.getString(R.string.sign_reward, signed.rewardText)));
        mBinding.hint.setText(Html.fromHtml(activity.getString(R.string.sign_hint)));
        mBinding.setImage(signed.successImg);
        mBinding.image.setImageURI(signed.successImg);

        // Stored after the binding is filled; the click handlers read mSigned only when tapped, by
        // which time it is set.
        mSigned = signed;
    }

    @Override
    protected void configWindow(Context context) {
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            // The fullscreen flag, zero decor padding and a width and height equal to the screen's
            // make the dialog cover the whole display.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenUtil.getScreenWidth();
            layoutParams.height = ScreenUtil.getScreenHeight();
            window.setAttributes(layoutParams);
        }
    }

    @Override
    protected ViewGroup createLayout(Context context) {
        mBinding = DialogSignedBinding.inflate(LayoutInflater.from(context));

        mBinding.setImageHandler(new SingleClickHandler0() {
            @Override
            public void onSingleClick() {
                Router.getInstance().open(context, mSigned.imgLink, -1);
                DCAgent.onEvent(getContext().getApplicationContext(), "01000032");
                dismiss();
            }
        });
        mBinding.setLeftHandler(new SingleClickHandler0() {
            @Override
            public void onSingleClick() {
                Router.getInstance().open(context, mSigned.action1Link, -1);
                DCAgent.onEvent(getContext().getApplicationContext(), "01000033");
                dismiss();
            }
        });
        mBinding.setRightHandler(new SingleClickHandler0() {
            @Override
            public void onSingleClick() {
                DCAgent.onEvent(getContext().getApplicationContext(), "01000034");
                dismiss();
            }
        });

        return (ViewGroup) mBinding.getRoot();
    }
}
