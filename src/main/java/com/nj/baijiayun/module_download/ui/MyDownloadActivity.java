/*
 * Hosts one MyDownloadFragment in a container, made anew on each tab click with that tab's "type"
 * argument, and keeps an edit flag that the single menu action flips. The flag is pushed to the
 * current fragment on each flip and to every new fragment when it is made. invalidateOptionsMenu
 * makes the action's label follow the flag.
 */
package com.nj.baijiayun.module_download.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.util.DownloadHelper;

/** My downloads: a tab per download type, each a MyDownloadFragment; the action bar switches edit mode. */
public class MyDownloadActivity extends AppCompatActivity {

    private MyDownloadFragment fragment;
    private boolean editMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_activity_my_download);
        findViewById(R.id.tv_tab_course).setOnClickListener(view -> showType(DownloadHelper.TYPE_COURSE));
        findViewById(R.id.tv_tab_library).setOnClickListener(view -> showType(DownloadHelper.TYPE_LIBRARY));
        // On a fresh start the course tab is shown; after recreation the fragment manager has
        // already restored the fragment, so it is only looked up, not replaced.
        if (savedInstanceState == null) {
            showType(DownloadHelper.TYPE_COURSE);
        } else {
            fragment = (MyDownloadFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        }
    }

    private void showType(int type) {
        fragment = new MyDownloadFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        // Set before the transaction so a tab switch keeps the current edit mode.
        fragment.setEditMode(editMode);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, android.R.id.edit, Menu.NONE, editMode ? R.string.down_done : R.string.down_edit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.edit) {
            return super.onOptionsItemSelected(item);
        }
        editMode = !editMode;
        fragment.setEditMode(editMode);
        // Rebuilds the menu so onCreateOptionsMenu shows the label that matches the new flag.
        invalidateOptionsMenu();
        return true;
    }
}
