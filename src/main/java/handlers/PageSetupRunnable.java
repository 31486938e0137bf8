package handlers;

import androidx.fragment.app.FragmentManager;

import com.getghostify.R;
import com.telvalor.ui.home.HomeFragment;

import java.util.Objects;

import onboarding.OnboardingStepFragment;

public final class PageSetupRunnable implements Runnable {
    public final int mode;
    public final HomeFragment fragment;

    public PageSetupRunnable(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                fragment.activity.onLoginComplete();
                fragment.webView.clearHistory();
                fragment.webView.loadUrl("javascript:window.ghosterface.p1(window._sharedData.config.viewer.username)");
                fragment.webView.loadUrl("javascript:window.ghosterface.p2(window._sharedData.config.viewer.is_business_account + '-' + window._sharedData.config.viewer.is_private)");
                return;
            default:
                Objects.requireNonNull(fragment);
                OnboardingStepFragment stepFragment = new OnboardingStepFragment();
                stepFragment.iconRes = R.mipmap.ic_launcher_foreground;
                stepFragment.titleRes = R.string.onboarding_step_one_title;
                stepFragment.descriptionRes = R.string.onboarding_step_one_desc;
                FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(manager);
                transaction.doAddOp(0, stepFragment, "step1", 1);
                transaction.commit();
        }
    }
}
