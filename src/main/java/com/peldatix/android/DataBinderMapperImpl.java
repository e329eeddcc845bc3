/*
 * Turns an inflated root view into the binding class for its layout, and maps layout tags and
 * variable ids to and from their names. A static table first converts each R.layout id into a
 * local id from 1 to 21. getDataBinder switches on that local id, checks that the root's tag names
 * the expected layout, and constructs that layout's binding. getLayoutId and convertBrIdToString
 * read two holder tables that load on first use. collectDependencies adds the library's
 * base-adapters mapper next to this one. Every table is filled once in a static initialiser and
 * only read afterwards.
 */
package com.peldatix.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.peldatix.android.databinding.ActivityAboutUgzBindingImpl;
import com.peldatix.android.databinding.ActivityGameDetailBindingImpl;
import com.peldatix.android.databinding.ActivityGamesGridBindingImpl;
import com.peldatix.android.databinding.ActivityGamesListBindingImpl;
import com.peldatix.android.databinding.ActivityScreenshotsBindingImpl;
import com.peldatix.android.databinding.FragmentFeaturedGameBindingImpl;
import com.peldatix.android.databinding.FragmentHomeBindingImpl;
import com.peldatix.android.databinding.FragmentSearchBindingImpl;
import com.peldatix.android.databinding.ItemFavouritesPlaceholderBindingImpl;
import com.peldatix.android.databinding.ItemGameCardBindingImpl;
import com.peldatix.android.databinding.ItemGameCardLargeBindingImpl;
import com.peldatix.android.databinding.ItemGameCardNotitleBindingImpl;
import com.peldatix.android.databinding.ItemGameCardPlayBindingImpl;
import com.peldatix.android.databinding.ItemGameCardPlaySmallBindingImpl;
import com.peldatix.android.databinding.ItemGameDetailedBindingImpl;
import com.peldatix.android.databinding.ItemGameGroupBindingImpl;
import com.peldatix.android.databinding.ItemGameScreenshotBindingImpl;
import com.peldatix.android.databinding.ItemGamelistCardBindingImpl;
import com.peldatix.android.databinding.ItemKeywordBindingImpl;
import com.peldatix.android.databinding.ItemSearchEmptyBindingImpl;
import com.peldatix.android.databinding.ItemSearchResultBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-instance state; everything it reads lives in static tables filled before first use.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get yields 0 for a missing key, so 0 is left free
   * to mean "not a layout this mapper knows".
   */
  private static final int LAYOUT_ACTIVITYABOUTUGZ = 1;

  private static final int LAYOUT_ACTIVITYGAMEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYGAMESGRID = 3;

  private static final int LAYOUT_ACTIVITYGAMESLIST = 4;

  private static final int LAYOUT_ACTIVITYSCREENSHOTS = 5;

  private static final int LAYOUT_FRAGMENTFEATUREDGAME = 6;

  private static final int LAYOUT_FRAGMENTHOME = 7;

  private static final int LAYOUT_FRAGMENTSEARCH = 8;

  private static final int LAYOUT_ITEMFAVOURITESPLACEHOLDER = 9;

  private static final int LAYOUT_ITEMGAMECARD = 10;

  private static final int LAYOUT_ITEMGAMECARDLARGE = 11;

  private static final int LAYOUT_ITEMGAMECARDNOTITLE = 12;

  private static final int LAYOUT_ITEMGAMECARDPLAY = 13;

  private static final int LAYOUT_ITEMGAMECARDPLAYSMALL = 14;

  private static final int LAYOUT_ITEMGAMEDETAILED = 15;

  private static final int LAYOUT_ITEMGAMEGROUP = 16;

  private static final int LAYOUT_ITEMGAMESCREENSHOT = 17;

  private static final int LAYOUT_ITEMGAMELISTCARD = 18;

  private static final int LAYOUT_ITEMKEYWORD = 19;

  private static final int LAYOUT_ITEMSEARCHEMPTY = 20;

  private static final int LAYOUT_ITEMSEARCHRESULT = 21;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants above; the capacity of 21 matches the
   * 21 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // A layout left out of this table makes getDataBinder return null for it, even though its tag
    // check and binding class are present further down.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.activity_about_ugz, LAYOUT_ACTIVITYABOUTUGZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.activity_game_detail, LAYOUT_ACTIVITYGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.activity_games_grid, LAYOUT_ACTIVITYGAMESGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.activity_games_list, LAYOUT_ACTIVITYGAMESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.activity_screenshots, LAYOUT_ACTIVITYSCREENSHOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.fragment_featured_game, LAYOUT_FRAGMENTFEATUREDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.item_favourites_placeholder, LAYOUT_ITEMFAVOURITESPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.item_game_card, LAYOUT_ITEMGAMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.item_game_card_large, LAYOUT_ITEMGAMECARDLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.item_game_card_notitle, LAYOUT_ITEMGAMECARDNOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.item_game_card_play, LAYOUT_ITEMGAMECARDPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.item_game_card_play_small, LAYOUT_ITEMGAMECARDPLAYSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.item_game_detailed, LAYOUT_ITEMGAMEDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.item_game_group, LAYOUT_ITEMGAMEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.item_game_screenshot, LAYOUT_ITEMGAMESCREENSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.item_gamelist_card, LAYOUT_ITEMGAMELISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.item_keyword, LAYOUT_ITEMKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.item_search_empty, LAYOUT_ITEMSEARCHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.peldatix.android.R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
  }

  /**
   * Builds the binding for a single root view in three steps: layout id to local id, tag check,
   * then the constructor for that one layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_home gives 7, while an id never put in the table gives 0 and the
    // method falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local ids run from 1 to 21, so any positive value is a layout this mapper handles.
    if(localizedLayoutId > 0) {
      // The root's tag names the concrete layout, so a known layout whose root carries no tag is
      // reported as an error rather than treated as unknown.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name with a _0 suffix, and builds that
      // layout's binding. Any other tag throws IllegalArgumentException showing the received
      // value, so a view from a different layout is never bound with the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUGZ: {
          if ("layout/activity_about_ugz_0".equals(tag)) {
            return new ActivityAboutUgzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_ugz is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEDETAIL: {
          if ("layout/activity_game_detail_0".equals(tag)) {
            return new ActivityGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMESGRID: {
          if ("layout/activity_games_grid_0".equals(tag)) {
            return new ActivityGamesGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_games_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMESLIST: {
          if ("layout/activity_games_list_0".equals(tag)) {
            return new ActivityGamesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_games_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREENSHOTS: {
          if ("layout/activity_screenshots_0".equals(tag)) {
            return new ActivityScreenshotsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screenshots is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEATUREDGAME: {
          if ("layout/fragment_featured_game_0".equals(tag)) {
            return new FragmentFeaturedGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_featured_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVOURITESPLACEHOLDER: {
          if ("layout/item_favourites_placeholder_0".equals(tag)) {
            return new ItemFavouritesPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favourites_placeholder is invalid. Received: " + tag);
        }
        // Example: R.layout.item_game_card maps to 10, and a root tagged "layout/item_game_card_0"
        // yields a new ItemGameCardBindingImpl; a root tagged "layout/item_game_card_large_0"
        // reaching this case throws instead.
        case  LAYOUT_ITEMGAMECARD: {
          if ("layout/item_game_card_0".equals(tag)) {
            return new ItemGameCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMECARDLARGE: {
          if ("layout/item_game_card_large_0".equals(tag)) {
            return new ItemGameCardLargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_card_large is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMECARDNOTITLE: {
          if ("layout/item_game_card_notitle_0".equals(tag)) {
            return new ItemGameCardNotitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_card_notitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMECARDPLAY: {
          if ("layout/item_game_card_play_0".equals(tag)) {
            return new ItemGameCardPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_card_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMECARDPLAYSMALL: {
          if ("layout/item_game_card_play_small_0".equals(tag)) {
            return new ItemGameCardPlaySmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_card_play_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEDETAILED: {
          if ("layout/item_game_detailed_0".equals(tag)) {
            return new ItemGameDetailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_detailed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMEGROUP: {
          if ("layout/item_game_group_0".equals(tag)) {
            return new ItemGameGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMESCREENSHOT: {
          if ("layout/item_game_screenshot_0".equals(tag)) {
            return new ItemGameScreenshotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_screenshot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMELISTCARD: {
          if ("layout/item_gamelist_card_0".equals(tag)) {
            return new ItemGamelistCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gamelist_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKEYWORD: {
          if ("layout/item_keyword_0".equals(tag)) {
            return new ItemKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHEMPTY: {
          if ("layout/item_search_empty_0".equals(tag)) {
            return new ItemSearchEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULT: {
          if ("layout/item_search_result_0".equals(tag)) {
            return new ItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, which lets the caller try another
    // mapper, such as the one collectDependencies lists.
    return null;
  }

  /**
   * Variant for a layout whose root is several views; only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to take a tag from, so it yields null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Index 0 is safe to read here because the empty case returned above.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a mapped layout id still ends at null once its tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: a tag such as "layout/fragment_search_0" gives its
   * R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value the lookup table uses for "not found", so callers test a
    // single sentinel.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give a null Integer, and unboxing that would throw, hence the explicit test
    // that turns it into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a BR id; for example, 3 gives "handlers". Ids outside 0 to 6 give
   * null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list holds one entry, the data binding library's base-adapters mapper, which is consulted
   * alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so this table is built when convertBrIdToString first uses it, not when
   * the outer class loads. Its keys must match the values in BR, because setVariable
   * implementations compare against those constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0, _all, is the id that stands for every variable at once; the other six follow BR's
      // order.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "game");
      sKeys.put(3, "handlers");
      sKeys.put(4, "iconUrl");
      sKeys.put(5, "showMore");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Also loaded on first use, here by getLayoutId. Its keys are the exact tag strings that
   * getDataBinder compares, so a tag changed in one place must change in the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key is "layout/" followed by the layout name and the same "_0" suffix that every tag
      // here carries.
      sKeys.put("layout/activity_about_ugz_0", com.peldatix.android.R.layout.activity_about_ugz);
      sKeys.put("layout/activity_game_detail_0", com.peldatix.android.R.layout.activity_game_detail);
      sKeys.put("layout/activity_games_grid_0", com.peldatix.android.R.layout.activity_games_grid);
      sKeys.put("layout/activity_games_list_0", com.peldatix.android.R.layout.activity_games_list);
      sKeys.put("layout/activity_screenshots_0", com.peldatix.android.R.layout.activity_screenshots);
      sKeys.put("layout/fragment_featured_game_0", com.peldatix.android.R.layout.fragment_featured_game);
      sKeys.put("layout/fragment_home_0", com.peldatix.android.R.layout.fragment_home);
      sKeys.put("layout/fragment_search_0", com.peldatix.android.R.layout.fragment_search);
      sKeys.put("layout/item_favourites_placeholder_0", com.peldatix.android.R.layout.item_favourites_placeholder);
      sKeys.put("layout/item_game_card_0", com.peldatix.android.R.layout.item_game_card);
      sKeys.put("layout/item_game_card_large_0", com.peldatix.android.R.layout.item_game_card_large);
      sKeys.put("layout/item_game_card_notitle_0", com.peldatix.android.R.layout.item_game_card_notitle);
      sKeys.put("layout/item_game_card_play_0", com.peldatix.android.R.layout.item_game_card_play);
      sKeys.put("layout/item_game_card_play_small_0", com.peldatix.android.R.layout.item_game_card_play_small);
      sKeys.put("layout/item_game_detailed_0", com.peldatix.android.R.layout.item_game_detailed);
      sKeys.put("layout/item_game_group_0", com.peldatix.android.R.layout.item_game_group);
      sKeys.put("layout/item_game_screenshot_0", com.peldatix.android.R.layout.item_game_screenshot);
      sKeys.put("layout/item_gamelist_card_0", com.peldatix.android.R.layout.item_gamelist_card);
      sKeys.put("layout/item_keyword_0", com.peldatix.android.R.layout.item_keyword);
      sKeys.put("layout/item_search_empty_0", com.peldatix.android.R.layout.item_search_empty);
      sKeys.put("layout/item_search_result_0", com.peldatix.android.R.layout.item_search_result);
    }
  }
}
