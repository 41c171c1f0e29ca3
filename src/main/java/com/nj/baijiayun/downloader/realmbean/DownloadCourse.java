/*
 * Carries a course's id and name, read back from a download row's course columns.
 */
package com.nj.baijiayun.downloader.realmbean;

/** The course a downloaded item belongs to; equal by id, so items of one course group together. */
public class DownloadCourse {

    private final String id;
    private final String name;

    public DownloadCourse(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // Only id is compared, so two courses with one id and different names are equal. id must
        // not be null, because equals and hashCode call methods on it.
        return o instanceof DownloadCourse && id.equals(((DownloadCourse) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
