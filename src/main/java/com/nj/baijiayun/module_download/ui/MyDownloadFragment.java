/*
 * Shows the download list of one type, split into items still downloading and finished items
 * grouped by course, and lets the user open, select and delete them. loadData subscribes to the
 * item query once. Each emission stores the raw list, passes it once to DownloadHelper, regroups
 * it into a VideoWrapperBean, and then either hands it to the adapter or shows the empty view. The
 * adapter's callbacks drive navigation and selection, while editMode and allSelected are the
 * fragment-side state the edit bar depends on. The subscription is disposed in onDestroy.
 */
package com.nj.baijiayun.module_download.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.realmbean.DownloadCourse;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.logger.log.Logger;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_common.widget.SpaceItemDecoration;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.adapter.VideoDownloadAdapter;
import com.nj.baijiayun.module_download.util.DownloadHelper;
import com.nj.baijiayun.module_download.bean.VideoWrapperBean;
import com.nj.baijiayun.module_public.helper.LibraryNavigator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDownloadFragment extends BaseFragment {
    private VideoDownloadAdapter adapter;
    private TextView selectAllText;
    private TextView deleteText;
    private View divider;
    private RecyclerView recyclerView;
    private int type;
    private Disposable downloadDisposable;
    private boolean editMode;
    private boolean allSelected;
    /**
     * Latest list from the query, read by autoOpenFolderOnce; that method may also run from
     * onPause before any list has arrived, when this is still null.
     */
    private List<DownloadItem> downloadItems;

    /**
     * 标记本次页面实例是否已经处理过下载列表，避免重复处理
     */
    private boolean autoOpened = false;

    /**
     * 下载列表非空时交给 DownloadHelper 处理（每个页面实例只触发一次）
     */
    private void autoOpenFolderOnce() {
        // Runs on every query emission and pause, but hands the list over only once per fragment instance,
        // and only after a non-empty list has arrived.
        if (autoOpened || downloadItems == null || downloadItems.size() <= 0) {
            return;
        }
        autoOpened = true;
        // The host activity must be an AppCompatActivity, or this cast throws.
        DownloadHelper.checkDownloadItems((AppCompatActivity) getActivity(), downloadItems);
    }

    @Override
    public void loadData() {
        showLoadView();
        // type is read from the "type" argument here and kept for the intents built in
        // bindListeners; Bundle.getInt gives 0 when the key is absent, and the disposable is held
        // so onDestroy can end the query.
        downloadDisposable = DownloadManager.queryItems(this, DownloadHelper.getDownloadTypes(type = getArguments().getInt("type"))).toObservable()
                .map(items -> {
                    Logger.log("RealmResults downloadItems changed " + downloadDisposable);
                    this.downloadItems = items;
                    autoOpenFolderOnce();
                    VideoWrapperBean bean = new VideoWrapperBean();
                    List<DownloadItem> downloadingItems = new ArrayList<>();
                    bean.setDownloadingItems(downloadingItems);
                    Map<DownloadCourse, List<DownloadItem>> downloadedItems = new HashMap<>();
                    for (DownloadItem item : items) {
                        // 状态为 1 的归入已下载（按课程分组），其余为下载中
                        if (item.getDownloadStatus() != 1) {
                            downloadingItems.add(item);
                            continue;
                        }
                        // Grouping relies on DownloadCourse equality as a HashMap key: for example
                        // finished items a and b of course C and an unfinished item d give
                        // downloaded {C: [a, b]} and downloading [d].
                        List<DownloadItem> List = downloadedItems.get(item.getCourse());
                        if (List == null) {
                            List = new ArrayList<>();
                            downloadedItems.put(item.getCourse(), List);
                        }
                        List.add(item);
                    }
                    bean.setDownloadedItems(downloadedItems);

                    return bean;
                })
                .subscribe(bean -> {
                    // An empty result only switches to the no-data view; the adapter is not
                    // updated, so its earlier data stays in it.
                    if (bean.isEmpty()) {
                        showNoDataView();
                    } else {
                        adapter.setData(bean);
                        adapter.refreshItems();
                        statusView.showContent();
                    }

                }, Logger::e);

    }


    @Override
    public void bindListeners() {
        adapter.setOnDownloadingClickListener(() -> {
            Intent intent = new Intent(getActivity(), DownloadingListActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        });
        // Mirrors the adapter's selection state so the select-all button knows whether to select
        // or clear all, and sets its label to match.
        adapter.setSelectionChangedListener(selected -> {
            allSelected = selected;
            selectAllText.setText(selected ? R.string.down_cancel_all_select : R.string.down_all_select);
        });
        // Outside edit mode a library file opens directly by path and name, and any other item
        // opens the folder list for folderId; in edit mode the same tap only toggles the row at
        // index.
        adapter.setOnDownloadedItemClickListener((folderId, item, index) -> {
            if (!editMode) {
                if (item.getFileType() == DownloadManager.FileType.TYPE_LIBRARY.value()) {
                    LibraryNavigator.openFile(item.getFilePath(), item.getFileName());
                    return;
                }
                Intent intent = new Intent(getActivity(), DownloadedListActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("folder_id", folderId);
                startActivity(intent);
            } else {
                adapter.toggleSelect(index);
            }
        });
        selectAllText.setOnClickListener(view -> adapter.selectAll(!allSelected));

        // The empty check is made right after deleteItems returns, against the adapter's current
        // data.
        deleteText.setOnClickListener(view -> {
            DownloadManager.deleteItems(adapter.getSelectedItems());
            if (adapter.isDataEmpty()) {
                showNoDataView();
            }
        });


    }


    @Override
    protected void initView(View view) {
        divider = view.findViewById(R.id.line);
        selectAllText = view.findViewById(R.id.tv_select_all);
        deleteText = view.findViewById(R.id.tv_delete);
        recyclerView = view.findViewById(R.id.recycler_view);
        SpaceItemDecoration decoration = new SpaceItemDecoration(getActivity(), 1);
        decoration.setSpace(10);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new VideoDownloadAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // With no item animator, rows are redrawn without change animations when refreshItems
        // runs.
        recyclerView.setItemAnimator(null);
        // setEditMode may run before the views exist, when it only stores the flag; this reapplies
        // it once the adapter and bar views are ready.
        if (editMode) {
            setEditMode(true);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (adapter != null) {
            adapter.setEditMode(editMode);
            divider.setVisibility(editMode ? View.VISIBLE : View.GONE);
            deleteText.setVisibility(editMode ? View.VISIBLE : View.GONE);
            selectAllText.setVisibility(editMode ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.download_fragment_my_download;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the query subscription so emissions stop reaching this fragment after it is
        // destroyed.
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Goes through the once-guard, which also skips a list that has not arrived yet.
        autoOpenFolderOnce();
    }
}
