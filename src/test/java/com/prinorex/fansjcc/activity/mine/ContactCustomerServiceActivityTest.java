package com.prinorex.fansjcc.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dataeye.design.widget.TitleBarView;
import com.prinorex.fansjcc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The resource pipeline end to end: the screen's layout inflates through its view binding, and the design
 * library's TitleBarView reads its custom attribute (app:title) from the layout's XML.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactCustomerServiceActivityTest {
    @Test
    public void titleFromTheLayoutReachesTheTitleBar() {
        ContactCustomerServiceActivity activity = Robolectric.buildActivity(ContactCustomerServiceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TitleBarView titleBar = activity.findViewById(R.id.titleBar);
        assertEquals(activity.getString(R.string.contact_customer_service_title), titleBar.getTitle());
    }
}
