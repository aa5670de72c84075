/*
 * Runs the level-select screen: five swipeable pages of 20 level buttons each, a count of all
 * earned stars, and an opening page chosen from unlocked levels and stars. onCreate reads the
 * shared preferences, fills a pager adapter with the pages, sums the stars for levels 1 to 100,
 * picks the start page and wires the arrows, the back controls and a first-visit help dialog.
 * Tapping a level button or its star view starts GamePlayActivity for an unlocked level, or
 * animates in an unlock dialog for a locked one. Two dialog-open flags link the dialogs to
 * onBackPressed, which closes an open dialog before it will leave the screen.
 */
package us.teltera.trueorfalse;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import us.teltera.trueorfalse.SoundPoolPlayer;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

import us.teltera.data.AppHelper;
import us.teltera.selectlevel.SelectLevelAdapter;
import androidx.core.content.ContextCompat;

import app.listeners.ActivityActionListener;
import app.listeners.ButtonPressTouchListener;
import app.listeners.LanguageOpenOrDialogCloseClickListener;
import app.listeners.TranslationOrHelpDialogCloseClickListener;
import app.listeners.FalseAnswerOrDialogCloseClickListener;
import app.listeners.LeaderboardsOrBackClickListener;
import app.listeners.ExitGameOrDialogCloseClickListener;
import app.listeners.PagerNextClickListener;
import app.listeners.PagerPreviousClickListener;
import app.listeners.SelectLevelHelpRunnable;
import app.listeners.SelectLevelPageChangeListener;
import app.listeners.ShowHelpDialogRunnable;

import us.teltera.selectlevel.SelectLevelPage1;
import us.teltera.selectlevel.SelectLevelPage2;
import us.teltera.selectlevel.SelectLevelPage3;
import us.teltera.selectlevel.SelectLevelPage4;
import us.teltera.selectlevel.SelectLevelPage5;
import com.rd.animation.type.AnimationType;

