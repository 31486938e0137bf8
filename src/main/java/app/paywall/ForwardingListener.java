/*
 * Holds a SubscriptionSheet for use as a RecyclerTouchListener item click listener and declares no
 * methods of its own.
 */
package app.paywall;

import app.main.RecyclerTouchListener;

public class ForwardingListener implements RecyclerTouchListener.ItemClickListener
{
    public final SubscriptionSheet fragment;

    public ForwardingListener(SubscriptionSheet fragment)
    {
        this.fragment = fragment;
    }

}
