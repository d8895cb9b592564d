/*
 * Shows a contest in a four-page ViewPager, using the JSON passed as the "data" intent extra.
 * Three buttons switch to pages 1 to 3 (progress, prizes, ranking); page 0 holds a billing
 * fragment that has no button here. Each switch passes the data and the image cache to the target
 * fragment through refresh. The button for the current page is disabled to mark it. A RANKING or
 * PREMIO value of "0" hides that page's button.
 */
package com.alvivo.android.toptopcoca;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alvivo.android.toptopcoca.fragments.BaseFragment;
import com.alvivo.android.toptopcoca.fragments.FacturarFragment;
import com.alvivo.android.toptopcoca.fragments.PremiosFragment;
import com.alvivo.android.toptopcoca.fragments.ProgresoFragment;
import com.alvivo.android.toptopcoca.fragments.RankingFragment;
import com.alvivo.android.toptopcoca.utils.ImageCache;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class ContestActivity extends AppCompatActivity {

    private Button progresoBtn;
    private Button premiosBtn;
    private Button rankingBtn;
    private ImageCache imageCache;
    private SectionsPagerAdapter sectionsPagerAdapter;
    private UserPreferences prefs;
    /**
     * Stays null when the extra does not parse as JSON; getData then returns null to fragments.
     */
    private JSONObject data;
    private RelativeLayout btnRankingLayout;
    private RelativeLayout btnPremiosLayout;
    private ViewPager viewPager;

    @Override
    protected void onDestroy() {
        // Both calls only request a garbage collection, and the VM may ignore them.
        System.gc();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest);
        prefs = new UserPreferences(this);
        boolean isChino = false;
        // Only the exact value "CN" picks the Chinese action bar; either bar is then given the
        // back behavior.
        if(!prefs.getIdioma().isEmpty()) {
            if (prefs.getIdioma().equals("CN")) {
                isChino = true;
            }
        }

        UiUtils.setBackActionBar(!isChino ? UiUtils.setActionBar(getSupportActionBar(), getLayoutInflater(), true, this) : UiUtils.setActionBarChino(getSupportActionBar(), getLayoutInflater(), true, this), this);
        imageCache = new ImageCache(this);

        progresoBtn = findViewById(R.id.ButtonProgreso);
        premiosBtn = findViewById(R.id.ButtonPremios);
        rankingBtn = findViewById(R.id.ButtonRanking);
        btnRankingLayout = findViewById(R.id.btnRankingLayout);
        btnPremiosLayout = findViewById(R.id.btnPremioLayout);
        viewPager = findViewById(R.id.contentPager);

        // The adapter must be set before clickProgreso runs, since changeToPage instantiates items
        // from the pager.
        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(sectionsPagerAdapter);
        progresoBtn.setEnabled(true);
        premiosBtn.setEnabled(true);
        rankingBtn.setEnabled(true);

        String dataString = getIntent().getStringExtra("data");
        try {
            data = new JSONObject(dataString);
            // Called only after parsing succeeds; if parsing fails, no page is selected and the
            // pager stays on its first item.
            clickProgreso(null);
            // A button is hidden only when its value is exactly "0"; a missing key keeps it
            // visible.
            if(data.has("RANKING") && data.getString("RANKING").equals("0")){
                btnRankingLayout.setVisibility(View.GONE);
            }
            if(data.has("PREMIO") && data.getString("PREMIO").equals("0")){
                btnPremiosLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) { e.printStackTrace(); }
    }

    public JSONObject getData() {
        return data;
    }

    public ImageCache getImageCache() {
        return imageCache;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Cached fragment references are dropped; changeToPage looks up the pager's fragment again
        // on the next click.
        sectionsPagerAdapter.clearFragments();
        // super runs only when the bundle already holds entries, so with an empty bundle the base
        // class adds nothing to it.
        if(outState != null && outState.size() > 0)
            super.onSaveInstanceState(outState);
    }

    /**
     * Pages 1, 2 and 3 map to progress, prizes and ranking. The page is switched first, then all
     * buttons are enabled, then the pressed one is disabled.
     */
    public void clickProgreso(View v) {
        changeToPage(1);
        enableAll();
        progresoBtn.setEnabled(false);
    }

    public void clickPremios(View v) {
        changeToPage(2);
        enableAll();
        premiosBtn.setEnabled(false);
    }

    public void clickRanking(View v) {
        changeToPage(3);
        enableAll();
        rankingBtn.setEnabled(false);
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Cache indexed by page position, with length matching getCount; filled by getItem and
         * emptied by clearFragments.
         */
        public BaseFragment[] fragments = new BaseFragment[4];

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when the FragmentManager has no fragment for the
         * position, so a restored fragment never lands in the cache here; changeToPage handles
         * that case.
         */
        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new FacturarFragment();
                    break;
                case 1:
                    fragment = new ProgresoFragment();
                    break;
                case 2:
                    fragment = new PremiosFragment();
                    break;
                case 3:
                    fragment = new RankingFragment();
                    break;
            }

            fragments[position] = fragment;
            return fragment;
        }

        public void clearFragments(){
            for (int i = 0; i < getCount(); i++) {
                fragments[i] = null;
            }
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    /**
     * page must be 0-3. A missing fragment is looked up in the pager, or added to it, then
     * refreshed with the current data and image cache. Errors are only logged.
     */
    private void changeToPage(int page) {
        viewPager.setCurrentItem(page, false);
        try {
            // instantiateItem returns the fragment the manager already holds or creates one
            // through getItem. finishUpdate commits any pending transaction, and the cast requires
            // every page to be a BaseFragment.
            if(sectionsPagerAdapter.fragments[page] == null) {
                sectionsPagerAdapter.startUpdate(viewPager);
                sectionsPagerAdapter.fragments[page] = (BaseFragment) sectionsPagerAdapter.instantiateItem(viewPager, page);
                sectionsPagerAdapter.finishUpdate(viewPager);
            }

            // refresh runs on every switch, even when the fragment was already cached.
            sectionsPagerAdapter.fragments[page].refresh(data, imageCache);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void enableAll() {
        progresoBtn.setEnabled(true);
        premiosBtn.setEnabled(true);
        rankingBtn.setEnabled(true);
    }
}
