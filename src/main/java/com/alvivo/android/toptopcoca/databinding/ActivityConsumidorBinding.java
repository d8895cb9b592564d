/*
 * Gives typed, non-null access to the views of the activity_consumidor layout. A caller either
 * calls inflate, which builds the layout and hands its root to bind, or calls bind directly on a
 * root it already has. bind looks each required child up by resource ID. It then returns a binding
 * holding every view, or throws an exception naming the first ID it could not find. The instance
 * keeps only final references taken at construction, so it reflects the view tree as it was when
 * bind ran.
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

/**
 * Instances come only from bind, since the constructor is private. Every public field is set once
 * and is non-null, because bind stops before construction if any view is missing.
 */
public final class ActivityConsumidorBinding implements ViewBinding {
  /**
   * The view handed to bind, narrowed to ConstraintLayout; if that view is another type, bind
   * throws ClassCastException instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final ImageView bottomImgRound;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnNotifs;

  @NonNull
  public final ImageButton cartButton;

  @NonNull
  public final ConstraintLayout categoriasLayout;

  @NonNull
  public final RecyclerView categoriasList;

  /**
   * Holds the same object as rootView, not a child view: bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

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
   * Only stores its arguments; every lookup, null check and cast has already happened in bind.
   */
  private ActivityConsumidorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout botones, @NonNull ImageView bottomImgRound,
      @NonNull ImageButton btnMenu, @NonNull ImageButton btnNotifs, @NonNull ImageButton cartButton,
      @NonNull ConstraintLayout categoriasLayout, @NonNull RecyclerView categoriasList,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideBotones,
      @NonNull Guideline guideTop, @NonNull LinearLayout layoutCategorias,
      @NonNull ImageView logo, @NonNull ViewPager promocionesList,
      @NonNull CirclePageIndicator promosIndicator, @NonNull ConstraintLayout promosLayout,
      @NonNull ImageView topImgRound, @NonNull TextView total, @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.botones = botones;
    this.bottomImgRound = bottomImgRound;
    this.btnMenu = btnMenu;
    this.btnNotifs = btnNotifs;
    this.cartButton = cartButton;
    this.categoriasLayout = categoriasLayout;
    this.categoriasList = categoriasList;
    this.contentLayout = contentLayout;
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
   * Returns the root as the ConstraintLayout type bind cast it to, so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays unattached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityConsumidorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root itself only when attachToParent is true. In
   * that case parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityConsumidorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout params suited to
    // that parent without adding it yet.
    View root = inflater.inflate(R.layout.activity_consumidor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order. Each step first stores the ID it is about to look
   * up in id, so a failed lookup leaves the offending ID there for the error message.
   */
  @NonNull
  public static ActivityConsumidorBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block, which skips the return and lands on the
    // exception below; only a full pass reaches the constructor.
    missingId: {
      id = R.id.botones;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view carries the ID.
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

      // The content layout is the root itself, so it is taken by casting rather than looked up,
      // since the child search never returns the root. No check is needed here, and id still holds
      // the categoriasList ID at this point.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

      // Reached only after all seventeen lookups succeeded. The root is cast again for rootView,
      // so rootView and contentLayout end up as the same object.
      return new ActivityConsumidorBinding((ConstraintLayout) rootView, botones, bottomImgRound,
          btnMenu, btnNotifs, cartButton, categoriasLayout, categoriasList, contentLayout,
          guideBotones, guideTop, layoutCategorias, logo, promocionesList, promosIndicator,
          promosLayout, topImgRound, total, totalLabel);
    }
    // Reached only through a break. It turns the numeric ID into its resource name, e.g.
    // "com.alvivo.android.toptopcoca:id/logo", so the message names the layout entry
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first null, so only one ID is ever reported: if both total and
    // totalLabel were missing, the message would name total alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
