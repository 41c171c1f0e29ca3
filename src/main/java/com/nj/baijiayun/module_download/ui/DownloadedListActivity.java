/*
 * Shows the file names of one course's items in a plain list. onCreate turns the "type" extra into
 * file types and subscribes to the download store's query for them; on every emission it clears
 * the list and refills it with the items that pass shows. Subclasses change only that filter, and
 * the subscription is disposed in onDestroy.
 */
package com.nj.baijiayun.module_download.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.module_download.util.DownloadHelper;

import io.reactivex.disposables.Disposable;

/** The finished files of one course folder (extras "type": the tab, "folder_id": the course). */
public class DownloadedListActivity extends AppCompatActivity {

    private Disposable disposable;

    protected boolean shows(DownloadItem item) {
        // Keeps items with status 1 whose course id equals the "folder_id" extra; if that extra is
        // missing it reads as null and no item matches.
        return item.getDownloadStatus() == 1 && item.getCourse().getId().equals(getIntent().getStringExtra("folder_id"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);
        ArrayAdapter<String> names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(names);
        // Without a "type" extra, the course tab's types, video and audio, are used.
        int[] types = DownloadHelper.getDownloadTypes(getIntent().getIntExtra("type", DownloadHelper.TYPE_COURSE));
        disposable = DownloadManager.queryItems(this, types).toObservable().subscribe(items -> {
            // Each emission carries the full result, so the list is rebuilt rather than appended
            // to.
            names.clear();
            for (DownloadItem item : items) {
                if (shows(item)) {
                    names.add(item.getFileName());
                }
            }
        }, Logger::e);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }
}
