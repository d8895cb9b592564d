/*
 * Holds typed references to the views of the content_consumidor2 layout, so callers reach each
 * child through a field instead of looking it up by id each time. An instance comes only from
 * bind, and both inflate overloads end there: inflate builds the view tree from the layout, and
 * bind finds the eighteen required children under the root and passes them, with the root, to the
 * private constructor. If any required child is absent, bind throws instead of returning a partly
 * filled object, so every public field of a returned instance refers to a view that was found. All
 * fields are final and assigned once, so a binding never changes after it is built.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alvivo.android.toptopcoca.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ContentConsumidor2Binding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * botones and the other public fields are filled only by the constructor, from views that bind
   * has already checked for null.
   */
  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final ImageView bottomImgRound;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnNotifs;

  @NonNull
  public final ImageButton btnVerPromo;

  @NonNull
  public final ImageButton cartButton;

  @NonNull
  public final ConstraintLayout categoriasLayout;

  @NonNull
  public final RecyclerView categoriasList;

  @NonNull
  public final Guideline guideBotones;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final LinearLayout layoutCategorias;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ViewPager promocionesList;

  @NonNull
  public final CirclePageIndicator promosIndicator;

  @NonNull
  public final ConstraintLayout promosLayout;

  @NonNull
  public final ImageView topImgRound;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalLabel;

  /**
   * Private, so bind is the only way to build one. The argument order must match the field list:
   * several parameters share a type, such as the four ImageButton ones, and a swap would still
   * compile while wiring the wrong views.
   */
  private ContentConsumidor2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout botones, @NonNull ImageView bottomImgRound,
      @NonNull ImageButton btnMenu, @NonNull ImageButton btnNotifs,
      @NonNull ImageButton btnVerPromo, @NonNull ImageButton cartButton,
      @NonNull ConstraintLayout categoriasLayout, @NonNull RecyclerView categoriasList,
      @NonNull Guideline guideBotones, @NonNull Guideline guideTop,
      @NonNull LinearLayout layoutCategorias, @NonNull ImageView logo,
      @NonNull ViewPager promocionesList, @NonNull CirclePageIndicator promosIndicator,
      @NonNull ConstraintLayout promosLayout, @NonNull ImageView topImgRound,
      @NonNull TextView total, @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.botones = botones;
    this.bottomImgRound = bottomImgRound;
    this.btnMenu = btnMenu;
    this.btnNotifs = btnNotifs;
    this.btnVerPromo = btnVerPromo;
    this.cartButton = cartButton;
    this.categoriasLayout = categoriasLayout;
    this.categoriasList = categoriasList;
    this.guideBotones = guideBotones;
    this.guideTop = guideTop;
    this.layoutCategorias = layoutCategorias;
    this.logo = logo;
    this.promocionesList = promocionesList;
    this.promosIndicator = promosIndicator;
    this.promosLayout = promosLayout;
    this.topImgRound = topImgRound;
    this.total = total;
    this.totalLabel = totalLabel;
  }

  /**
   * Returns the same root view that was handed to bind, typed as ConstraintLayout rather than the
   * plain View that the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static ContentConsumidor2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentConsumidor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params that suit that parent, and attaching is left to the step
    // below.
    View root = inflater.inflate(R.layout.content_consumidor2, parent, false);
    // Attaching needs a non-null parent: a call with attachToParent true and parent null ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child throws only after the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Checks the required children one at a time in a fixed order and builds the binding only when
   * all eighteen are found. When several are missing, only the first in this order is reported:
   * with btn_menu and logo both absent the message names btn_menu, because the search stops at the
   * first null.
   */
  @NonNull
  public static ContentConsumidor2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.botones;
      // findChildViewById looks for the id among the views under rootView and returns null when
      // none matches; its result is assigned straight to the declared type, so a view with the
      // right id but another class fails with a ClassCastException instead of a null.
      LinearLayout botones = ViewBindings.findChildViewById(rootView, id);
      if (botones == null) {
        break missingId;
      }

      id = R.id.bottomImgRound;
      ImageView bottomImgRound = ViewBindings.findChildViewById(rootView, id);
      if (bottomImgRound == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_notifs;
      ImageButton btnNotifs = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifs == null) {
        break missingId;
      }

      id = R.id.btn_ver_promo;
      ImageButton btnVerPromo = ViewBindings.findChildViewById(rootView, id);
      if (btnVerPromo == null) {
        break missingId;
      }

      id = R.id.cartButton;
      ImageButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.categoriasLayout;
      ConstraintLayout categoriasLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriasLayout == null) {
        break missingId;
      }

      id = R.id.categoriasList;
      RecyclerView categoriasList = ViewBindings.findChildViewById(rootView, id);
      if (categoriasList == null) {
        break missingId;
      }

      id = R.id.guide_botones;
      Guideline guideBotones = ViewBindings.findChildViewById(rootView, id);
      if (guideBotones == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.layoutCategorias;
      LinearLayout layoutCategorias = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategorias == null) {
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
      CirclePageIndicator promosIndicator = ViewBindings.findChildViewById(rootView, id);
      if (promosIndicator == null) {
        break missingId;
      }

      id = R.id.promosLayout;
      ConstraintLayout promosLayout = ViewBindings.findChildViewById(rootView, id);
      if (promosLayout == null) {
        break missingId;
      }

      id = R.id.topImgRound;
      ImageView topImgRound = ViewBindings.findChildViewById(rootView, id);
      if (topImgRound == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast requires the top view of the
      // layout to be a ConstraintLayout.
      return new ContentConsumidor2Binding((ConstraintLayout) rootView, botones, bottomImgRound,
          btnMenu, btnNotifs, btnVerPromo, cartButton, categoriasLayout, categoriasList,
          guideBotones, guideTop, layoutCategorias, logo, promocionesList, promosIndicator,
          promosLayout, topImgRound, total, totalLabel);
    }
    // getResourceName gives the full name, for example
    // "com.alvivo.android.toptopcoca:id/botones" when botones is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind on every normal
    // exit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
