/*
 * Drives MyDownloadActivity under Robolectric against items saved through DownloadManager. The
 * course tab shows a Downloading entry followed by one row per course of finished items, and the
 * library tab lists finished files. Edit mode selects and deletes rows, and finished items whose
 * file is gone trigger a removal dialog. The helpers seed the store, start the activity, drain the
 * main looper, and force a layout before reading rows. Every click or save is followed by idle()
 * so that store updates and UI changes have run before anything is asserted.
 */
package com.nj.baijiayun.module_download.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.downloader.DownloadManager;
import com.nj.baijiayun.downloader.realmbean.DownloadCourse;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.util.DownloadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class MyDownloadFragmentTest {

    /**
     * The type codes come from DownloadManager.FileType. Video and audio items both appear on the
     * course tab, and library items appear on the library tab, as the assertions below show.
     */
    private static final int VIDEO = DownloadManager.FileType.TYPE_VIDEO.value();
    private static final int AUDIO = DownloadManager.FileType.TYPE_AUDIO.value();
    private static final int LIBRARY = DownloadManager.FileType.TYPE_LIBRARY.value();

    private MyDownloadActivity activity;

    /**
     * Saves one item under the app's files dir. When onDisk is true an empty file is created at
     * its path so that existence checks find it; when false the path points at nothing. In these
     * tests status 1 marks a finished item and 0 one still downloading.
     */
    private static DownloadItem save(String id, String course, int type, String name, int status, boolean onDisk)
            throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        if (onDisk) {
            new FileOutputStream(file).close();
        }
        // The course id groups rows on the course tab, and the title "Course " + id becomes the
        // row name.
        DownloadItem item = new DownloadItem(id, new DownloadCourse(course, "Course " + course), type, name,
                file.getPath(), status);
        DownloadManager.saveItem(item);
        return item;
    }

    /**
     * c1 gets two finished items (a1, a2) and one unfinished (d1), c2 one finished audio, and c3
     * one library file. The course tab therefore shows Downloading, Course c1 (2 files) and Course
     * c2.
     */
    private void saveCourses() throws IOException {
        save("a1", "c1", VIDEO, "a1.mp4", 1, true);
        save("d1", "c1", VIDEO, "d1.mp4", 0, false);
        save("b1", "c2", AUDIO, "b1.mp3", 1, true);
        save("a2", "c1", AUDIO, "a2.mp3", 1, true);
        save("l1", "c3", LIBRARY, "notes.pdf", 1, true);
    }

    /**
     * Reads the store directly, bypassing the UI. It subscribes to queryItems for the tab's types,
     * drains the looper so the query emits, and returns the latest emission, which already
     * reflects deletions.
     */
    private static List<DownloadItem> stored(int tab) {
        TestObserver<List<DownloadItem>> observer =
                DownloadManager.queryItems(null, DownloadHelper.getDownloadTypes(tab)).toObservable().test();
        idle();
        return observer.values().get(observer.values().size() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<MyDownloadActivity> start() {
        ActivityController<MyDownloadActivity> controller = Robolectric.buildActivity(MyDownloadActivity.class).setup();
        activity = controller.get();
        idle();
        return controller;
    }

    private RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring and laying out at exactly 800x2000 gives the small lists room to bind every
        // row. Without a layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 2000);
        return list;
    }

    private String rowName(int index) {
        return ((TextView) list().findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.tv_name))
                .getText().toString();
    }

    private void clickRow(int index) {
        list().findViewHolderForAdapterPosition(index).itemView.performClick();
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).isShown();
    }

    @Test
    public void listsDownloadingEntryAndFinishedItemsByCourseAndFollowsTheStore() throws IOException {
        saveCourses();
        start();

        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("Downloading", rowName(0));
        assertEquals("Course c1", rowName(1));
        assertEquals("2 files", ((TextView) list().findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_info)).getText().toString());
        assertEquals("Course c2", rowName(2));

        // Re-saving d1 as finished with its file present empties the unfinished set. The
        // Downloading entry drops out and Course c1 moves to row 0 with three files.
        save("d1", "c1", VIDEO, "d1.mp4", 1, true);
        idle();
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("3 files", ((TextView) list().findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_info)).getText().toString());

        click(R.id.tv_tab_library);
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("notes.pdf", rowName(0));
    }

    @Test
    public void showsTheEmptyViewWhenTheStoreHoldsNothingOfTheTab() throws IOException {
        save("a1", "c1", VIDEO, "a1.mp4", 1, true);
        start();
        click(R.id.tv_tab_library);

        assertFalse(shown(R.id.recycler_view));
        // The empty view belongs to the fragment in fl_container. Its second child is the text
        // shown when the tab has no items, while the list itself is hidden.
        ViewGroup status = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
        TextView empty = (TextView) status.getChildAt(1);
        assertTrue(empty.isShown());
        assertEquals("Nothing here yet", empty.getText().toString());
    }

    @Test
    public void editModeSelectAllAndDeleteRemoveItemsFromStoreAndList() throws IOException {
        saveCourses();
        start();
        assertFalse(shown(R.id.tv_select_all));

        // The edit menu item switches on edit mode, which reveals the divider, select-all and
        // delete.
        shadowOf(activity).clickMenuItem(android.R.id.edit);
        assertTrue(shown(R.id.line) && shown(R.id.tv_select_all) && shown(R.id.tv_delete));

        TextView selectAll = activity.findViewById(R.id.tv_select_all);
        // Select all toggles: the label reads "Deselect all" while everything is selected and
        // "Select all" otherwise.
        click(R.id.tv_select_all);
        assertEquals("Deselect all", selectAll.getText().toString());
        click(R.id.tv_select_all);
        assertEquals("Select all", selectAll.getText().toString());

        // In edit mode, row clicks toggle selection. Selecting both course rows (1 and 2) flips
        // the label, so the Downloading row at 0 is not counted as selectable. Row 2 is then
        // deselected, so delete removes only course c1.
        clickRow(1);
        assertEquals("Select all", selectAll.getText().toString());
        clickRow(2);
        assertEquals("Deselect all", selectAll.getText().toString());
        clickRow(2);
        click(R.id.tv_delete);

        List<String> left = new ArrayList<>();
        for (DownloadItem item : stored(DownloadHelper.TYPE_COURSE)) {
            left.add(item.getId());
        }
        // Deleting c1 removed its finished items a1 and a2 and a1's file. Unfinished d1 stays, as
        // does c2's b1.
        assertEquals("[d1, b1]", left.toString());
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "a1.mp4").exists());
        // The remaining rows are Downloading (for d1) and Course c2.
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("Course c2", rowName(1));

        // Leaving edit mode hides the bar, and row clicks navigate again instead of selecting.
        shadowOf(activity).clickMenuItem(android.R.id.edit);
        assertFalse(shown(R.id.tv_delete));
        clickRow(1);
        assertEquals(DownloadedListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clicksOpenTheDownloadingListACourseFolderOrALibraryFile() throws IOException {
        saveCourses();
        start();

        clickRow(0);
        Intent downloading = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadingListActivity.class.getName(), downloading.getComponent().getClassName());
        assertEquals(DownloadHelper.TYPE_COURSE, downloading.getIntExtra("type", -1));

        // A course row passes its course id as folder_id. The activity built from that intent
        // lists c1's two finished file names, without unfinished d1.
        clickRow(1);
        Intent folder = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadedListActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals("c1", folder.getStringExtra("folder_id"));
        DownloadedListActivity files = Robolectric.buildActivity(DownloadedListActivity.class, folder).setup().get();
        idle();
        // DownloadedListActivity's content is a single ListView whose adapter items are file
        // names.
        ListView names = (ListView) ((ViewGroup) files.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("a1.mp4", names.getAdapter().getItem(0));
        assertEquals(2, names.getAdapter().getCount());

        click(R.id.tv_tab_library);
        clickRow(0);
        // A library file opens through a chooser that wraps an ACTION_VIEW intent with the file's
        // MIME type. The chooser is started from the application context, so it is read from the
        // application shadow.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString().endsWith("notes.pdf"));
    }

    @Test
    public void finishedItemsMissingOnDiskAreOfferedForRemovalOnce() throws IOException {
        save("a1", "c1", VIDEO, "a1.mp4", 1, true);
        // This item is marked finished but its file is never created, which is what brings up the
        // removal dialog on start.
        save("gone", "c2", VIDEO, "gone.mp4", 1, false);
        ActivityController<MyDownloadActivity> controller = start();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Pausing and resuming shows no second dialog; the latest dialog is still the first one.
        controller.pause().resume();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(1, stored(DownloadHelper.TYPE_COURSE).size());
        assertEquals(1, list().getAdapter().getItemCount());
        // After the prompt has been answered, another pause leaves no dialog showing.
        controller.pause();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
