/*
 * Hosts a single PermissionCheckListFragment that lists permission items. launch packs an int
 * array of permission codes into the intent, and onCreate reads it back and passes it to the
 * fragment through newInstance. The fragment is looked up by the tag "tag_permission", so a
 * fragment the fragment manager has already restored is reused instead of being added a second
 * time.
 */
package com.prirara.permission.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prirara.permission.R;
import com.prirara.permission.fragment.PermissionCheckListFragment;

import top.lormeren.base.view.activity.SimpleActivity;

public class PermissionDemoActivity extends SimpleActivity {
    private static final String EXTRA_PERMISSIONS = "EXTRA_PERMISSIONS";
    /**
     * Keeps its initial empty array when the intent has no extra; the fragment ignores empty
     * arrays and falls back to its own default list.
     */
    int[] permissions = new int[]{};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_list);
        getExtras();
        setFragment();
    }

    private void getExtras() {
        if(getIntent().hasExtra(EXTRA_PERMISSIONS))
            permissions = getIntent().getIntArrayExtra(EXTRA_PERMISSIONS);
    }

    private void setFragment(){
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("tag_permission");
        if (fragment == null) {
            fragment = PermissionCheckListFragment.newInstance(permissions);
            // commitAllowingStateLoss does not throw when the activity's state has already been
            // saved, which matters because setFragment is also called from onSaveInstanceState.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, "tag_permission").commitAllowingStateLoss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        setFragment();
    }

    public static void launch(Context context, int[] permissions){
        Intent intent = new Intent(context, PermissionDemoActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS,permissions);
        context.startActivity(intent);
    }
}
