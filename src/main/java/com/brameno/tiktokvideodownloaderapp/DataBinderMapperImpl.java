/*
 * Turns a layout resource id plus its inflated root view into the matching binding object, and
 * turns a root tag back into a layout id. getDataBinder translates the R.layout id to a small
 * local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag against the one
 * string expected for that layout and constructs the binding. getLayoutId goes the other way
 * through InnerLayoutIdLookup. Both tables hold the same twelve layouts and must stay in step with
 * each other and with the tag strings in the switch.
 */
package com.brameno.tiktokvideodownloaderapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brameno.tiktokvideodownloaderapp.databinding.ActivityAboutBindingImpl;
import com.brameno.tiktokvideodownloaderapp.databinding.ActivityMainBindingImpl;
import com.brameno.tiktokvideodownloaderapp.databinding.ActivityPremiumBindingImpl;
import com.brameno.tiktokvideodownloaderapp.databinding.ActivitySplashBindingImpl;
import com.brameno.tiktokvideodownloaderapp.databinding.ActivityVideoPlayerBindingImpl;
import com.brameno.tiktokvideodownloaderapp.databinding.ActivityVideoPreviewBindingImpl;
import com.brameno.tiktokvideodownloaderapp.databinding.BannerAdLayBindingImpl;
import com.brameno.tiktokvideodownloaderapp.databinding.ContentEmptyLayBindingImpl;
import com.brameno.tiktokvideodownloaderapp.databinding.ContentLoaderLayBindingImpl;
import com.brameno.tiktokvideodownloaderapp.databinding.FragmentDownloadsBindingImpl;
import com.brameno.tiktokvideodownloaderapp.databinding.FragmentHomeBindingImpl;
import com.brameno.tiktokvideodownloaderapp.databinding.MenuDrawerBindingImpl;
import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  private static final int LAYOUT_ACTIVITYMAIN = 2;
  private static final int LAYOUT_ACTIVITYPREMIUM = 3;
  private static final int LAYOUT_ACTIVITYSPLASH = 4;
  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 5;
  private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 6;
  private static final int LAYOUT_BANNERADLAY = 7;
  private static final int LAYOUT_CONTENTEMPTYLAY = 8;
  private static final int LAYOUT_CONTENTLOADERLAY = 9;
  private static final int LAYOUT_FRAGMENTDOWNLOADS = 10;
  private static final int LAYOUT_FRAGMENTHOME = 11;
  private static final int LAYOUT_MENUDRAWER = 12;

  /**
   * Maps each R.layout id to its local code; the initial capacity of 12 matches the entries put
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each put pairs a layout with the code its switch case in getDataBinder handles, so a layout
    // added here also needs a matching constant, case and tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_ad_lay, LAYOUT_BANNERADLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_empty_lay, LAYOUT_CONTENTEMPTYLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_loader_lay, LAYOUT_CONTENTLOADERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downloads, LAYOUT_FRAGMENTDOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_drawer, LAYOUT_MENUDRAWER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_home gives 11, while a layout id not put in the table gives 0,
    // skips the whole block and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of the twelve this mapper handles.
      final Object tag = view.getTag();
      // Every known layout needs a tag, so a root without one fails here rather than reaching a
      // per-layout mismatch error.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Only the exact tag ending in _0 is accepted; any other value, for example
          // layout/activity_about_1, throws IllegalArgumentException naming activity_about.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUM: {
          if ("layout/activity_premium_0".equals(tag)) {
            return new ActivityPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPREVIEW: {
          if ("layout/activity_video_preview_0".equals(tag)) {
            return new ActivityVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERADLAY: {
          if ("layout/banner_ad_lay_0".equals(tag)) {
            return new BannerAdLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_ad_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTEMPTYLAY: {
          if ("layout/content_empty_lay_0".equals(tag)) {
            return new ContentEmptyLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_empty_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLOADERLAY: {
          if ("layout/content_loader_lay_0".equals(tag)) {
            return new ContentLoaderLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_loader_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADS: {
          if ("layout/fragment_downloads_0".equals(tag)) {
            return new FragmentDownloadsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_downloads is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUDRAWER: {
          if ("layout/menu_drawer_0".equals(tag)) {
            return new MenuDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_drawer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because each case above
    // either returns or throws; null tells the caller this mapper has no binding for them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout, so no binding is built here from several root views.
    return null;
  }

  /**
   * Looks up a root tag such as layout/fragment_home_0 and gives back its R.layout id, or 0 when
   * there is none.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: layout/menu_drawer_0 yields R.layout.menu_drawer, while a missing key leaves tmpVal
    // null and returns 0 instead of failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not stored, so only id 0 resolves to a name.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class whose table is built on first use, when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag; its keys must match the strings
   * tested in getDataBinder, or the two methods disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_premium_0", R.layout.activity_premium);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/activity_video_preview_0", R.layout.activity_video_preview);
      sKeys.put("layout/banner_ad_lay_0", R.layout.banner_ad_lay);
      sKeys.put("layout/content_empty_lay_0", R.layout.content_empty_lay);
      sKeys.put("layout/content_loader_lay_0", R.layout.content_loader_lay);
      sKeys.put("layout/fragment_downloads_0", R.layout.fragment_downloads);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/menu_drawer_0", R.layout.menu_drawer);
    }
  }
}
