/*
 * Drives the GST calculator screen under Robolectric by typing into the activity's amount and
 * percent inputs, clicking its buttons and reading the result text views back as exact two-decimal
 * strings. Each test gets a fresh activity built before it runs, and all helpers work on that
 * shared controller and activity, so no state carries between tests. The share and rate buttons
 * are checked through the intents they start. The ads are checked through the stubbed SDK's banner
 * view and the activity's log.
 */
package com.solmelio.gstcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Both the shared text and the rate intent are compared with this one address, so changing the
     * app id means changing it here.
     */
    private static final String STORE_URL =
            "https://play.google.com/store/apps/details?id=com.solmelio.gstcalculator";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start, resume and visible, so views are
        // attached and the ad code in its lifecycle has run before any test starts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void enter(String amount, String percent) {
        activity.totalAmountInput.setText(amount);
        activity.gstPercentInput.setText(percent);
    }

    private String text(int id) {
        // The explicit type argument makes findViewById return a TextView; a view of another type
        // fails with ClassCastException.
        return activity.<TextView>findViewById(id).getText().toString();
    }

    private void clickButtonLabelled(String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches every view in the window whose text contains the label,
        // ignoring case, and the first match in tree order is clicked; no match makes get(0) throw
        // IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private void assertButtonsEnabled(boolean enabled) {
        // submitResultResultResult is the add-GST button and calculate the extract-GST one, as the
        // tests below use them; both must always share one enabled state.
        assertEquals(enabled, activity.findViewById(R.id.submitResultResultResult).isEnabled());
        assertEquals(enabled, activity.findViewById(R.id.calculate).isEnabled());
    }

    @Test
    public void buttonsAreEnabledOnlyWhileBothFieldsHoldText() {
        assertButtonsEnabled(false);
        enter("1000", "");
        assertButtonsEnabled(false);
        activity.gstPercentInput.setText("18");
        assertButtonsEnabled(true);
        // Two spaces must disable the buttons again, so blank text counts as empty, not just
        // zero-length text.
        activity.totalAmountInput.setText("  ");
        assertButtonsEnabled(false);
    }

    @Test
    public void addGstShowsGstTotalAndSplit() {
        enter("1000", "18");
        activity.findViewById(R.id.submitResultResultResult).performClick();
        assertEquals("180.00", text(R.id.totalGstResult));
        assertEquals("1180.00", text(R.id.totalAmountResult));
        assertEquals("90.00 + 90.00", text(R.id.cGstsGSTResult));
        // After adding, all six result views, including the second card, must be visible.
        for (int id : new int[] {R.id.t1, R.id.t2, R.id.card1, R.id.card2, R.id.cGstsGST, R.id.cGstsGSTResult}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // A fractional amount is kept as is on this path: 1000.5 plus 10% (100.05) gives 1100.55.
        enter("1000.5", "10");
        activity.findViewById(R.id.submitResultResultResult).performClick();
        assertEquals("1100.55", text(R.id.totalAmountResult));
    }

    @Test
    public void extractGstRoundsTheBaseToAWholeUnit() {
        // Extracting divides out the rate and rounds the base to a whole unit: 1000 / 1.18 =
        // 847.46, which becomes 847, so the GST is 1000 - 847 = 153, split as 76.50 + 76.50.
        enter("1000", "18");
        activity.findViewById(R.id.calculate).performClick();
        assertEquals("847.00", text(R.id.totalAmountResult));
        assertEquals("153.00", text(R.id.totalGstResult));
        assertEquals("76.50 + 76.50", text(R.id.cGstsGSTResult));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card2).getVisibility());
        // 1180.5 / 1.18 = 1000.42, which becomes 1000, so the GST takes the whole remainder,
        // 180.50.
        enter("1180.5", "18");
        activity.findViewById(R.id.calculate).performClick();
        assertEquals("1000.00", text(R.id.totalAmountResult));
        assertEquals("180.50", text(R.id.totalGstResult));
    }

    @Test
    public void clearEmptiesFieldsDisablesButtonsAndHidesSecondCard() {
        enter("1000", "18");
        activity.findViewById(R.id.submitResultResultResult).performClick();
        activity.findViewById(R.id.clear).performClick();
        assertEquals("", text(R.id.totalAmountET));
        assertEquals("", text(R.id.gstPerET));
        assertButtonsEnabled(false);
        // The card must be INVISIBLE, not GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.card2).getVisibility());
    }

    @Test
    public void shareButtonOpensChooserForAppLink() {
        clickButtonLabelled("Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Our app To ur Friends using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the send intent in EXTRA_INTENT, so the subject, type and text are
        // read from inside it.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Share App Link", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is checked, so any message in front may change as long as the
        // link comes last.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_URL));
    }

    @Test
    public void rateButtonOpensStorePage() {
        clickButtonLabelled("Rate");
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(STORE_URL), rate.getData());
    }

    @Test
    public void adsShowInterstitialAndBannerUntilDestroyed() {
        ViewGroup container = activity.findViewById(R.id.banner_container);
        // With the stubbed SDK, the banner is a plain view placed as the container's first child.
        assertTrue(container.getChildAt(0) instanceof AdView);
        // The interstitial being shown can only be seen through the message the activity logs
        // under its tag.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(log -> log.msg.equals("Interstitial ad displayed.")));
        // Destroying the activity must call the banner's destroy(), which in the stub removes it
        // from the container and leaves the container empty.
        controller.pause().stop().destroy();
        assertEquals(0, container.getChildCount());
    }
}
