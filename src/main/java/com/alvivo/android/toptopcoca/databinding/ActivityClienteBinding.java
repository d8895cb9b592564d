/*
 * Wraps the inflated client screen, whose root is a ConstraintLayout, and keeps typed references
 * to its required views. Among them are a ViewPager with a CirclePageIndicator, a ListView, a
 * Guideline and several image buttons. inflate builds the tree from R.layout.activity_cliente and
 * passes it to bind, which finds each child by id and calls the private constructor only if none
 * is missing. The first id not found ends the search and is reported in a NullPointerException.
 * contentLayout and getRoot return the same root object.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alvivo.android.toptopcoca.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityClienteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnNotifs;

  @NonNull
  public final ImageButton btnPerfil;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as plain View, so only View methods are available through it without a cast. The same
   * holds for view3, view4 and view5.
   */
  @NonNull
  public final View fondo;

  /**
   * A Guideline is found like any other child, and bind requires it to be present just as it does
   * for the visible views.
   */
  @NonNull
  public final Guideline guideMed;

  @NonNull
  public final ImageButton imageButtonCn;

  @NonNull
  public final ImageButton imageButtonCr;

  @NonNull
  public final ImageView imagen;

  @NonNull
  public final LinearLayout layoutIdioma;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView logo;

  /**
   * bind only finds the pager and promosIndicator; it does not connect one to the other.
   */
  @NonNull
  public final ViewPager promocionesList;

  @NonNull
  public final CirclePageIndicator promosIndicator;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Private: bind is the only caller shown, and it passes only non-null views.
   */
  private ActivityClienteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnNotifs, @NonNull ImageButton btnPerfil,
      @NonNull ConstraintLayout contentLayout, @NonNull View fondo, @NonNull Guideline guideMed,
      @NonNull ImageButton imageButtonCn, @NonNull ImageButton imageButtonCr,
      @NonNull ImageView imagen, @NonNull LinearLayout layoutIdioma, @NonNull ListView listView,
      @NonNull ImageView logo, @NonNull ViewPager promocionesList,
      @NonNull CirclePageIndicator promosIndicator, @NonNull View view3, @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.btnNotifs = btnNotifs;
    this.btnPerfil = btnPerfil;
    this.contentLayout = contentLayout;
    this.fondo = fondo;
    this.guideMed = guideMed;
    this.imageButtonCn = imageButtonCn;
    this.imageButtonCr = imageButtonCr;
    this.imagen = imagen;
    this.layoutIdioma = layoutIdioma;
    this.listView = listView;
    this.logo = logo;
    this.promocionesList = promocionesList;
    this.promosIndicator = promosIndicator;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching waits for the check below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cliente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClienteBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched, so that after a failed lookup breaks the block, the
    // error can name exactly that view.
    int id;
    // Lookups run in a fixed order and the first null one wins. If btn_notifs and btn_perfil exist
    // but fondo does not, id is R.id.fondo when the block is left, and guide_med onward are never
    // searched.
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

      // This is the root itself, taken without a lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.fondo;
      View fondo = ViewBindings.findChildViewById(rootView, id);
      if (fondo == null) {
        break missingId;
      }

      id = R.id.guide_med;
      Guideline guideMed = ViewBindings.findChildViewById(rootView, id);
      if (guideMed == null) {
        break missingId;
      }

      id = R.id.imageButton_cn;
      ImageButton imageButtonCn = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonCn == null) {
        break missingId;
      }

      id = R.id.imageButton_cr;
      ImageButton imageButtonCr = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonCr == null) {
        break missingId;
      }

      id = R.id.imagen;
      ImageView imagen = ViewBindings.findChildViewById(rootView, id);
      if (imagen == null) {
        break missingId;
      }

      id = R.id.layout_idioma;
      LinearLayout layoutIdioma = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdioma == null) {
        break missingId;
      }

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

      id = R.id.promocionesList;
      ViewPager promocionesList = ViewBindings.findChildViewById(rootView, id);
      if (promocionesList == null) {
        break missingId;
      }

      id = R.id.promosIndicator;
      // If the view under this id is not a CirclePageIndicator, the assignment fails with
      // ClassCastException rather than the missing-view error.
      CirclePageIndicator promosIndicator = ViewBindings.findChildViewById(rootView, id);
      if (promosIndicator == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ActivityClienteBinding((ConstraintLayout) rootView, btnNotifs, btnPerfil,
          contentLayout, fondo, guideMed, imageButtonCn, imageButtonCr, imagen, layoutIdioma,
          listView, logo, promocionesList, promosIndicator, view3, view4, view5);
    }
    // Converts the failed id to its package:type/entry resource name for the message. The
    // NullPointerException below is unchecked, so callers are not required to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
