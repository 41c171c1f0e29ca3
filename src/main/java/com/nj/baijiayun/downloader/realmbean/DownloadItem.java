/*
 * Immutable record of one row of the download table. Every field is set once in the constructor,
 * so a new state means building a new item and saving it under the same id, which replaces the
 * stored row.
 */
package com.nj.baijiayun.downloader.realmbean;

/** One downloaded (or downloading) file as the download store keeps it. */
public class DownloadItem {

    private final String id;
    private final DownloadCourse course;
    private final int fileType;
    private final String fileName;
    /**
     * May be null; deleteItems then removes only the row.
     */
    private final String filePath;
    /** 1 = finished; any other value = still downloading. */
    private final int downloadStatus;

    /**
     * Arguments come in the order of the table's columns after id, so the store's query can pass
     * cursor values straight through.
     */
    public DownloadItem(String id, DownloadCourse course, int fileType, String fileName, String filePath,
                        int downloadStatus) {
        this.id = id;
        this.course = course;
        this.fileType = fileType;
        this.fileName = fileName;
        this.filePath = filePath;
        this.downloadStatus = downloadStatus;
    }

    public String getId() {
        return id;
    }

    public DownloadCourse getCourse() {
        return course;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }
}
