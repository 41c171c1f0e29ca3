/*
 * Shares a local file through a FileProvider content URI and opens a chooser of viewers from the
 * application context.
 */
package com.nj.baijiayun.module_public.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.nj.baijiayun.module_public.BaseApp;

import java.io.File;
import java.util.Locale;

/** Opens library documents in the apps that can view them. */
public class LibraryNavigator {

    /** Offers the downloaded file at path to the viewers of its type (from the name's extension). */
    public static void openFile(String path, String name) {
        // Because this is the application context rather than an activity, the chooser below needs
        // FLAG_ACTIVITY_NEW_TASK.
        Context context = BaseApp.getInstance();
        // The authority is the package name plus ".fileprovider"; getUriForFile throws if the file
        // is not under a path that this provider declares.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        // Takes the text after the last dot and lowercases it, so "Notes.PDF" gives "pdf"; with no
        // dot, lastIndexOf returns -1 and the whole lowercased name is used.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent view = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mime == null ? "*/*" : mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(view, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
