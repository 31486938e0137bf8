/*
 * Hosts a WebView that loads the page whose address comes from the remote config key "url", and
 * connects swipe-to-refresh and back navigation to it. It handles two menu items: one wipes all
 * web data and reloads, and the other flips MainActivity.ghostMode and pushes the new value into
 * the page. The page's script calls back through the JsBridge methods registered as "ghosterface".
 * Those methods store values in PreferenceCounter's shared preferences and hand UI work to
 * runnables on the main thread. Other code can start the auto-auth flow or open the subscription
 * sheet, which reports back through the "paywall" fragment result.
 */
package com.telvalor.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.getghostify.R;
import com.telvalor.AutoAuthService;
import com.telvalor.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.RemoteConfig;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import handlers.CallbackAdapter;
import handlers.BackPressListener;
import handlers.ClickRetryRunnable;
import handlers.DispatchRunnable;
import handlers.LoginWebViewClient;
import handlers.PageSetupRunnable;
import handlers.ShowRetryRunnable;
import handlers.WebViewHost;

import app.paywall.SubscriptionSheet;

import app.main.AppUtils;
import app.main.PreferenceCounter;

import autoauth.AutoAuthFragment;

import base.BaseFragment;

public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BackPressListener, WebViewHost {
    public int pendingAutoAuthStatus = -1;
    public WebView webView;
    public SwipeRefreshLayout swipeRefresh;
    public MainActivity activity;
    public int retryCount;
    public int reloadCount;
    public AlertDialog authWaitDialog;
    public boolean loginAttempted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hasMenu is set only once, and the host's menu is rebuilt only when the fragment is added
        // and not hidden, so a detached or hidden fragment never triggers a rebuild.
        if (!hasMenu) {
            hasMenu = true;
            if (isAdded()) {
                if (!isHidden()) {
                    host.supportInvalidateOptionsMenu();
                }
            }
        }
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.swipe;
        SwipeRefreshLayout swipe = ViewBindings.findChildViewById(root, R.id.swipe);
        if (swipe != null) {
            // Once the swipe layout is found, the reported id switches to the WebView, so the
            // exception names whichever view was missing first.
            missingId = R.id.webview;
            WebView web = ViewBindings.findChildViewById(root, R.id.webview);
            if (web != null) {
                LinearLayout layout = (LinearLayout) root;
                webView = web;
                swipeRefresh = swipe;
                swipeRefresh.setOnRefreshListener(this);
                Map<String, String> baseHeaders = new HashMap<>();
                // The device locale goes out as a language tag, for example "en-US", as an extra
                // header on this first load.
                baseHeaders.put("accept-language", Locale.getDefault().toLanguageTag());
                webView.loadUrl(RemoteConfig.getInstance().getString("url"), baseHeaders);
                webView.setWebViewClient(new LoginWebViewClient(this));
                webView.setWebChromeClient(new WebChromeClient());
                webView.getSettings().setJavaScriptEnabled(true);
                // The page's script reaches JsBridge as the global object "ghosterface";
                // setJavaScriptEnabled(true) is needed for those calls to happen.
                webView.addJavascriptInterface(new JsBridge(), "ghosterface");
                webView.getSettings().setSupportZoom(false);
                return layout;
            }
        }
        // Reached when either view is missing; getResourceName turns the numeric id into its
        // resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        called = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_logout) {
            // Clearing key "3" makes showFirstTimeTip skip from now on. The steps after it wipe
            // web storage, cookies, cache, form data, history and SSL choices, so the reload
            // starts with no saved session.
            PreferenceCounter.getInstance().prefs.edit().putBoolean("3", false).commit();
            WebStorage.getInstance().deleteAllData();
            CookieManager.getInstance().removeAllCookies(null);
            // flush writes the cookie removal to storage right away instead of waiting.
            CookieManager.getInstance().flush();
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearHistory();
            webView.clearSslPreferences();
            webView.reload();
            activity.refreshUi();
        } else if (item.getItemId() == R.id.menu_telvalor) {
            FirebaseAnalytics.getInstance(AppUtils.appContext).logEvent("ghost_clicked", new Bundle());
            // Example: with ghostMode false, one click sets it to true, shows ic_ghost_on and
            // loads "javascript:ghostMode=true;", which sets that variable in the page without
            // navigating away.
            MainActivity.ghostMode = !MainActivity.ghostMode;
            item.setIcon(MainActivity.ghostMode ? R.drawable.ic_ghost_on : R.drawable.ic_ghost_off);
            ((MainActivity) getActivity()).refreshUi();
            webView.loadUrl("javascript:ghostMode=" + MainActivity.ghostMode + ";");
        }
        // Returning false lets normal menu processing continue for both items.
        return false;
    }

    /**
     * Steps the WebView back one page, opens the subscription sheet with ignoreTrial false and
     * logs "trial_ended"; it does nothing once the fragment has no activity.
     */
    public void onTrialEnded() {
        if (getActivity() == null) {
            return;
        }
        webView.goBack();
        showPaywall(false);
        FirebaseAnalytics.getInstance(AppUtils.appContext).logEvent("trial_ended", new Bundle());
    }

    /**
     * Adds AutoAuthFragment under the tag "auto-auth" with container id 0, so it is not placed in
     * any view. It then stores status in the static AutoAuthService.status and stops the service
     * before starting it, so an instance that is already running gets a fresh start.
     */
    public final void startAutoAuth(int status) {
        AutoAuthFragment fragment = new AutoAuthFragment();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fm);
        transaction.doAddOp(0, fragment, "auto-auth", 1);
        transaction.commit();
        AutoAuthService.status = status;
        Context context = AppUtils.appContext;
        context.stopService(new Intent(context, AutoAuthService.class));
        context.startService(new Intent(context, AutoAuthService.class));
    }

    /**
     * The tip shows at most once: it needs key "3" true and key "4" false, and setting "4"
     * afterwards makes every later call skip. The UI work runs as PageSetupRunnable with argument
     * 1 on the main thread.
     */
    public final void showFirstTimeTip() {
        boolean shown = PreferenceCounter.getInstance().prefs.getBoolean("4", false);
        if (!shown && PreferenceCounter.getInstance().prefs.getBoolean("3", false)) {
            getActivity().runOnUiThread(new PageSetupRunnable(this, 1));
            PreferenceCounter.getInstance().prefs.edit().putBoolean("4", true).commit();
        }
    }


    public final void showPaywall(boolean ignoreTrial) {
        if (getActivity() == null) {
            return;
        }
        // Skips when the state is already saved, since a commit then would throw, or when a sheet
        // tagged "ModalBottomSheet" is already present, so repeated calls never stack two sheets.
        if (getActivity().getSupportFragmentManager().isStateSaved() ||
                getActivity().getSupportFragmentManager().findFragmentByTag("ModalBottomSheet") != null) {
            return;
        }
        Bundle args = new Bundle();
        // ignoreTrial reaches SubscriptionSheet as argument key "1".
        args.putBoolean("1", ignoreTrial);
        SubscriptionSheet fragment = new SubscriptionSheet();
        fragment.setArguments(args);
        FragmentManager manager = getActivity().getSupportFragmentManager();
        fragment.dismissed = false;
        fragment.shownByMe = true;
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(manager);
        transaction.reorderingAllowed = true;
        transaction.doAddOp(0, fragment, "ModalBottomSheet", 1);
        transaction.commitInternal(false);
        // The "paywall" result listener is bound to this fragment's lifecycle and registered again
        // on each call, replacing any earlier listener for that key.
        getActivity().getSupportFragmentManager().setFragmentResultListener("paywall", this, new CallbackAdapter(this));
    }

    @Override
    public void onRefresh() {
        webView.reload();
        // The refresh indicator stops at once rather than when the page finishes loading.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the WebView used the back press; false leaves it to the caller.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    // Method names are called by name from the page's script
    public class JsBridge {
        public final HomeFragment outer = HomeFragment.this;

        /**
         * Saves the username under key "7" and the value from pa.a0_2.d under key "8". When the
         * username equals the stored "7", the stored "8" is reused, so pa.a0_2.d runs only when
         * the username changes. The result becomes the analytics user property "u_hed0"; null or
         * empty input is ignored.
         */
        @android.webkit.JavascriptInterface
        public void p1(String username) {
            if (username == null || username.isEmpty()) return;
            String hashedUsername;
            if (PreferenceCounter.getInstance().prefs.getString("7", "").equals(username)) {
                hashedUsername = PreferenceCounter.getInstance().prefs.getString("8", "");
            } else {
                hashedUsername = pa.a0_2.d(username);
            }
            PreferenceCounter.getInstance().prefs.edit().putString("7", username).commit();
            PreferenceCounter.getInstance().prefs.edit().putString("8", hashedUsername).commit();
            FirebaseAnalytics.getInstance(AppUtils.appContext).userProperties.setUserProperty(null, "u_hed0", hashedUsername, false);
        }

        @android.webkit.JavascriptInterface
        public void p2(String flags) {
            if (flags == null || flags.isEmpty()) return;
            // Example: "true-false-TRUE" gives "1010000000". Exactly ten positions are always
            // written: missing entries become 0, any text other than a case-insensitive "true"
            // becomes 0, and entries after the tenth are dropped.
            String[] split = flags.split("-");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 10; i++) {
                boolean state = split.length > i && Boolean.parseBoolean(split[i]);
                sb.append(state ? "1" : "0");
            }
            String flagsStr = sb.toString();
            String hashedFlags;
            // Uses the same reuse rule as p1, with keys "9" and "10" and the user property
            // "f_hed0".
            if (PreferenceCounter.getInstance().prefs.getString("9", "").equals(flagsStr)) {
                hashedFlags = PreferenceCounter.getInstance().prefs.getString("10", "");
            } else {
                hashedFlags = pa.a0_2.d(flagsStr);
            }
            PreferenceCounter.getInstance().prefs.edit().putString("9", flagsStr).commit();
            PreferenceCounter.getInstance().prefs.edit().putString("10", hashedFlags).commit();
            FirebaseAnalytics.getInstance(AppUtils.appContext).userProperties.setUserProperty(null, "f_hed0", hashedFlags, false);
        }

        @android.webkit.JavascriptInterface
        public void p4() {
            // Interface methods run on a WebView background thread, so this method and the next
            // two post their work to the main thread. DispatchRunnable receives the fragment,
            // while the two retry runnables receive the bridge itself.
            getActivity().runOnUiThread(new DispatchRunnable(HomeFragment.this, "js", 0));
        }

        @android.webkit.JavascriptInterface
        public void p0(String type, String message) {
            getActivity().runOnUiThread(new ShowRetryRunnable(this, type, message));
        }

        @android.webkit.JavascriptInterface
        public void p3(String result) {
            // A non-numeric result throws NumberFormatException before anything is posted.
            int buttonIndex = Integer.parseInt(result);
            getActivity().runOnUiThread(new ClickRetryRunnable(this, buttonIndex));
        }
    }
}
