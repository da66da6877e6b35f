/*
 * Builds the statistics screen. After ClassIniti's Initialization sets up the layout, onCreate
 * wires the back arrow, fills a ViewPager with twelve fragments and hands the pager to the
 * TabLayout, which labels each tab with the pager's page title. Fragments and titles are paired by
 * index: fragment n gets entry n of the nemodar_titles string array.
 */
package ir.teldemex.Golzar.nemodar;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import ir.teldemex.Golzar.R;
import ir.teldemex.Golzar.initialActivity.ClassIniti;
import ir.teldemex.Golzar.nemodar.fragments.EightFragment;
import ir.teldemex.Golzar.nemodar.fragments.ElevenFragment;
import ir.teldemex.Golzar.nemodar.fragments.FiveFragment;
import ir.teldemex.Golzar.nemodar.fragments.FourFragment;
import ir.teldemex.Golzar.nemodar.fragments.NineFragment;
import ir.teldemex.Golzar.nemodar.fragments.OneFragment;
import ir.teldemex.Golzar.nemodar.fragments.SevenFragment;
import ir.teldemex.Golzar.nemodar.fragments.SixFragment;
import ir.teldemex.Golzar.nemodar.fragments.TenFragment;
import ir.teldemex.Golzar.nemodar.fragments.ThreeFragment;
import ir.teldemex.Golzar.nemodar.fragments.ToelveFragment;
import ir.teldemex.Golzar.nemodar.fragments.TwoFragment;

/**
 * The statistics screen: one tab per table, titled with the table's subject.
 */
public class ScrollableTabsActivity extends ClassIniti {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Initialization(R.layout.screen, R.layout.tabs_content, R.id.frame, this.getClass().getSimpleName(), this);
        ImageView back_arrow = (ImageView) findViewById(R.id.back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Array order is tab order, so index 0 is the first tab and index 11 the last.
        final Fragment[] fragments = {new OneFragment(), new TwoFragment(), new ThreeFragment(), new FourFragment(),
                new FiveFragment(), new SixFragment(), new SevenFragment(), new EightFragment(), new NineFragment(),
                new TenFragment(), new ElevenFragment(), new ToelveFragment()};
        // The array needs at least twelve entries, or getPageTitle throws
        // ArrayIndexOutOfBoundsException for a later tab.
        final String[] titles = getResources().getStringArray(R.array.nemodar_titles);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                // The tab count comes from the fragments, not the titles, so extra titles are
                // ignored.
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupWithViewPager builds one tab per page from getPageTitle and keeps tab selection and
        // swiping in step.
        tabLayout.setupWithViewPager(viewPager);
    }
}
