/*
 * Chooses how long one story content item lasts, in milliseconds. The default is 3000. Types 0 to
 * 2 use the period of the LRC stored under their typeId, and type 4 gets -3000.
 */
package com.jalsania.hushuo.story.soundreading;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.StoryContent;

import java.util.Map;

public class SoundReadingSpeed {

    public static long ms(@NonNull StoryContent storyContent, Map<Integer, LRC> lrcMap) {
        long duration = 3 * 1000;
        switch(storyContent.type) {
            case 0:
            case 1:
            case 2:
                LRC lrc = lrcMap.get(storyContent.typeId);
                // A missing map entry or a zero period leaves the 3000 default in place, so both
                // cases return 3000.
                if(lrc == null || lrc.period == 0) {
                    break;
                }
                duration = lrc.period;
                break;
            case 4:
                // The default is negated, not replaced, so type 4 returns -3000. Any type not
                // listed in the switch returns 3000.
                duration = -duration;
                break;
        }

        return duration;
    }
}
