/*
 * Tests a company user's contest screens against the backend store: the policy prompt on the
 * home's contest row, the progress, prizes and ranking pages, and the progress details screen.
 * reto() edits the stored contest in place, so it must run before any screen requests that
 * contest. Helpers find list views inside the contest's fragments and render single rows through
 * the adapter to read their labels.
 */
package com.alvivo.android.toptopcoca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvivo.android.toptopcoca.fragments.PremiosFragment;
import com.alvivo.android.toptopcoca.fragments.ProgresoFragment;
import com.alvivo.android.toptopcoca.fragments.RankingFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** A contest (policy, progress, prizes, ranking) and its progress details (AvanceActivity). */
public class CompanyContestTest extends BackendTest {

    /** The seeded contest, asking for its policy, with a client details page and an expired copy of its prize. */
    private JSONObject reto() throws Exception {
        // find gives the stored object itself, which is why the first test can discard the result:
        // the puts below change what the backend serves.
        JSONObject reto = server.store().find("contests", "ID", 1);
        JSONArray goals = reto.getJSONArray("GOALS");
        // The JSON round trip copies goal 0 before the copy gets its own ID and a past FINAL date.
        // The prizes page later shows row 0 at full alpha and row 2 dimmed to 0.3.
        goals.put(new JSONObject(goals.getJSONObject(0).toString()).put("ID", "13").put("FINAL", "2020-01-31"));
        return reto.put("ACCEPT_POLITICA", "1").put("URL_DETALLES", server.baseUrl() + "reto/avanceCliente.jsp");
    }

    /** Opens the contest as the home's contest row does, for the user signed in as LogInActivity does. */
    private ContestActivity openContest(String userId, JSONObject contest) {
        // Saves a company user with the given id. The contest JSON goes in the "data" extra as a
        // string.
        prefs.saveUserInfo("Usuario", "", "TOPTOP", "", userId);
        Intent intent = new Intent(context, ContestActivity.class).putExtra("data", contest.toString());
        return Robolectric.buildActivity(ContestActivity.class, intent).setup().get();
    }

    private static ListView list(ContestActivity activity, Class<? extends Fragment> page, int id) {
        // Checks each attached fragment against the page class and returns the view with that id
        // from its layout. If no attached fragment matches, the test fails with an AssertionError.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(id);
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /**
     * Renders one row fresh through the adapter, with no recycled view, and reads one label from
     * it.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** Types a search in the ranking page, presses its button and waits for the reply's rows. */
    private static ListView search(ContestActivity activity, String text) {
        ListView ranking = list(activity, RankingFragment.class, R.id.contentList);
        // The search field and button are found through the list's parent, the ranking page's
        // layout.
        View page = (View) ranking.getParent();
        TextView field = page.findViewById(R.id.searchField);
        field.requestFocus();
        // Gives the field focus and records it as the activity's current focus before typing, as a
        // user's tap would.
        shadowOf(activity).setCurrentFocus(field);
        field.setText(text);
        page.findViewById(R.id.searchBtn).performClick();
        // The reply replaces the adapter, so the old one is kept and the wait ends as soon as a
        // different one is set.
        ListAdapter cleared = ranking.getAdapter();
        waitFor("ranking reply", () -> ranking.getAdapter() != cleared);
        return ranking;
    }

    @Test
    public void acceptPolicyThenProgressPrizesAndRankingSearch() throws Exception {
        reto();
        signInCompanyUser();
        FemsaMainActivity home = Robolectric.buildActivity(FemsaMainActivity.class).setup().get();
        ListView rows = home.findViewById(R.id.contestList);
        // The home shows four rows once its replies arrive. Row 2 is the contest row.
        waitFor("company rows", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 4);
        rows.getAdapter().getView(2, null, rows).findViewById(R.id.contestButton).performClick();
        AlertDialog policy = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Política del Concurso", shadowOf(policy).getTitle().toString());
        // Accepting the policy saves the flag for contest 1 and opens nothing. Idling the main
        // looper lets the accept handler finish before the checks.
        policy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.isAccPolitica("1"));
        assertNull(shadowOf(home).getNextStartedActivity());
        // With the policy accepted, the same button now opens ContestActivity directly.
        rows.getAdapter().getView(2, null, rows).findViewById(R.id.contestButton).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        ContestActivity contest = Robolectric.buildActivity(ContestActivity.class, opened).setup().get();

        ListView progress = list(contest, ProgresoFragment.class, R.id.progressList);
        waitFor("progress", () -> progress.getAdapter() != null);
        // Row 0 shows the percentage, and row 1 shows the points with a thousands comma.
        assertEquals("15%", text(progress, 0, R.id.percentLabel));
        assertEquals("15,000 pts", text(progress, 1, R.id.percentLabelPts));

        contest.findViewById(R.id.ButtonPremios).performClick();
        ListView prizes = list(contest, PremiosFragment.class, R.id.contentList);
        assertEquals(1f, prizes.getAdapter().getView(0, null, prizes).findViewById(R.id.imgPremioOpen).getAlpha(), 0);
        assertEquals(0.3f, prizes.getAdapter().getView(2, null, prizes).findViewById(R.id.imgPremioOpen).getAlpha(), 0.001);

        contest.findViewById(R.id.ButtonRanking).performClick();
        ListView ranking = list(contest, RankingFragment.class, R.id.contentList);
        // The ranking first loads two rows. The search for a partial name then narrows the reply
        // to a single row.
        waitFor("ranking", () -> ranking.getAdapter().getCount() == 2);
        assertEquals("Carlos Vendedor", text(ranking, 0, R.id.nombreLabel));
        assertEquals("₡15,000", text(ranking, 0, R.id.montoLabel));
        ListView found = search(contest, "adri");
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("Adriana Administradora", text(found, 0, R.id.nombreLabel));
    }

    /** Presses the progress page's details button: a client details page opens AvanceActivity. */
    private AvanceActivity openDetails(String userId) throws Exception {
        // Because reto() set URL_DETALLES, the details button starts AvanceActivity. Its intent is
        // checked and the screen is built from it.
        ContestActivity contest = openContest(userId, reto());
        contest.findViewById(R.id.detailsButton).performClick();
        Intent avance = shadowOf(contest).getNextStartedActivity();
        assertEquals(AvanceActivity.class.getName(), avance.getComponent().getClassName());
        return Robolectric.buildActivity(AvanceActivity.class, avance).setup().get();
    }

    @Test
    public void progressDetailsShowThePointOfSaleFigures() throws Exception {
        AvanceActivity avance = openDetails("2");
        TextView total = avance.findViewById(R.id.textView_total_puntos);
        // The figures come from a backend reply, so the test waits for the total's final value
        // before reading the others.
        waitFor("point of sale figures", () -> total.getText().toString().equals("215"));
        assertEquals("VEN-0002", ((TextView) avance.findViewById(R.id.textView_codigo)).getText().toString());
        assertEquals("65", ((TextView) avance.findViewById(R.id.textView_puntos)).getText().toString());
        assertEquals("15", ((TextView) avance.findViewById(R.id.textView_puntos_mi_cuota)).getText().toString());
        String page = shadowOf((WebView) avance.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page URL is URL_DETALLES with the user id, contest id, nuevoMetodo=1 and an empty
        // idioma appended as its query.
        assertEquals(server.baseUrl() + "reto/avanceCliente.jsp?user=2&contest=1&nuevoMetodo=1&idioma=", page);
    }
}
