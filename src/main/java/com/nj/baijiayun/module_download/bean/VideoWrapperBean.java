/*
 * Carries the two inputs of the download list: a list of unfinished items and a map from each
 * course to its finished items. Both start empty and are never null unless a setter is given null.
 */
package com.nj.baijiayun.module_download.bean;

import com.nj.baijiayun.downloader.realmbean.DownloadCourse;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The download list's data: the unfinished items, and the finished ones by course. */
public class VideoWrapperBean {

    private List<DownloadItem> downloadingItems = new ArrayList<>();
    private Map<DownloadCourse, List<DownloadItem>> downloadedItems = new HashMap<>();

    public List<DownloadItem> getDownloadingItems() {
        return downloadingItems;
    }

    public void setDownloadingItems(List<DownloadItem> downloadingItems) {
        this.downloadingItems = downloadingItems;
    }

    public Map<DownloadCourse, List<DownloadItem>> getDownloadedItems() {
        return downloadedItems;
    }

    /**
     * The setters replace the reference, so the adapter shows new finished items only after its
     * next refreshItems.
     */
    public void setDownloadedItems(Map<DownloadCourse, List<DownloadItem>> downloadedItems) {
        this.downloadedItems = downloadedItems;
    }

    public boolean isEmpty() {
        // True only when both the list and the map are empty.
        return downloadingItems.isEmpty() && downloadedItems.isEmpty();
    }
}
