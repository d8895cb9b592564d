/*
 * Holds typed references to the views of one activity layout so callers need no id lookups of
 * their own. Both inflate methods end in bind, which also accepts a view inflated elsewhere. bind
 * searches for five child views by id, takes contentLayout from the root itself, and calls the
 * private constructor only when every lookup succeeded. If any view is absent, bind throws a
 * NullPointerException naming that view's resource instead of returning a partly filled object.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivityFemsaMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnNotifs;

  @NonNull
  public final ImageButton btnPerfil;

  /**
   * Same object as rootView: bind takes it from the root view instead of searching for it by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tituloLbl;

  private ActivityFemsaMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnNotifs, @NonNull ImageButton btnPerfil,
      @NonNull ConstraintLayout contentLayout, @NonNull ListView listView,
      @NonNull ImageView logo, @NonNull TextView tituloLbl) {
    this.rootView = rootView;
    this.btnNotifs = btnNotifs;
    this.btnPerfil = btnPerfil;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.logo = logo;
    this.tituloLbl = tituloLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFemsaMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFemsaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater still gets parent so it can build fitting layout parameters, but attaching is
    // always left to the addView below; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_femsa_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFemsaMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Views are searched in this fixed order, so when several are missing only the first is
    // reported: with both btn_perfil and logo absent, the message names btn_perfil.
    missingId: {
      id = R.id.btn_notifs;
      ImageButton btnNotifs = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifs == null) {
        break missingId;
      }

      id = R.id.btn_perfil;
      ImageButton btnPerfil = ViewBindings.findChildViewById(rootView, id);
      if (btnPerfil == null) {
        break missingId;
      }

      // No search here: the root itself is cast, so a root of another class fails with
      // ClassCastException rather than with the message below.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tituloLbl;
      TextView tituloLbl = ViewBindings.findChildViewById(rootView, id);
      if (tituloLbl == null) {
        break missingId;
      }

      return new ActivityFemsaMainBinding((ConstraintLayout) rootView, btnNotifs, btnPerfil,
          contentLayout, listView, logo, tituloLbl);
    }
    // Reached only through a break, so id still holds the lookup that returned null; its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