public class SelectLevelActivity extends Activity implements View.OnClickListener {
    public final List<View> pages = new ArrayList<>();
    public LinearLayout unlockDialogContainer;
    public LinearLayout unlockDialogBg;
    public LinearLayout helpDialogContainer;
    public LinearLayout helpDialogBg;
    public TextView helpDialogTitle;
    public TextView helpDialogBodyDesc;
    /**
     * onBackPressed reads these flags to decide whether a back press closes a dialog or leaves the
     * screen; the help flag is checked first.
     */
    public boolean helpDialogOpen = false;
    public boolean unlockDialogOpen = false;
    /**
     * Holds 100 button ids in level order: five pages of 5 rows by 4 columns, so index i is level
     * i + 1 (index 0 is level 1, index 20 is the first button of page 2). Its length, 100, is also
     * where getHighestUnlockedLevel starts its scan.
     */
    public static int[] pageButtonIds = new int[]{
            R.id.page1_row1_1,
            R.id.page1_row1_2,
            R.id.page1_row1_3,
            R.id.page1_row1_4,
            R.id.page1_row2_1,
            R.id.page1_row2_2,
            R.id.page1_row2_3,
            R.id.page1_row2_4,
            R.id.page1_row3_1,
            R.id.page1_row3_2,
            R.id.page1_row3_3,
            R.id.page1_row3_4,
            R.id.page1_row4_1,
            R.id.page1_row4_2,
            R.id.page1_row4_3,
            R.id.page1_row4_4,
            R.id.page1_row5_1,
            R.id.page1_row5_2,
            R.id.page1_row5_3,
            R.id.page1_row5_4,
            R.id.page2_row1_1,
            R.id.page2_row1_2,
            R.id.page2_row1_3,
            R.id.page2_row1_4,
            R.id.page2_row2_1,
            R.id.page2_row2_2,
            R.id.page2_row2_3,
            R.id.page2_row2_4,
            R.id.page2_row3_1,
            R.id.page2_row3_2,
            R.id.page2_row3_3,
            R.id.page2_row3_4,
            R.id.page2_row4_1,
            R.id.page2_row4_2,
            R.id.page2_row4_3,
            R.id.page2_row4_4,
            R.id.page2_row5_1,
            R.id.page2_row5_2,
            R.id.page2_row5_3,
            R.id.page2_row5_4,
            R.id.page3_row1_1,
            R.id.page3_row1_2,
            R.id.page3_row1_3,
            R.id.page3_row1_4,
            R.id.page3_row2_1,
            R.id.page3_row2_2,
            R.id.page3_row2_3,
            R.id.page3_row2_4,
            R.id.page3_row3_1,
            R.id.page3_row3_2,
            R.id.page3_row3_3,
            R.id.page3_row3_4,
            R.id.page3_row4_1,
            R.id.page3_row4_2,
            R.id.page3_row4_3,
            R.id.page3_row4_4,
            R.id.page3_row5_1,
            R.id.page3_row5_2,
            R.id.page3_row5_3,
            R.id.page3_row5_4,
            R.id.page4_row1_1,
            R.id.page4_row1_2,
            R.id.page4_row1_3,
            R.id.page4_row1_4,
            R.id.page4_row2_1,
            R.id.page4_row2_2,
            R.id.page4_row2_3,
            R.id.page4_row2_4,
            R.id.page4_row3_1,
            R.id.page4_row3_2,
            R.id.page4_row3_3,
            R.id.page4_row3_4,
            R.id.page4_row4_1,
            R.id.page4_row4_2,
            R.id.page4_row4_3,
            R.id.page4_row4_4,
            R.id.page4_row5_1,
            R.id.page4_row5_2,
            R.id.page4_row5_3,
            R.id.page4_row5_4,
            R.id.page5_row1_1,
            R.id.page5_row1_2,
            R.id.page5_row1_3,
            R.id.page5_row1_4,
            R.id.page5_row2_1,
            R.id.page5_row2_2,
            R.id.page5_row2_3,
            R.id.page5_row2_4,
            R.id.page5_row3_1,
            R.id.page5_row3_2,
            R.id.page5_row3_3,
            R.id.page5_row3_4,
            R.id.page5_row4_1,
            R.id.page5_row4_2,
            R.id.page5_row4_3,
            R.id.page5_row4_4,
            R.id.page5_row5_1,
            R.id.page5_row5_2,
            R.id.page5_row5_3,
            R.id.page5_row5_4,
    };
    /**
     * Starts at 0 for each new instance and is filled only by the loop in onCreate, so the count
     * is rebuilt on every visit to this screen.
     */
    public int totalStars = 0;
    /**
     * Static so that the static getHighestUnlockedLevel can read it; it is assigned only in
     * onCreate, so that method relies on onCreate having run first.
     */
    public static SharedPreferences prefs;
    public Resources resources;
    /**
     * Parallel to pageButtonIds: the star view at index i belongs to the same level as the button
     * at index i. onClick indexes both arrays with one counter, so they must keep the same length
     * and order.
     */
    public int[] starViewIds = new int[]{
            R.id.page1_row1_1_stars,
            R.id.page1_row1_2_stars,
            R.id.page1_row1_3_stars,
            R.id.page1_row1_4_stars,
            R.id.page1_row2_1_stars,
            R.id.page1_row2_2_stars,
            R.id.page1_row2_3_stars,
            R.id.page1_row2_4_stars,
            R.id.page1_row3_1_stars,
            R.id.page1_row3_2_stars,
            R.id.page1_row3_3_stars,
            R.id.page1_row3_4_stars,
            R.id.page1_row4_1_stars,
            R.id.page1_row4_2_stars,
            R.id.page1_row4_3_stars,
            R.id.page1_row4_4_stars,
            R.id.page1_row5_1_stars,
            R.id.page1_row5_2_stars,
            R.id.page1_row5_3_stars,
            R.id.page1_row5_4_stars,
            R.id.page2_row1_1_stars,
            R.id.page2_row1_2_stars,
            R.id.page2_row1_3_stars,
            R.id.page2_row1_4_stars,
            R.id.page2_row2_1_stars,
            R.id.page2_row2_2_stars,
            R.id.page2_row2_3_stars,
            R.id.page2_row2_4_stars,
            R.id.page2_row3_1_stars,
            R.id.page2_row3_2_stars,
            R.id.page2_row3_3_stars,
            R.id.page2_row3_4_stars,
            R.id.page2_row4_1_stars,
            R.id.page2_row4_2_stars,
            R.id.page2_row4_3_stars,
            R.id.page2_row4_4_stars,
            R.id.page2_row5_1_stars,
            R.id.page2_row5_2_stars,
            R.id.page2_row5_3_stars,
            R.id.page2_row5_4_stars,
            R.id.page3_row1_1_stars,
            R.id.page3_row1_2_stars,
            R.id.page3_row1_3_stars,
            R.id.page3_row1_4_stars,
            R.id.page3_row2_1_stars,
            R.id.page3_row2_2_stars,
            R.id.page3_row2_3_stars,
            R.id.page3_row2_4_stars,
            R.id.page3_row3_1_stars,
            R.id.page3_row3_2_stars,
            R.id.page3_row3_3_stars,
            R.id.page3_row3_4_stars,
            R.id.page3_row4_1_stars,
            R.id.page3_row4_2_stars,
            R.id.page3_row4_3_stars,
            R.id.page3_row4_4_stars,
            R.id.page3_row5_1_stars,
            R.id.page3_row5_2_stars,
            R.id.page3_row5_3_stars,
            R.id.page3_row5_4_stars,
            R.id.page4_row1_1_stars,
            R.id.page4_row1_2_stars,
            R.id.page4_row1_3_stars,
            R.id.page4_row1_4_stars,
            R.id.page4_row2_1_stars,
            R.id.page4_row2_2_stars,
            R.id.page4_row2_3_stars,
            R.id.page4_row2_4_stars,
            R.id.page4_row3_1_stars,
            R.id.page4_row3_2_stars,
            R.id.page4_row3_3_stars,
            R.id.page4_row3_4_stars,
            R.id.page4_row4_1_stars,
            R.id.page4_row4_2_stars,
            R.id.page4_row4_3_stars,
            R.id.page4_row4_4_stars,
            R.id.page4_row5_1_stars,
            R.id.page4_row5_2_stars,
            R.id.page4_row5_3_stars,
            R.id.page4_row5_4_stars,
            R.id.page5_row1_1_stars,
            R.id.page5_row1_2_stars,
            R.id.page5_row1_3_stars,
            R.id.page5_row1_4_stars,
            R.id.page5_row2_1_stars,
            R.id.page5_row2_2_stars,
            R.id.page5_row2_3_stars,
            R.id.page5_row2_4_stars,
            R.id.page5_row3_1_stars,
            R.id.page5_row3_2_stars,
            R.id.page5_row3_3_stars,
            R.id.page5_row3_4_stars,
            R.id.page5_row4_1_stars,
            R.id.page5_row4_2_stars,
            R.id.page5_row4_3_stars,
            R.id.page5_row4_4_stars,
            R.id.page5_row5_1_stars,
            R.id.page5_row5_2_stars,
            R.id.page5_row5_3_stars,
            R.id.page5_row5_4_stars,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hiding titlebar of the application
        // Must be above setContentView
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The preferences are loaded before any level or star key is read below.
        prefs = AppHelper.getSingleton().getAppSharedPreferences(this);

        setContentView(R.layout.activity_selectlevel);

        final SelectLevelAdapter level_pages = new SelectLevelAdapter();//on paging adapter

        final SelectLevelPage1 easyPages = findViewById(R.id.page_1_select);
        final SelectLevelPage2 mediumPages = findViewById(R.id.page_2_select);
        final SelectLevelPage3 hardPages = findViewById(R.id.page_3_select);
        final SelectLevelPage4 expertPages = findViewById(R.id.page_4_select);
        final SelectLevelPage5 masterPages = findViewById(R.id.page_5_select);

        final LayoutInflater inflater = getLayoutInflater();//inflate pages

        // The main layout holds no page placeholders, so each page inflates without a parent. The
        // list order fixes the pager positions 0 to 4 that the start page choice below uses.
        final SelectLevelPage1 easyPage = (SelectLevelPage1) inflater.inflate(R.layout.select_level_page_1, easyPages);
        pages.add(easyPage);

        final SelectLevelPage2 mediumPage = (SelectLevelPage2) inflater.inflate(R.layout.select_level_page_2, mediumPages);
        pages.add(mediumPage);

        final SelectLevelPage3 hardPage = (SelectLevelPage3) inflater.inflate(R.layout.select_level_page_3, hardPages);
        pages.add(hardPage);

        final SelectLevelPage4 expertPage = (SelectLevelPage4) inflater.inflate(R.layout.select_level_page_4, expertPages);
        pages.add(expertPage);

        final SelectLevelPage5 masterPage = (SelectLevelPage5) inflater.inflate(R.layout.select_level_page_5, masterPages);
        pages.add(masterPage);

        // The adapter list is cleared and then filled in pages order, so pager position 0 is the
        // easy page and 4 the last; notifyDataSetChanged runs before the adapter is attached to
        // the pager further down.
        level_pages.viewList.clear();
        if (pages != null && !pages.isEmpty()) {
            level_pages.viewList.addAll(pages);
        }
        level_pages.notifyDataSetChanged();

        final LinearLayout backContainer = findViewById(R.id.back_container);
        final ImageView back = findViewById(R.id.back);
        final ImageView left = findViewById(R.id.select_level_left);
        final ImageView right = findViewById(R.id.select_level_right);
        final TextView title_2 = findViewById(R.id.title_2);

        helpDialogBg = findViewById(R.id.help_dialog_bg);
        helpDialogContainer = findViewById(R.id.help_dialog_container);

        helpDialogTitle = findViewById(R.id.help_dialog_title);
        helpDialogBodyDesc = findViewById(R.id.help_dialog_body_desc);

        findViewById(R.id.back).setOnTouchListener(new ButtonPressTouchListener(this, R.id.back));
        findViewById(R.id.back_container).setOnTouchListener(new ButtonPressTouchListener(this, R.id.back_container));

        final TextView numberOfStars = findViewById(R.id.number_of_stars);

        // onCreate already runs on the UI thread, and runOnUiThread runs its action at once when
        // called there, so this runnable finishes before the star count below starts.
        this.runOnUiThread(new SelectLevelHelpRunnable(this));

        // Adds up the stored stars of levels 1 to 100, and a level with no stored key counts as 0.
        // For example, 3 stars on level 1, 2 on level 2 and none elsewhere give totalStars = 5.
        for (int i = 1; i < 101; i++) {
            totalStars = totalStars + prefs.getInt("level" + i + "Stars", 0);
        }

        numberOfStars.setText(String.valueOf(totalStars));

        numberOfStars.setTextColor(ContextCompat.getColor(this, R.color.white));

        final ViewPager viewPager = findViewById(R.id.viewPager);
        // The adapter is attached only after its list has been filled, so the pager starts with
        // all five pages.
        viewPager.setAdapter(level_pages);//set the pagers adapter

        PageIndicatorView pageIndicatorView = findViewById(R.id.pageIndicatorView);
        pageIndicatorView.setAnimationType(AnimationType.FILL);
        pageIndicatorView.setStrokeWidth(1);
        pageIndicatorView.setSelectedColor(ContextCompat.getColor(this, R.color.brown2));
        pageIndicatorView.setUnselectedColor(ContextCompat.getColor(this, R.color.brown2));

        // The listener gets the arrows and the title so that swiping can update them; the start
        // page branch below sets them itself for the opening page.
        SelectLevelPageChangeListener onPageChangeListener = new SelectLevelPageChangeListener(this, left, right, title_2);
        viewPager.addOnPageChangeListener(onPageChangeListener);

        // The indicator is bound after the adapter is set, so it has the five pages to show.
        pageIndicatorView.setViewPager(viewPager);

        // Tries the pages from the highest down. A page opens only when its first level is
        // unlocked and at least 40 stars per earlier page have been earned. For example,
        // level41Unlocked with 95 stars opens the hard page at position 2. With level61Unlocked
        // but only 100 stars, the expert check fails and the hard check is tried next.
        if (prefs.getBoolean("level81Unlocked", false) && (totalStars >= 160)) {
            viewPager.setCurrentItem(4, false);
            title_2.setText(resources.getString(R.string.special));
            pageIndicatorView.setSelection(4);
            left.setVisibility(View.VISIBLE);
            // On the last page there is nothing to the right, so only the left arrow shows.
            right.setVisibility(View.GONE);
        } else if (prefs.getBoolean("level61Unlocked", false) && (totalStars >= 120)) {
            viewPager.setCurrentItem(3, false);
            title_2.setText(resources.getString(R.string.expert));
            pageIndicatorView.setSelection(3);
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
        } else if (prefs.getBoolean("level41Unlocked", false) && (totalStars >= 80)) {
            viewPager.setCurrentItem(2, false);
            title_2.setText(resources.getString(R.string.hard));
            pageIndicatorView.setSelection(2);
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
        } else if (prefs.getBoolean("level21Unlocked", false) && (totalStars >= 40)) {
            viewPager.setCurrentItem(1, false);
            title_2.setText(resources.getString(R.string.medium));
            pageIndicatorView.setSelection(1);
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
        } else {
            viewPager.setCurrentItem(0, false);
            title_2.setText(resources.getString(R.string.easy));
            pageIndicatorView.setSelection(0);
            // On the first page there is nothing to the left, so only the right arrow shows.
            left.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
        }

        back.setOnClickListener(new LeaderboardsOrBackClickListener(this, 0));
        backContainer.setOnClickListener(new ActivityActionListener(this, 1));
        left.setOnClickListener(new PagerPreviousClickListener(viewPager, left, right));
        right.setOnClickListener(new PagerNextClickListener(viewPager, left, right));

        // The help dialog is set up only on an early visit: it is skipped once helpIsViewed is
        // stored or level 2 is unlocked.
        if (prefs.getBoolean("helpIsViewed", false) || prefs.getBoolean("level2Unlocked", false)) {
            return;
        }

        LinearLayout helpDialogBody = findViewById(R.id.help_dialog_body);
        ImageView helpDialogCloseButton = findViewById(R.id.help_dialog_close);

        // A clickable view consumes its own touches, so taps on the dialog body stop there and do
        // not reach the views behind it, such as the background that gets a click listener below.
        helpDialogBody.setClickable(true);

        // new Handler() uses the main thread's looper here, so the help dialog is shown on the UI
        // thread 750 ms after onCreate.
        new Handler().postDelayed(new ShowHelpDialogRunnable(this), 750);

        helpDialogCloseButton.setOnClickListener(new FalseAnswerOrDialogCloseClickListener(this, 2));
        helpDialogBg.setOnClickListener(new TranslationOrHelpDialogCloseClickListener(this, 1));
    }

