/*
 * Checks that team search recovers from a failed load-more against a StandInApiServer started with
 * no routes file. Page 1 of a search for Moon is served. The first load-more asks for page 2,
 * which has no route yet, and sets the view model's error value. Once page 2 is added, a second
 * load-more must show its team, which happens only if that retry again asks for pageId=2.
 */
package com.prinorex.fansjcc.activity.teams;

import static com.prinorex.fansjcc.support.AppTestSupport.pointApiHostAt;
import static com.prinorex.fansjcc.support.AppTestSupport.settleUntil;
import static com.prinorex.fansjcc.support.AppTestSupport.texts;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import java.io.InputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A team search whose load-more fails once shows that page's teams on the next load-more. */
@RunWith(RobolectricTestRunner.class)
public class FansTeamSearchActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void loadMoreAfterAFailureAsksTheSamePage() throws Exception {
        // The cast selects the InputStream overload of start; null gives a server with no routes
        // from a file.
        pointApiHostAt(RuntimeEnvironment.getApplication(), server.start((InputStream) null));
        String list = "fansGroup/groupList?groupName=Moon&pageSize=20&pageId="; // page 2 has no data yet: 404
        server.put(list + 1, "[{\"id\":7,\"name\":\"Moon One\"}]");
        FansTeamSearchActivity activity = Robolectric.buildActivity(FansTeamSearchActivity.class).setup().get();
        activity.binding.searchInput.setText("Moon");
        // The editor action stands in for the keyboard's search key, which sends the first page
        // request.
        activity.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
        assertTrue("first page: " + texts(activity), settleUntil(() -> texts(activity).contains("Moon One")));
        // onLoadMore is called directly with the refresh layout rather than through a drag
        // gesture.
        activity.onLoadMore(activity.binding.refreshLayout);
        // Waits until the error LiveData holds a value, which shows the page 2 request has failed.
        assertTrue(settleUntil(() -> activity.viewModel.getGroupListErr().getValue() != null));
        server.put(list + 2, "[{\"id\":8,\"name\":\"Moon Two\"}]");
        activity.onLoadMore(activity.binding.refreshLayout);
        assertTrue("second page: " + texts(activity), settleUntil(() -> texts(activity).contains("Moon Two")));
    }
}
