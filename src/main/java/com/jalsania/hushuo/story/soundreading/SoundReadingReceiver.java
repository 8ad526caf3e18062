/*
 * Translates the command extra of broadcasts from SoundReadingPlayer and SoundReadingService into
 * SoundReadingEvent posts on RxBus.
 */
package com.jalsania.hushuo.story.soundreading;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jalsania.hushuo.bus.RxBus;

public class SoundReadingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("sound-reading-receiver", "onReceive");

        Bundle bundle = intent.getExtras();
        int command = bundle.getInt("command");
        // Commands 1 and 2 keep their numbers as event codes, and command 3 from the incoming-call
        // listener becomes event 6. Any other value posts nothing, and a missing extra reads as 0.
        switch (command) {
            case 1:
                SoundReadingEvent msg1 = new SoundReadingEvent();
                msg1.event = 1;
                RxBus.getDefault().post(msg1);
                break;
            case 2:
                SoundReadingEvent msg2 = new SoundReadingEvent();
                msg2.event = 2;
                RxBus.getDefault().post(msg2);
                break;
            case 3:
                SoundReadingEvent msg3 = new SoundReadingEvent();
                msg3.event = 6;
                RxBus.getDefault().post(msg3);
                break;
        }

    }
}