    /**
     * Scans the unlock keys from level 100 down to 1 and returns the first level found unlocked.
     * With levels 1 to 7 unlocked it returns 7. If nothing is stored it falls back to 1. Gaps are
     * not checked, so an unlocked level 50 wins even if level 49 is locked.
     */
    public static int getHighestUnlockedLevel() {
        for (int i = pageButtonIds.length; i > 0; i--) {
            if (prefs.getBoolean("level" + i + "Unlocked", false)) {
                return i;
            }
        }
        return 1;
    }

    public @Override
    void onClick(View v) {
        // The click sound plays for every view that reaches this handler, before it is known
        // whether the view is a level.
        SoundPoolPlayer.playClick();

        final int view_id = v.getId();//gets the view id

        // Linear scan of all 100 entries. A match on either the button id or the star view id at
        // index i selects level i + 1, so index 0 is level 1 and index 99 is level 100.
        for (int i = 0; i < pageButtonIds.length; i++) {

            if ((view_id == pageButtonIds[i]) || (view_id == starViewIds[i])) {
                final int level = i + 1;//level id

                if (prefs.getBoolean("level" + level + "Unlocked", false)) {
                    final Intent gameplay = new Intent(this, GamePlayActivity.class);
                    // GamePlayActivity receives the chosen level under the selectedLevel extra.
                    gameplay.putExtra("selectedLevel", level);

                    startActivity(gameplay);
                    overridePendingTransition(R.anim.slide_right_to_left_1, R.anim.slide_right_to_left_2);

                    // The select screen is finished as gameplay starts, so it is rebuilt from
                    // onCreate, with a fresh star count, when it is opened again.
                    finish();
                } else {
                    // These views are looked up on each locked tap and kept in fields, because
                    // onBackPressed needs them to close the dialog.
                    unlockDialogBg = (LinearLayout) findViewById(R.id.unlock_level_dialog_bg);
                    unlockDialogContainer = (LinearLayout) findViewById(R.id.unlock_level_dialog_container);

                    LinearLayout unlockLevelDialogBody = findViewById(R.id.unlock_level_dialog_body);
                    ImageView unlockLevelDialogBodyImage = findViewById(R.id.unlock_level_dialog_body_image);
                    ImageView unlockLevelDialogCloseButton = findViewById(R.id.unlock_level_dialog_close);
                    TextView unlockLevelDialogBodyDesc = findViewById(R.id.unlock_level_dialog_desc);

                    TextView unlockLevelDialogTitle = findViewById(R.id.unlock_level_dialog_header_title);

                    unlockLevelDialogBody.setClickable(true);

                    int drawableResource = 0;

                    // Picks the lock picture by block of 20 levels. Level 35 gets the page 2
                    // image, and every level from 81 up gets the page 5 image.
                    drawableResource = (level < 21) ? R.drawable.locked_level_page1 : (level < 41) ? R.drawable.locked_level_page2 : (level < 61) ? R.drawable.locked_level_page3 : (level < 81) ? R.drawable.locked_level_page4 : R.drawable.locked_level_page5;

                    unlockLevelDialogBodyImage.setImageResource(drawableResource);

                    int strResource = 0;

                    strResource = R.string.unlock_level_dialog_title;

                    // The title shows the locked level that was tapped, and the message shows the
                    // highest unlocked level. Tapping level 35 while levels up to 22 are unlocked
                    // puts 35 in the title and 22 in the message.
                    unlockLevelDialogTitle.setText(resources.getString(strResource, level));
                    unlockLevelDialogBodyDesc.setText(resources.getString(R.string.level_locked_message, getHighestUnlockedLevel()));

                    animateDialog(unlockDialogBg, unlockDialogContainer, true);

                    // Set so that the next back press closes this dialog instead of leaving the
                    // screen.
                    unlockDialogOpen = true;

                    // The close listeners are created again on each locked tap, replacing the ones
                    // set before on the same views.
                    unlockLevelDialogCloseButton.setOnClickListener(new LanguageOpenOrDialogCloseClickListener(this, 2));
                    unlockDialogBg.setOnClickListener(new ExitGameOrDialogCloseClickListener(this, 2));
                }
            }
        }
    }

