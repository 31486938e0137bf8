package com.telvalor;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.getghostify.R;
import com.telvalor.ui.home.HomeFragment;

import app.main.AppUtils;
import app.main.PreferenceCounter;
import config.RemoteConfig;
import handlers.BackPressListener;
import handlers.SurveyManager;

public class MainActivity extends FragmentActivity {
    /** While on, the web view answers the page's seen requests locally. */
    public static boolean ghostMode;
    public HomeFragment homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.appContext = getApplicationContext();
        RemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults);
        SurveyManager.activity = this;
        homeFragment = new HomeFragment();
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(getSupportFragmentManager());
        transaction.doAddOp(android.R.id.content, homeFragment, "home", 1);
        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        menu.findItem(R.id.menu_telvalor).setIcon(ghostMode ? R.drawable.ic_ghost_on : R.drawable.ic_ghost_off);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        homeFragment.onOptionsItemSelected(item);
        return true;
    }

    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().fragments) {
            if (fragment instanceof BackPressListener && ((BackPressListener) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    /** Rebuilds the options menu, so it shows the current ghost mode. */
    public void refreshUi() {
        supportInvalidateOptionsMenu();
    }

    /** The page reached home: the user is logged in. */
    public void onLoginComplete() {
        PreferenceCounter.getInstance().prefs.edit().putBoolean("3", true).commit();
        refreshUi();
    }
}
