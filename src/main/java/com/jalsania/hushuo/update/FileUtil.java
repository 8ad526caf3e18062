/*
 * Helpers for the update flow: launching the system installer for a downloaded APK, comparing a
 * file's MD5 with an expected hex string, and deleting a regular file. The installer intent uses a
 * different URI form depending on the Android version, and checkMd5 memory-maps the whole file for
 * hashing.
 */
package com.jalsania.hushuo.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;

import com.jalsania.hushuo.aspect.ExceptionAopReporter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtil {

  public static void installApk(@NonNull Context context, String filePath) {
    Intent intent = getInstallApkIntent(context, filePath);
    context.startActivity(intent);
  }

  private static Intent getInstallApkIntent(@NonNull Context context, String filePath) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // Required because starting an activity from a non-activity context needs a new task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Android N 起需通过 FileProvider 提供安装包 Uri
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // The authority must match a FileProvider declared in the manifest, or getUriForFile throws.
      Uri contentUri = FileProvider.getUriForFile(context,
          "com.jalsania.hushuo.fileProvider", new File(filePath));
      // Without this grant the installer could not open the content URI.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
    } else {
      intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
    }
    return intent;
  }

  public static boolean checkMd5(String filePath, String md5Str) {
    FileInputStream fis = null;
    String serverMd5 = null;
    try {
      File file = new File(filePath);
      fis = new FileInputStream(file);
      FileChannel channel = fis.getChannel();
      // Maps the whole file read-only; an empty file maps zero bytes and is hashed as empty input.
      MappedByteBuffer byteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
      MessageDigest md5Digest = MessageDigest.getInstance("MD5");
      md5Digest.update(byteBuffer);
      // Signum 1 keeps the digest positive, and toString(16) gives lowercase hex; equals is
      // case-sensitive, so md5Str must use the same form.
      BigInteger bi = new BigInteger(1, md5Digest.digest());
      serverMd5 = bi.toString(16);
    } catch (IOException | NoSuchAlgorithmException e) {
      ExceptionAopReporter.aspectOf().beforeHandlerException(e);
      e.printStackTrace();
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
          ExceptionAopReporter.aspectOf().beforeHandlerException(e);
          e.printStackTrace();
        }
      }
    }
    // A caught read or digest failure leaves serverMd5 null, so the method returns false instead
    // of throwing.
    return serverMd5 != null && serverMd5.equals(md5Str);
  }

  public static boolean deleteFile(File file) {
    // Short-circuiting means delete runs only for an existing regular file; a missing path or a
    // directory returns false untouched.
    return file.exists() && file.isFile() && file.delete();
  }
}