    /**
     * v is the background whose visibility and enabled state are switched, and x is the view that
     * is animated. When opening, v becomes visible before the animation starts. When closing, v
     * stays visible until the animation ends and is then made invisible. v is disabled for the
     * length of the animation, and a disabled view does not fire its click listener, so taps on
     * the background do nothing until the animation has finished.
     */
    public final void animateDialog(View v, View x, boolean open) {
        Animation dialogAnimation = null;
        if (open) {
            dialogAnimation = AnimationUtils.loadAnimation(SelectLevelActivity.this, R.anim.dialog_open);
            v.setVisibility(View.VISIBLE);
        } else {
            dialogAnimation = AnimationUtils.loadAnimation(SelectLevelActivity.this, R.anim.dialog_close);
        }

        Animation finalDialogAnimation = dialogAnimation;

        finalDialogAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
                v.setEnabled(false);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) { }

            @Override
            public void onAnimationEnd(Animation arg0) {
                v.setEnabled(true);

                if (!open) {
                    v.setVisibility(View.INVISIBLE);
                }
            }
        });

        x.startAnimation(finalDialogAnimation);
    }

    /**
     * Only one thing happens per press. An open help dialog is closed first, then an open unlock
     * dialog, and only when neither is open does the screen finish. The flag is cleared at once,
     * but the dialog is hidden only when its close animation ends.
     */
    @Override
    public void onBackPressed() {
        if (helpDialogOpen) {
            animateDialog(helpDialogBg, helpDialogContainer, false);
            helpDialogOpen = false;
        } else if (unlockDialogOpen) {
            animateDialog(unlockDialogBg, unlockDialogContainer, false);
            unlockDialogOpen = false;
        } else {
            finish();
            // The transition slides the opposite way from the one used when starting gameplay.
            overridePendingTransition(R.anim.slide_left_to_right_2, R.anim.slide_left_to_right_1);
        }
    }
}
