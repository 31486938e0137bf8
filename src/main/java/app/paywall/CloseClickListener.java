/*
 * Click listener that dismisses the given SubscriptionSheet when clicked.
 */
package app.paywall;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener
{
    public final SubscriptionSheet fragment;

    public CloseClickListener(SubscriptionSheet fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        this.fragment.dismiss();
    }
}
