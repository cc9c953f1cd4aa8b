package com.prinorex.fansjcc.push;

import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.prinorex.fansjcc.activity.message_center.RichTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.NotificationMessage;

/**
 * Job 71: a tap on a system push (type 2 with rich text) while the app is in the background opens the rich-text
 * page (started together with Main as its back-stack root), and the page renders the pushed content.
 */
@RunWith(RobolectricTestRunner.class)
public class JccJPushMessageReceiverTest {

    @Test
    public void systemPushTapOpensRichTextOverMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "Notice";
        message.notificationExtras = "{\"type\":2,\"newPage\":\"<p>Stand-in push body</p>\"}";

        new JccJPushMessageReceiver().onNotifyMessageOpened(app, message);

        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(RichTextActivity.class.getName(), page.getComponent().getClassName());

        Activity richText = Robolectric.buildActivity(RichTextActivity.class, page).setup().get();
        settle();
        WebView web = findWebView(richText.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Stand-in push body"));
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
