package com.jalsania.hushuo.util;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.jalsania.hushuo.logger.ErrorReporter;

import java.io.File;

/**
 * Uri 工具
 */

public class UriUtil {

    public static Uri parserFileUri(@NonNull Uri srcUri){
        if(srcUri.getScheme() == null || srcUri.toString().startsWith("/")) {
            srcUri = Uri.fromFile(new File(srcUri.toString()));
        }else if(!srcUri.getScheme().toLowerCase().equals("file")) {
            ErrorReporter.reportError("转换File Scheme失败！");
        }
        return srcUri;
    }

    public static Uri parserFileUri(@NonNull String srcPath){
        Uri srcUri = Uri.parse(srcPath);
        // This overload tests the raw string, not the parsed Uri, for the leading slash.
        if(srcUri.getScheme() == null || srcPath.startsWith("/")) {
            srcUri = Uri.fromFile(new File(srcPath));
        }else if(!srcUri.getScheme().toLowerCase().equals("file")) {
            ErrorReporter.reportError("转换File Scheme失败！");
        }
        return srcUri;
    }
}
