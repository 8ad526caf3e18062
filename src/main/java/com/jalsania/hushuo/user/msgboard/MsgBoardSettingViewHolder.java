/*
 * Binds the settings header row of the message board list: the total message count, whether the
 * settings part is hidden, and a switch that shows and changes whether the board is open. Flipping
 * the switch posts a MsgBoardToggleEvent on RxBus instead of calling the server from here.
 */
package com.jalsania.hushuo.user.msgboard;

import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;

import com.jalsania.hushuo.R;
import com.jalsania.hushuo.bus.RxBus;
import com.jalsania.hushuo.databinding.ItemMsgBoardSettingBinding;
import com.jalsania.hushuo.user.UserService;
import com.jalsania.hushuo.user.msgboard.event.MsgBoardToggleEvent;

public class MsgBoardSettingViewHolder extends RecyclerView.ViewHolder {
  private ItemMsgBoardSettingBinding mBinding;

  public MsgBoardSettingViewHolder(ItemMsgBoardSettingBinding binding) {
    super(binding.getRoot());
    mBinding = binding;
  }

  public void bindData(int totalCount, boolean hideSetting) {
    mBinding.totalCount.setText(
        mBinding.getRoot().getContext().getString(R.string.msg_board_total_count, totalCount));

    mBinding.setHideSetting(hideSetting);

    //初始化状态
    boolean toggle = UserService.getInstance().getUserInfo().isMsgBoardOn();
    // The listener is removed before setChecked, so restoring the state on rebind doesn't post a
    // toggle event.
    mBinding.toggle.setOnCheckedChangeListener(null);
    mBinding.toggle.setChecked(toggle);

    mBinding.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MsgBoardToggleEvent event = new MsgBoardToggleEvent();

        // The event value 1 asks to open the board and 0 asks to close it.
        if (isChecked) {  //打开
          event.event = 1;
        } else {  //关闭
          event.event = 0;
        }

        RxBus.getDefault().post(event);
      }
    });
  }
}
