/*
 * Static helpers for the download screens: mapping a tab to the store's file types, and finding
 * records with status 1 whose file no longer exists so the user can delete them.
 */
package com.nj.baijiayun.module_download.util;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.module_download.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadHelper {

    /** The download list's tabs ("type"): course media, and library documents. */
    public static final int TYPE_COURSE = 0;
    public static final int TYPE_LIBRARY = 1;

    /** The store's file types shown in a tab. */
    public static int[] getDownloadTypes(int type) {
        // Only TYPE_LIBRARY gets library files; any other value, including an unknown one such as
        // 5, falls back to video and audio.
        if (type == TYPE_LIBRARY) {
            return new int[]{DownloadManager.FileType.TYPE_LIBRARY.value()};
        }
        return new int[]{DownloadManager.FileType.TYPE_VIDEO.value(), DownloadManager.FileType.TYPE_AUDIO.value()};
    }

    /** Finds finished items whose file is gone from the device and offers to remove their records. */
    public static void checkDownloadItems(AppCompatActivity activity, List<DownloadItem> items) {
        // A null or finishing activity is skipped so no dialog is opened over a screen that is
        // closing; a null list leaves nothing to check.
        if (activity == null || activity.isFinishing() || items == null) {
            return;
        }
        List<DownloadItem> missing = new ArrayList<>();
        for (DownloadItem item : items) {
            // Only status 1 items count; a null path, or a path with no file behind it, marks the
            // item as missing.
            if (item.getDownloadStatus() == 1 && (item.getFilePath() == null || !new File(item.getFilePath()).exists())) {
                missing.add(item);
            }
        }
        if (missing.isEmpty()) {
            return;
        }
        // The message carries the missing count; Cancel leaves the records alone, and the delete
        // button removes exactly the collected items.
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.down_missing_files, missing.size()))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.down_delete, (dialog, which) -> DownloadManager.deleteItems(missing))
                .show();
    }
}
