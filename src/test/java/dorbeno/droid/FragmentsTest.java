/*
 * Checks MatchActivity's fragments, each added into android.R.id.content of a fully set-up
 * activity. The first test adds four tab fragments and checks that each resumes with no view. It
 * then removes them one by one. The second test adds the message list and checks where its
 * ListView sits and that it has a click listener. It then attaches a MatchMuroListAdapter, which
 * reports one view type and no rows.
 */
package dorbeno.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {
    private MatchActivity activity;
    private FragmentManager fragments;

    /**
     * Runs before every test, so each one gets a fresh activity and fragment manager.
     */
    @Before
    public void startMatchActivity() {
        activity = Robolectric.buildActivity(MatchActivity.class).setup().get();
        fragments = activity.getSupportFragmentManager();
    }

    private void add(Fragment fragment) {
        fragments.beginTransaction().add(android.R.id.content, fragment).commit();
        // commit only schedules the transaction; running it now lets the caller check isResumed
        // and getView straight away.
        fragments.executePendingTransactions();
    }

    @Test
    public void matchTabsResumeWithoutViewAndDestroyTheirViewsOnRemoval() throws Throwable {
        Fragment[] tabs = {new MatchInfoFragment(activity), new MatchPorraFragment(activity),
                new MatchMuroFragment(), new MatchMuroLoginFragment()};
        for (Fragment tab : tabs) {
            add(tab);
            assertTrue(tab.isResumed());
            // A null view means the tab resumed without creating any view of its own.
            assertNull(tab.getView());
        }
        for (Fragment tab : tabs) {
            // Each removal is run at once, so isAdded can be checked right after it.
            fragments.beginTransaction().remove(tab).commit();
            fragments.executePendingTransactions();
            assertFalse(tab.isAdded());
        }
    }

    @Test
    public void messageListShowsWhatTheAdapterAnswers() throws Throwable {
        MatchMsgListFragment list = new MatchMsgListFragment();
        add(list);
        // The list's root view is placed directly inside the activity's content container.
        assertSame(activity.findViewById(android.R.id.content), list.getView().getParent());
        ListView view = (ListView) activity.findViewById(android.R.id.list);
        // ListFragment's own onViewCreated wires the list, so the managed handler reached it.
        assertNotNull(view.getOnItemClickListener());
        assertSame(view, list.getListView());

        // The adapter is given the fragment it serves.
        MatchMuroListAdapter adapter = new MatchMuroListAdapter(list);
        list.setListAdapter(adapter);
        assertSame(adapter, view.getAdapter());
        assertEquals(1, adapter.getViewTypeCount());
        // Position 0 maps to view type 0 even though the adapter holds no items.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(0, view.getCount());
        // Idling the main looper runs any posted layout work; with no items, the list still has no
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, view.getChildCount());
    }
}
