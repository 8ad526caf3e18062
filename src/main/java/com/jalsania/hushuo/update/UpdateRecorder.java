/*
 * Persists update hint bookkeeping in a private preferences file. It stores showing counts per
 * version, subversion and round, the last offered version, and a red point state per version. init
 * must run first, since every method reads the static preferences and checkVersion also needs the
 * stored context. The red point getter and setter key off the recorded version, so recordVersion
 * decides which entry they touch.
 */
package com.jalsania.hushuo.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import java.util.Locale;

public class UpdateRecorder {

  private static SharedPreferences sSharedPreferences;

  private static Context sContext;

  public static void init(@NonNull Context context) {
    // Later calls are ignored once preferences exist, so the first context passed wins.
    if (sSharedPreferences == null) {
      sContext = context.getApplicationContext();
      sSharedPreferences = context.getSharedPreferences("update_recorder", Context.MODE_PRIVATE);
    }
  }

  public static int getHintTimesForRound(int v, int subV, int round) {
    // Example: version 12, subversion 3 and round 2 read key 12_3_2, defaulting to 0.
    return sSharedPreferences.getInt(getKeyForHintTimes(v, subV, round), 0);
  }

  public static void setHintTimesForRound(int v, int subV, int round, int times) {
    SharedPreferences.Editor editor = sSharedPreferences.edit();
    editor.putInt(getKeyForHintTimes(v, subV, round), times);
    // apply writes in the background, but the next read already sees the new value.
    editor.apply();
  }

  private static String getKeyForHintTimes(int v, int subV, int round) {
    return String.format(Locale.getDefault(), "%d_%d_%d", v, subV, round);
  }

  public static int getCurrentRedPointHint() {
    // Before any recordVersion, both values default to 0, so key red_point_0_0 is used.
    int v = sSharedPreferences.getInt("version", 0);
    int subV = sSharedPreferences.getInt("subVersion", 0);
    return sSharedPreferences.getInt(getRedPointHintKey(v, subV), 0);
  }

  public static void setCurrentRedPointHintState(int state) {
    int v = sSharedPreferences.getInt("version", 0);
    int subV = sSharedPreferences.getInt("subVersion", 0);
    SharedPreferences.Editor editor = sSharedPreferences.edit();
    editor.putInt(getRedPointHintKey(v, subV), state);
    editor.apply();
  }

  private static String getRedPointHintKey(int v, int subV) {
    return String.format(Locale.getDefault(), "red_point_%d_%d", v, subV);
  }

  public static void recordVersion(int v, int subV) {
    SharedPreferences.Editor editor = sSharedPreferences.edit();
    editor.putInt("version", v);
    editor.putInt("subVersion", subV);
    editor.apply();
  }

  // 已记录版本与当前安装版本一致时重置红点状态
  public static void checkVersion() {
    int versionCode;
    try {
      versionCode = sContext.getPackageManager()
          .getPackageInfo(sContext.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // If the package lookup fails, the red point state stays unchanged.
      return;
    }
    // Example: an installed versionCode of 12 against a recorded version of 12 resets that
    // version's red point to 0.
    if (versionCode == sSharedPreferences.getInt("version", 0)) {
      setCurrentRedPointHintState(0);
    }
  }
}
