/*
 * Reuses the parent's query and list but keeps every item whose status is not 1, from any course
 * of the tab, ignoring "folder_id".
 */
package com.nj.baijiayun.module_download.ui;

import com.nj.baijiayun.downloader.realmbean.DownloadItem;

/** The unfinished downloads of a tab (extra "type"). */
public class DownloadingListActivity extends DownloadedListActivity {

    @Override
    protected boolean shows(DownloadItem item) {
        return item.getDownloadStatus() != 1;
    }
}
