/*
 * Gives typed access to the views of the activity_pedidos_home layout. Callers inflate through
 * either overload, which passes the new root to bind. bind looks up eleven child views by id in
 * order and aliases the root as contentLayout. On the first absent view it throws with that view's
 * resource name, so a returned binding always has every field set. The instance never changes
 * afterwards, and getRoot and contentLayout return the same object.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

/**
 * A view binding class for the layout resource {@code R.layout.activity_pedidos_home}.
 * Provides type-safe access to all views with an ID in the layout for use with
 * {@link androidx.viewbinding.ViewBinding}.
 */
public final class ActivityPedidosHomeBinding implements ViewBinding {
  /**
   * The layout's top view; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final ImageButton btnAtras;

  /**
   * Set from the root itself in bind, not from an id lookup, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View div;

  @NonNull
  public final Guideline guideBotones;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView logo;

  /**
   * Assigns the views bind found; it has no null checks, so bind is what keeps the fields
   * non-null.
   */
  private ActivityPedidosHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout botones, @NonNull ImageButton btnAtras,
      @NonNull ConstraintLayout contentLayout, @NonNull View div,
      @NonNull Guideline guideBotones, @NonNull Guideline guideTop, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull ProgressBar listProgress,
      @NonNull ListView listView, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.botones = botones;
    this.btnAtras = btnAtras;
    this.contentLayout = contentLayout;
    this.div = div;
    this.guideBotones = guideBotones;
    this.guideTop = guideTop;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.listProgress = listProgress;
    this.listView = listView;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Part of the ViewBinding contract; returns the root that holds all the fields below.
    return rootView;
  }

  @NonNull
  public static ActivityPedidosHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not converted into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPedidosHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every call, so inflate returns the layout's root rather than the
    // parent. That root is what bind expects, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_pedidos_home, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPedidosHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id sits outside the labelled block because after a break the code below needs the id of the
    // view that was not found.
    missingId: {
      id = R.id.botones;
      LinearLayout botones = ViewBindings.findChildViewById(rootView, id);
      if (botones == null) {
        break missingId;
      }

      id = R.id.btn_atras;
      ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      // The cast runs after botones and btnAtras are checked; if the root is not a
      // ConstraintLayout, a ClassCastException is thrown here before the remaining lookups.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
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

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.listProgress;
      ProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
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

      // Eleven lookups have succeeded, so every argument passed here is non-null.
      return new ActivityPedidosHomeBinding((ConstraintLayout) rootView, botones, btnAtras,
          contentLayout, div, guideBotones, guideTop, label1, label2, label3, listProgress,
          listView, logo);
    }
    // Turns the failed id into its resource name, e.g. id/label3, for the exception text; because
    // lookups stop at the first failure, only one missing view is reported even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
