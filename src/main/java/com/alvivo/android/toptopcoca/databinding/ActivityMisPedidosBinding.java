/*
 * Holds typed references to the views of the activity_mis_pedidos layout, so callers reach them
 * without looking them up again. Both inflate overloads build the view tree and pass its root to
 * bind. bind resolves every required id beneath that root and stops at the first absent one. Only
 * when all are found does it call the private constructor. The result never changes afterwards:
 * each public field is final and set once, and getRoot returns the same ConstraintLayout object
 * that contentLayout refers to.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

/**
 * A view binding class for the layout resource {@code R.layout.activity_mis_pedidos}.
 * Provides type-safe access to all views with an ID in the layout for use with
 * {@link androidx.viewbinding.ViewBinding}.
 */
public final class ActivityMisPedidosBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the inflated root to ConstraintLayout, so the layout
   * must have one at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final ImageButton btnAtras;

  @NonNull
  public final ImageButton btnChat;

  /**
   * Not found by id: bind stores the root itself here, so contentLayout and getRoot() always
   * return the same object.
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
  public final ProgressBar listProgress;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout titulos;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final View view2;

  /**
   * Takes views that bind has already found and does no checks of its own; the non-null guarantee
   * of the fields holds only because bind is the sole caller.
   */
  private ActivityMisPedidosBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout botones, @NonNull ImageButton btnAtras, @NonNull ImageButton btnChat,
      @NonNull ConstraintLayout contentLayout, @NonNull View div, @NonNull Guideline guideBotones,
      @NonNull Guideline guideTop, @NonNull ProgressBar listProgress, @NonNull ListView listView,
      @NonNull ImageView logo, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull LinearLayout titulos, @NonNull RelativeLayout topView, @NonNull View view2) {
    this.rootView = rootView;
    this.botones = botones;
    this.btnAtras = btnAtras;
    this.btnChat = btnChat;
    this.contentLayout = contentLayout;
    this.div = div;
    this.guideBotones = guideBotones;
    this.guideTop = guideTop;
    this.listProgress = listProgress;
    this.listView = listView;
    this.logo = logo;
    this.textView = textView;
    this.textView2 = textView2;
    this.titulos = titulos;
    this.topView = topView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding; this is the view to hand to setContentView or to add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityMisPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout_ attributes from the XML are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMisPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params.
    // Attaching is left to the explicit addView below, and bind then runs on the same root
    // whichever way attachToParent goes.
    View root = inflater.inflate(R.layout.activity_mis_pedidos, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMisPedidosBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the resource
    // id that failed, which the message below reports.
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

      id = R.id.btn_chat;
      ImageButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      // The cast happens only after botones, btnAtras and btnChat are found, so a root that is not
      // a ConstraintLayout fails here with ClassCastException instead of the missing-view error.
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titulos;
      LinearLayout titulos = ViewBindings.findChildViewById(rootView, id);
      if (titulos == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every argument is non-null.
      return new ActivityMisPedidosBinding((ConstraintLayout) rootView, botones, btnAtras, btnChat,
          contentLayout, div, guideBotones, guideTop, listProgress, listView, logo, textView,
          textView2, titulos, topView, view2);
    }
    // getResourceName turns the numeric id into its package:type/entry form; a missing btn_chat,
    // for example, gives a message ending in id/btn_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
