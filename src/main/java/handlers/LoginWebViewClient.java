package handlers;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import app.main.AppUtils;
import app.main.PreferenceCounter;
import app.tasks.FragmentTaskRunnable;
import app.tasks.StartupRunnable;

import com.telvalor.MainActivity;
import com.telvalor.ui.home.HomeFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import config.RemoteConfig;

public class LoginWebViewClient extends WebViewClient {
    public final WebViewHost host;

    public LoginWebViewClient(WebViewHost host) {
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (url.contains("accounts/onetap")) {
                FirebaseAnalytics.getInstance(AppUtils.appContext).logEvent("login_success", new Bundle());
                PreferenceCounter.getInstance().prefs.edit().putBoolean("3", true).commit();
                HomeFragment frag = (HomeFragment) host;
                frag.activity.runOnUiThread(new HomeFragmentRunnable(frag, 0));
            }
            if (url.equalsIgnoreCase("https://www.instagram.com/")) {
                HomeFragment frag = (HomeFragment) host;
                if (frag.getActivity() != null) {
                    frag.activity.runOnUiThread(new PageSetupRunnable(frag, 0));
                    if (RemoteConfig.getInstance().getBoolean("show_paywall_onboarding")) {
                        if (!PreferenceCounter.getInstance().prefs.getBoolean("20", false)) {
                            frag.showPaywall(true);
                            PreferenceCounter.getInstance().prefs.edit().putBoolean("20", true).commit();
                        }
                    } else frag.showFirstTimeTip();
                }
            }
            HomeFragment frag = (HomeFragment) host;
            frag.activity.runOnUiThread(new StartupRunnable(frag, 1));
        }



    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (url.contains("login/ajax")) {
            FirebaseAnalytics.getInstance(AppUtils.appContext).logEvent("login_attempt", new Bundle());
            HomeFragment frag = (HomeFragment) host;
            // getActivity() is null once the fragment is detached; nothing is then handed to the screen.
            FragmentActivity activity = frag.getActivity();
            if (activity != null) activity.runOnUiThread(new FragmentTaskRunnable(frag, 2));
        }
        if (url.contains("send_two_factor_login_sms")) {
            HomeFragment frag = (HomeFragment) host;
            FragmentActivity activity = frag.getActivity();
            if (activity != null) activity.runOnUiThread(new TaskRunnable(frag, 0));
        }

        // Seen requests for stories are answered locally so they never reach the server
        if (MainActivity.ghostMode && url.contains("stories/reel/seen")) {
            HomeFragment frag = (HomeFragment) host;
            FragmentActivity activity = frag.getActivity();
            if (activity != null) activity.runOnUiThread(new DispatchRunnable(frag, "webview", 0));
            return new WebResourceResponse("text/javascript", "UTF-8", null);
        }
        return super.shouldInterceptRequest(view, request);
    }
}
