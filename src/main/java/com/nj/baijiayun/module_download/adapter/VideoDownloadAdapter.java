/*
 * Adapter positions start with one optional entry for the unfinished items, present only when that
 * list is non-empty, followed by the rows built from the finished items. Callers set the data and
 * then call refreshItems to rebuild the rows. downloadingRows() is the offset between adapter
 * positions and row indexes, and the selection set stores adapter positions, so every row lookup
 * subtracts that offset. Clicks and selection changes go out through the three listener
 * interfaces.
 */
package com.nj.baijiayun.module_download.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.realmbean.DownloadCourse;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.bean.VideoWrapperBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The download list: one "downloading" entry while items are unfinished, then the finished items,
 * one row per course folder (a library document has a row of its own). In edit mode the rows are
 * selectable.
 */
public class VideoDownloadAdapter extends RecyclerView.Adapter<VideoDownloadAdapter.Holder> {

    public interface OnDownloadingClickListener {
        void onClick();
    }

    /**
     * Receives true only when at least one row exists and every row is selected.
     */
    public interface SelectionChangedListener {
        void onSelectionChanged(boolean allSelected);
    }

    /**
     * Receives the clicked row's first item, that item's course id and the adapter position.
     */
    public interface OnDownloadedItemClickListener {
        void onItemClick(String folderId, DownloadItem item, int index);
    }

    private final Context context;
    private VideoWrapperBean data = new VideoWrapperBean();
    /**
     * Each inner list is one visible row; the unfinished entry is not stored here.
     */
    private final List<List<DownloadItem>> rows = new ArrayList<>();
    /**
     * Holds adapter positions, not row indexes; when the unfinished entry is shown, row 0 is
     * stored as 1.
     */
    private final Set<Integer> selected = new HashSet<>();
    private boolean editMode;
    private OnDownloadingClickListener downloadingClickListener;
    private SelectionChangedListener selectionChangedListener;
    private OnDownloadedItemClickListener downloadedItemClickListener;

    public VideoDownloadAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the data; the rows keep their old content until refreshItems runs, though
     * downloadingRows reads the new data at once.
     */
    public void setData(VideoWrapperBean data) {
        this.data = data;
    }

    /** Rebuilds the rows from the data (courses by id) and clears the selection. */
    public void refreshItems() {
        rows.clear();
        List<Map.Entry<DownloadCourse, List<DownloadItem>>> courses = new ArrayList<>(data.getDownloadedItems().entrySet());
        // Courses are copied out of the map and sorted by id because map iteration order is
        // unspecified; the ids are Strings, so the order is lexicographic, and "10" comes before
        // "9".
        Collections.sort(courses, (a, b) -> a.getKey().getId().compareTo(b.getKey().getId()));
        for (Map.Entry<DownloadCourse, List<DownloadItem>> course : courses) {
            // Only the first item's file type decides the row shape, so each course list must hold
            // at least one item. A library course is split into one single-item row per file; any
            // other course stays as one row.
            if (course.getValue().get(0).getFileType() != DownloadManager.FileType.TYPE_LIBRARY.value()) {
                rows.add(course.getValue());
                continue;
            }
            for (DownloadItem item : course.getValue()) {
                rows.add(Collections.singletonList(item));
            }
        }
        // The old selection is dropped because the positions it holds may no longer match the
        // rebuilt rows.
        selected.clear();
        notifyDataSetChanged();
        notifySelection();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Entering or leaving edit mode always starts with nothing selected.
        selected.clear();
        notifyDataSetChanged();
        notifySelection();
    }

    public void selectAll(boolean select) {
        selected.clear();
        // Stores positions shifted by the unfinished entry: 3 rows with that entry shown give {1,
        // 2, 3}. With select false the loop never runs and the selection ends up empty.
        for (int i = 0; select && i < rows.size(); i++) {
            selected.add(i + downloadingRows());
        }
        notifyDataSetChanged();
        notifySelection();
    }

    public void toggleSelect(int index) {
        // index is an adapter position; Set.remove returns false when it was absent, and then it
        // is added, so each call flips one row.
        if (!selected.remove(index)) {
            selected.add(index);
        }
        notifyItemChanged(index);
        notifySelection();
    }

    /** The items of the selected rows. */
    public List<DownloadItem> getSelectedItems() {
        List<DownloadItem> items = new ArrayList<>();
        // Order follows the hash set's iteration, not the on-screen order; each position is turned
        // back into a row index by subtracting the offset.
        for (int index : selected) {
            items.addAll(rows.get(index - downloadingRows()));
        }
        return items;
    }

    public boolean isDataEmpty() {
        return getItemCount() == 0;
    }

    public void setOnDownloadingClickListener(OnDownloadingClickListener listener) {
        this.downloadingClickListener = listener;
    }

    public void setSelectionChangedListener(SelectionChangedListener listener) {
        this.selectionChangedListener = listener;
    }

    public void setOnDownloadedItemClickListener(OnDownloadedItemClickListener listener) {
        this.downloadedItemClickListener = listener;
    }

    private int downloadingRows() {
        return data.getDownloadingItems().isEmpty() ? 0 : 1;
    }

    private void notifySelection() {
        if (selectionChangedListener != null) {
            // An empty list reports false rather than true.
            selectionChangedListener.onSelectionChanged(!rows.isEmpty() && selected.size() == rows.size());
        }
    }

    @Override
    public int getItemCount() {
        return downloadingRows() + rows.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.download_item_video, parent, false));
        // The position is read when the click happens, not when the holder is made, so rows moved
        // by later changes still report their current place.
        holder.itemView.setOnClickListener(view -> onClick(holder.getAdapterPosition()));
        return holder;
    }

    private void onClick(int position) {
        if (position < downloadingRows()) {
            if (downloadingClickListener != null) {
                downloadingClickListener.onClick();
            }
        } else if (position != RecyclerView.NO_POSITION && downloadedItemClickListener != null) {
            // A row's first item stands for the whole row, so a course row reports only its first
            // file.
            DownloadItem item = rows.get(position - downloadingRows()).get(0);
            downloadedItemClickListener.onItemClick(item.getCourse().getId(), item, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The unfinished entry shows the count of unfinished items and never shows a checkbox.
        if (position < downloadingRows()) {
            holder.name.setText(R.string.down_downloading);
            holder.info.setText(context.getString(R.string.down_file_count, data.getDownloadingItems().size()));
            holder.check.setVisibility(View.GONE);
            return;
        }
        List<DownloadItem> row = rows.get(position - downloadingRows());
        DownloadItem first = row.get(0);
        // A library row shows the file name with the course name below it; a course row shows the
        // course name with the number of files in the row, 4 for a course with 4 finished items.
        boolean library = first.getFileType() == DownloadManager.FileType.TYPE_LIBRARY.value();
        holder.name.setText(library ? first.getFileName() : first.getCourse().getName());
        holder.info.setText(library ? first.getCourse().getName() : context.getString(R.string.down_file_count, row.size()));
        holder.check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Checked state is looked up by adapter position, matching how the selection stores it.
        holder.check.setChecked(selected.contains(position));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView info;
        final CheckBox check;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            info = itemView.findViewById(R.id.tv_info);
            check = itemView.findViewById(R.id.cb_select);
        }
    }
}
