/*
 * Robolectric tests that seed company records in the test backend, write the signed-in user into
 * prefs, build FemsaMainActivity, and check the rows its contest list shows and what each row's
 * buttons start. openHome stores the user and builds the activity into the shared home controller.
 * press reads started intents from that same controller, so it works only after openHome. The
 * admin user gets five rows, a banner dialog and a notification bell. A company flagged SUBI_NIVEL
 * gets a level-up first row. An inactive user is sent back to IntroActivity with prefs and the
 * cached company file gone.
 */
package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Company home (FemsaMainActivity), its level-up row, and forced logout. */
public class CompanyHomeTest extends BackendTest {

    /**
     * The controller of the home under test, set anew by openHome in each test and read by press.
     */
    private ActivityController<FemsaMainActivity> home;

    /** Signs the user in as LogInActivity does and opens the home. */
    private ListView openHome(String id, String email, String pin, String company) {
        // The prefs must be written before setup so the activity sees this user when it is
        // created; note the argument order (name, email, company, pin, id) differs from openHome's
        // parameters.
        prefs.saveUserInfo("Usuario", email, company, pin, id);
        home = Robolectric.buildActivity(FemsaMainActivity.class).setup();
        return home.get().findViewById(R.id.contestList);
    }

    /** Presses the row's visible button and gives the screen it opens. */
    private Intent press(ListView list, int position, int buttonId) {
        // A null convertView makes the adapter inflate a fresh row, so the checks see this
        // position's own visibility rather than one left over from a recycled row.
        View row = list.getAdapter().getView(position, null, list);
        // Asserting VISIBLE first matters because performClick would still run the listener of a
        // hidden view.
        assertEquals(View.VISIBLE, row.findViewById(buttonId).getVisibility());
        row.findViewById(buttonId).performClick();
        // getNextStartedActivity removes the intent it returns, so a press that starts nothing
        // gives null rather than an older intent.
        return shadowOf(home.get()).getNextStartedActivity();
    }

    @Test
    public void adminHomeShowsEveryRowBannerAndNotifications() throws Exception {
        // An image banner (IS_URL "0") on company 1, which the home shows in an AlertDialog
        // holding bannerImage.
        server.store().find("companies", "ID", 1).put("BANNER", new JSONObject().put("ID", "b1")
                .put("URL", server.baseUrl() + "img/banner.png").put("IS_URL", "0"));
        ListView list = openHome("3", "admin@toptop.example", "3333", "TOPTOP");
        // Five rows for this user: sales (0), containers (1), contest (2), link (3) and admin (4),
        // as the presses below show.
        waitFor("company rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        AlertDialog banner = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(banner.isShowing());
        assertNotNull(banner.findViewById(R.id.bannerImage));
        assertEquals("1", prefs.getCompanyId());

        // Row 0's sales button shows the terms dialog rather than starting a screen, so only the
        // dialog is checked.
        press(list, 0, R.id.pedidosButton);
        assertNotNull(ShadowAlertDialog.getLatestDialog().findViewById(R.id.btnAceptTerms));
        assertEquals(EnvasesHomeActivity.class.getName(), press(list, 1, R.id.pedidosButton).getComponent().getClassName());
        Intent contest = press(list, 2, R.id.contestButton);
        assertEquals("Reto de Ventas TopTop", new JSONObject(contest.getStringExtra("data")).getString("NOMBRE"));
        Intent link = press(list, 3, R.id.contestButton);
        assertEquals(server.baseUrl() + "incentivos/miTienda/main.jsp", link.getStringExtra("url"));
        View admin = list.getAdapter().getView(4, null, list);
        assertEquals(View.GONE, admin.findViewById(R.id.pedidosButton).getVisibility());
        // Row 0's view is passed as convertView for position 2, so the adapter must hide
        // pedidosButton on a reused sales row too, or the button would stay visible from row 0.
        View recycledSalesRow = list.getAdapter().getView(2, list.getAdapter().getView(0, null, list), list);
        assertEquals(View.GONE, recycledSalesRow.findViewById(R.id.pedidosButton).getVisibility());
        assertNotNull(((ImageButton) admin.findViewById(R.id.notifButton)).getDrawable());
        Intent notifs = press(list, 4, R.id.notifButton);
        assertEquals(NotifsActivity.class.getName(), notifs.getComponent().getClassName());

        // Coming back with the company cached, the history's newest message lights the icon.
        View bell = home.get().findViewById(R.id.notifsButton);
        // Pausing and resuming runs the home's resume path again, this time with the company
        // already cached.
        home.pause().resume();
        // The bell's background is compared by the resource id it was created from; icono_notifs2
        // is the lit icon.
        waitFor("notifications icon", () -> shadowOf(bell.getBackground()).getCreatedFromResId() == R.drawable.icono_notifs2);
        bell.performClick();
        assertEquals(NotifsHistoryActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void levelUpCompanyGetsTheLevelUpRow() throws Exception {
        // With SUBI_NIVEL "TRUE", row 0's pedidosButton starts SubiNivelActivity instead of
        // showing the terms dialog.
        server.store().find("companies", "ID", 1).put("SUBI_NIVEL", "TRUE");
        ListView list = openHome("2", "carlos@toptop.example", "2222", "TOPTOP");
        waitFor("company rows", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        Intent levelUp = press(list, 0, R.id.pedidosButton);
        assertEquals(SubiNivelActivity.class.getName(), levelUp.getComponent().getClassName());
    }

    @Test
    public void inactiveUserIsLoggedOut() {
        ListView list = openHome("6", "inactivo@toptop.example", "6666", "TOPTOP");
        // The home finishes itself once the backend answers that user 6 is inactive.
        waitFor("forced logout", () -> home.get().isFinishing());
        Intent intro = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(prefs.isEmpty());
        // The logout also deletes the cached "company" file in the app's files dir.
        assertFalse(new File(context.getFilesDir(), "company").exists());
        // The logout comes before any adapter is set, so the list never gets rows.
        assertNull(list.getAdapter());
    }
}
