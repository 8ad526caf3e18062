/*
 * Reads a timing file into LRC entries keyed by line number, finds the entry covering a playback
 * position, and formats millisecond positions as mm:ss.ss text. parse derives each entry's period
 * from the next entry's start, and pick matches positions against those periods.
 */
package com.jalsania.hushuo.story.soundreading;

import android.text.TextUtils;
import android.util.Log;

import com.jalsania.hushuo.logger.ErrorReporter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LRCParser {

    /**
     * 解析 LRC 文件
     *
     * @param lrcFile LRC 文件路径
     * @return LRC map
     */
    public static Map<Integer, LRC> parse(String lrcFile) {
        List<LRC> lrcList = new ArrayList<>();
        Map<Integer, LRC> lrcMap = new HashMap<>();

        // A null or empty path, like a missing file below, yields an empty map rather than null.
        if (TextUtils.isEmpty(lrcFile)) {
            return lrcMap;
        }

        File file = new File(lrcFile);
        if (file.exists()) {
            String line = "";
            try (InputStream instream = new FileInputStream(file)) {
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);

                while ((line = buffreader.readLine()) != null) {
                    Log.d("lrc", line);

                    if (TextUtils.isEmpty(line.trim()) || line.startsWith("!")) {
                        continue;
                    }

                    String[] strings = line.split("#");

                    LRC lrc = new LRC();
                    lrc.line = Integer.parseInt(strings[0]);

                    String[] strings2 = strings[1].split(":");
                    lrc.timestamp = Integer.parseInt(strings2[0]) * 60 * 1000 +
                            (int) (Float.parseFloat(strings2[1]) * 1000);

                    // A line's period is known only when the next line arrives, so the previous
                    // entry is updated here; the final entry's period is left at 0.
                    int size = lrcList.size();
                    if (size > 0) {
                        LRC pre =
                                lrcList.get(size - 1);
                        pre.period = lrc.timestamp - pre.timestamp;
                    }
                    lrcList.add(lrc);
                }
            } catch (IOException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
                ErrorReporter.reportError("Error LRC line --> " + line);
                e.printStackTrace();

            }
            // If two entries share a line number, the later one wins because put overwrites.
            for (LRC lrc : lrcList) {
                lrcMap.put(lrc.line, lrc);
            }
        }
        return lrcMap;
    }

    /**
     * 根据时间戳获取当前的行号
     *
     * @param lrcMap    LRC map
     * @param timestamp 正在播放音图的位置
     * @return LRC
     */
    public static LRC pick(Map<Integer, LRC> lrcMap, int timestamp) {
        // An entry matches when start <= timestamp < start + period; with entries at 0 ms (period
        // 62500) and 62500 ms, position 30000 returns the first. Returns null when no interval
        // contains the position.
        for (Map.Entry<Integer, LRC> entry : lrcMap.entrySet()) {
            LRC lrc = entry.getValue();
            if (timestamp >= lrc.timestamp && timestamp < lrc.timestamp + lrc.period) {
                return lrc;
            }
        }
        return null;
    }

    public static String format(int timestamp) {
        // For 62500 ms, mm = 1 and ss = 2.5, padded to "01" and "02.50", giving "01:02.50".
        int mm = timestamp / 60000;
        float ss = timestamp % 60000f / 1000f;
        String mmStr = mm < 10 ? "0" + mm : "" + mm;
        String ssStr = ss < 10 ? String.format(Locale.CHINA, "0%.2f", ss) :
                String.format(Locale.CHINA, "%.2f", ss);
        return String.format("%s:%s", mmStr, ssStr);
    }
}
