/*
 * Gives typed access to the views of the fragment_ranking layout: a content list, the contest
 * logo, the header image, a search area made of a back image, a button, a text field and a
 * container view, and the top container. Both inflate overloads inflate the layout and hand its
 * root to bind, which checks the required children one at a time and stops at the first one that
 * is missing. Only a fully resolved set of views reaches the private constructor, so every public
 * field is non-null once an instance exists.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.UrlImageView;

public final class FragmentRankingBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView contentList;

  @NonNull
  public final UrlImageView contestLogo;

  @NonNull
  public final ImageView headerView;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final EditText searchField;

  /**
   * Typed as plain View, so any view class carrying the searchView id passes the lookup in bind.
   */
  @NonNull
  public final View searchView;

  @NonNull
  public final RelativeLayout topView;

  private FragmentRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView contentList, @NonNull UrlImageView contestLogo,
      @NonNull ImageView headerView, @NonNull ImageView searchBack,
      @NonNull ImageButton searchBtn, @NonNull EditText searchField, @NonNull View searchView,
      @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.contestLogo = contestLogo;
    this.headerView = headerView;
    this.searchBack = searchBack;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
    this.searchView = searchView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without container layout params; the caller adds it to a
    // hierarchy later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false makes the inflater return the layout's own root rather than the parent, and bind
    // must receive that root. Giving parent still shapes the layout params. If attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookup order sets which id is reported. When several views are absent, only the first one in
    // this sequence appears in the message.
    missingId: {
      id = R.id.contentList;
      ListView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.contestLogo;
      UrlImageView contestLogo = ViewBindings.findChildViewById(rootView, id);
      if (contestLogo == null) {
        break missingId;
      }

      id = R.id.headerView;
      ImageView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.searchBack;
      ImageView searchBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentRankingBinding((RelativeLayout) rootView, contentList, contestLogo,
          headerView, searchBack, searchBtn, searchField, searchView, topView);
    }
    // Example: with contentList, contestLogo, headerView, searchBack and searchBtn all found but
    // searchField absent, id holds R.id.searchField. getResourceName turns that id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
