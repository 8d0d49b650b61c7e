/*
 * Maps this module's layout resources to their binding classes for the data binding runtime. A
 * layout resource id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, and the switch in getDataBinder uses that constant to check the root
 * view's tag and build the matching binding. getLayoutId does the reverse lookup from a tag string
 * to a resource id, and convertBrIdToString turns numeric property ids into names.
 * collectDependencies lists the mappers of other modules, and none of those is consulted inside
 * this class. All state is static lookup tables that are filled once and read afterwards.
 */
package com.alvito.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvito.main.databinding.MainActivityGuideBindingImpl;
import com.alvito.main.databinding.MainActivityMainBindingImpl;
import com.alvito.main.databinding.MainActivityShowTestBindingImpl;
import com.alvito.main.databinding.MainAdapterBirthdayBindingImpl;
import com.alvito.main.databinding.MainAdapterBooksBindingImpl;
import com.alvito.main.databinding.MainAdapterCategoryBindingImpl;
import com.alvito.main.databinding.MainAdapterMoviesBindingImpl;
import com.alvito.main.databinding.MainAdapterPlayBindingImpl;
import com.alvito.main.databinding.MainAdapterShowsBindingImpl;
import com.alvito.main.databinding.MainHomeListBigProvoderAdapterBindingImpl;
import com.alvito.main.databinding.MainHomeListSamllAdapterBindingImpl;
import com.alvito.main.databinding.MainMainActivityBindingImpl;
import com.alvito.main.databinding.MainMainModelAdapterBindingImpl;
import com.alvito.main.databinding.MainMallMovieFragmentBindingImpl;
import com.alvito.main.databinding.MainShowAllModelsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state, so any instance behaves the same; every answer comes from the static
 * tables and the switch below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout constants run from 1 to 15 and must stay above zero, because
   * SparseIntArray.get returns 0 for an unknown key and the lookup code treats 0 as "not a layout
   * of this module".
   */
  private static final int LAYOUT_MAINACTIVITYGUIDE = 1;

  private static final int LAYOUT_MAINACTIVITYMAIN = 2;

  private static final int LAYOUT_MAINACTIVITYSHOWTEST = 3;

  private static final int LAYOUT_MAINADAPTERBIRTHDAY = 4;

  private static final int LAYOUT_MAINADAPTERBOOKS = 5;

  private static final int LAYOUT_MAINADAPTERCATEGORY = 6;

  private static final int LAYOUT_MAINADAPTERMOVIES = 7;

  private static final int LAYOUT_MAINADAPTERPLAY = 8;

  private static final int LAYOUT_MAINADAPTERSHOWS = 9;

  private static final int LAYOUT_MAINHOMELISTBIGPROVODERADAPTER = 10;

  private static final int LAYOUT_MAINHOMELISTSAMLLADAPTER = 11;

  private static final int LAYOUT_MAINMAINACTIVITY = 12;

  private static final int LAYOUT_MAINMAINMODELADAPTER = 13;

  private static final int LAYOUT_MAINMALLMOVIEFRAGMENT = 14;

  private static final int LAYOUT_MAINSHOWALLMODELS = 15;

  /**
   * Keys are R.layout resource ids and values are the local constants above; the capacity of 15
   * matches the fifteen entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Adding a layout takes four matching edits: a new constant, an entry here, a case in the
    // switch of getDataBinder, and its tag string in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_guide, LAYOUT_MAINACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_main, LAYOUT_MAINACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_show_test, LAYOUT_MAINACTIVITYSHOWTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_adapter_birthday, LAYOUT_MAINADAPTERBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_adapter_books, LAYOUT_MAINADAPTERBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_adapter_category, LAYOUT_MAINADAPTERCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_adapter_movies, LAYOUT_MAINADAPTERMOVIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_adapter_play, LAYOUT_MAINADAPTERPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_adapter_shows, LAYOUT_MAINADAPTERSHOWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_list_big_provoder_adapter, LAYOUT_MAINHOMELISTBIGPROVODERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_list_samll_adapter, LAYOUT_MAINHOMELISTSAMLLADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_main_activity, LAYOUT_MAINMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_main_model_adapter, LAYOUT_MAINMAINMODELADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_mall_movie_fragment, LAYOUT_MAINMALLMOVIEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_show_all_models, LAYOUT_MAINSHOWALLMODELS);
  }

  /**
   * For a layout of this module, returns a new binding for the view, or throws if the tag is
   * missing or wrong; for any other layout id it returns null. For example,
   * R.layout.main_adapter_books looks up to 5, and the view's tag must then equal
   * "layout/main_adapter_books_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put into the table comes back as 0, which skips the whole block and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object; the string literal is the receiver of equals, so a tag
      // of another type fails the comparison instead of throwing a cast error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched, so this fails at once
        // rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAINACTIVITYGUIDE: {
          // The match must be exact and case-sensitive; only the string literal in each case is
          // accepted for its layout.
          if ("layout/main_activity_guide_0".equals(tag)) {
            return new MainActivityGuideBindingImpl(component, view);
          }
          // Any other tag lands here, including the valid tag of a different layout in this
          // module, and the message quotes the tag that was received.
          throw new IllegalArgumentException("The tag for main_activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYMAIN: {
          if ("layout/main_activity_main_0".equals(tag)) {
            return new MainActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYSHOWTEST: {
          if ("layout/main_activity_show_test_0".equals(tag)) {
            return new MainActivityShowTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_show_test is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINADAPTERBIRTHDAY: {
          if ("layout/main_adapter_birthday_0".equals(tag)) {
            return new MainAdapterBirthdayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_adapter_birthday is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINADAPTERBOOKS: {
          if ("layout/main_adapter_books_0".equals(tag)) {
            return new MainAdapterBooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_adapter_books is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINADAPTERCATEGORY: {
          if ("layout/main_adapter_category_0".equals(tag)) {
            return new MainAdapterCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_adapter_category is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINADAPTERMOVIES: {
          if ("layout/main_adapter_movies_0".equals(tag)) {
            return new MainAdapterMoviesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_adapter_movies is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINADAPTERPLAY: {
          if ("layout/main_adapter_play_0".equals(tag)) {
            return new MainAdapterPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_adapter_play is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINADAPTERSHOWS: {
          if ("layout/main_adapter_shows_0".equals(tag)) {
            return new MainAdapterShowsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_adapter_shows is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINHOMELISTBIGPROVODERADAPTER: {
          if ("layout/main_home_list_big_provoder_adapter_0".equals(tag)) {
            return new MainHomeListBigProvoderAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_home_list_big_provoder_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINHOMELISTSAMLLADAPTER: {
          if ("layout/main_home_list_samll_adapter_0".equals(tag)) {
            return new MainHomeListSamllAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_home_list_samll_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMAINACTIVITY: {
          if ("layout/main_main_activity_0".equals(tag)) {
            return new MainMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMAINMODELADAPTER: {
          if ("layout/main_main_model_adapter_0".equals(tag)) {
            return new MainMainModelAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_main_model_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMALLMOVIEFRAGMENT: {
          if ("layout/main_mall_movie_fragment_0".equals(tag)) {
            return new MainMallMovieFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_mall_movie_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSHOWALLMODELS: {
          if ("layout/main_show_all_models_0".equals(tag)) {
            return new MainShowAllModelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_show_all_models is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids, since every case in the switch either returns or
    // throws.
    return null;
  }

  /**
   * Returns null for a null or empty array. Otherwise, for a known layout it only checks that the
   * first view has a tag, throwing if it does not. No layout of this module gets a binding on this
   * path, and the remaining views are never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Loading this lookup is deferred, because Java initialises the nested class and its map only
    // on first use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed before the Integer is unboxed to int, otherwise an unknown tag
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 25 resolve to a name, for example 17 gives "price"; any other id gives null,
    // because that is what SparseArray.get returns for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below, and the list keeps the order in which
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.alvito.base.DataBinderMapperImpl());
    result.add(new com.alvito.common.DataBinderMapperImpl());
    result.add(new com.alvito.lib.qmkefu.DataBinderMapperImpl());
    result.add(new com.zaaach.citypicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table of property ids to names, in a nested class so that it is built only when
   * convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Id 0 maps to "_all", and the other 25 names follow in alphabetical order with uppercase
      // first, so "Model" comes before "bgDrawable".
      sKeys.put(0, "_all");
      sKeys.put(1, "Model");
      sKeys.put(2, "bgDrawable");
      sKeys.put(3, "bgHeight");
      sKeys.put(4, "code");
      sKeys.put(5, "functionCode");
      sKeys.put(6, "groupType");
      sKeys.put(7, "h5Link");
      sKeys.put(8, "hitCount");
      sKeys.put(9, "id");
      sKeys.put(10, "imgUrl");
      sKeys.put(11, "linkUrl");
      sKeys.put(12, "modelIcon");
      sKeys.put(13, "modelImg");
      sKeys.put(14, "modelName");
      sKeys.put(15, "name");
      sKeys.put(16, "picture");
      sKeys.put(17, "price");
      sKeys.put(18, "priceImg");
      sKeys.put(19, "resImg");
      sKeys.put(20, "showBack");
      sKeys.put(21, "showFinish");
      sKeys.put(22, "style");
      sKeys.put(23, "title");
      sKeys.put(24, "titleName");
      sKeys.put(25, "type");
    }
  }

  /**
   * Holds the inverse of the tag checks in getDataBinder, from a tag string to its resource id.
   * Each key must be exactly the literal compared in the matching switch case, or getLayoutId and
   * getDataBinder would disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Every tag here ends in "_0" and begins with "layout/" followed by the layout's resource
      // name, matching the strings that getDataBinder accepts.
      sKeys.put("layout/main_activity_guide_0", R.layout.main_activity_guide);
      sKeys.put("layout/main_activity_main_0", R.layout.main_activity_main);
      sKeys.put("layout/main_activity_show_test_0", R.layout.main_activity_show_test);
      sKeys.put("layout/main_adapter_birthday_0", R.layout.main_adapter_birthday);
      sKeys.put("layout/main_adapter_books_0", R.layout.main_adapter_books);
      sKeys.put("layout/main_adapter_category_0", R.layout.main_adapter_category);
      sKeys.put("layout/main_adapter_movies_0", R.layout.main_adapter_movies);
      sKeys.put("layout/main_adapter_play_0", R.layout.main_adapter_play);
      sKeys.put("layout/main_adapter_shows_0", R.layout.main_adapter_shows);
      sKeys.put("layout/main_home_list_big_provoder_adapter_0", R.layout.main_home_list_big_provoder_adapter);
      sKeys.put("layout/main_home_list_samll_adapter_0", R.layout.main_home_list_samll_adapter);
      sKeys.put("layout/main_main_activity_0", R.layout.main_main_activity);
      sKeys.put("layout/main_main_model_adapter_0", R.layout.main_main_model_adapter);
      sKeys.put("layout/main_mall_movie_fragment_0", R.layout.main_mall_movie_fragment);
      sKeys.put("layout/main_show_all_models_0", R.layout.main_show_all_models);
    }
  }
}
