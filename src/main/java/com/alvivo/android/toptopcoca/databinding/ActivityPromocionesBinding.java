/*
 * Binds the activity_promociones layout: inflate creates the tree and bind pulls each required
 * child out of it by id into a final field. If any child is absent, bind throws before an instance
 * exists. As a result, every field of a returned binding is non-null and belongs to the same tree.
 * The root ConstraintLayout is exposed twice, through getRoot and through contentLayout.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivityPromocionesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final ImageButton btnAtras;

  @NonNull
  public final ImageButton cartButton;

  /**
   * Holds the root view itself, as assigned in bind, rather than a child found by id.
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
  public final ImageButton imageButtonPacks;

  @NonNull
  public final ImageButton imageButtonRegalias;

  @NonNull
  public final LinearLayout layoutBotonesTop;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView productosList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton reglamentoButton;

  @NonNull
  public final TextView textViewCantPacks;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalLabel;

  /**
   * Only bind calls this, after checking each view; the fields are then never reassigned.
   */
  private ActivityPromocionesBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout botones,
      @NonNull ImageButton btnAtras, @NonNull ImageButton cartButton,
      @NonNull ConstraintLayout contentLayout, @NonNull View div, @NonNull Guideline guideBotones,
      @NonNull Guideline guideTop, @NonNull ImageButton imageButtonPacks,
      @NonNull ImageButton imageButtonRegalias, @NonNull LinearLayout layoutBotonesTop,
      @NonNull ImageView logo, @NonNull RecyclerView productosList,
      @NonNull ProgressBar progressBar, @NonNull ImageButton reglamentoButton,
      @NonNull TextView textViewCantPacks, @NonNull RelativeLayout topView, @NonNull TextView total,
      @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.botones = botones;
    this.btnAtras = btnAtras;
    this.cartButton = cartButton;
    this.contentLayout = contentLayout;
    this.div = div;
    this.guideBotones = guideBotones;
    this.guideTop = guideTop;
    this.imageButtonPacks = imageButtonPacks;
    this.imageButtonRegalias = imageButtonRegalias;
    this.layoutBotonesTop = layoutBotonesTop;
    this.logo = logo;
    this.productosList = productosList;
    this.progressBar = progressBar;
    this.reglamentoButton = reglamentoButton;
    this.textViewCantPacks = textViewCantPacks;
    this.topView = topView;
    this.total = total;
    this.totalLabel = totalLabel;
  }

  /**
   * Gives the same ConstraintLayout that bind received and that contentLayout holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; the caller is responsible for placing the returned
   * root.
   */
  @NonNull
  public static ActivityPromocionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; it gets the root only when
   * attachToParent is true, and it must be non-null in that case.
   */
  @NonNull
  public static ActivityPromocionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promociones, parent, false);
    // This runs before bind, so a failed bind still leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of activity_promociones; any other root will miss ids or fail the
   * ConstraintLayout cast.
   */
  @NonNull
  public static ActivityPromocionesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Because id is set before each lookup, a failure reports the first absent view in this
      // order. For example, with both progress_bar and topView missing, the message names
      // progress_bar.
      id = R.id.botones;
      LinearLayout botones = ViewBindings.findChildViewById(rootView, id);
      if (botones == null) {
        break missingId;
      }

      // The field name differs from the resource id btn_atras; only the id must match the layout.
      id = R.id.btn_atras;
      ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      id = R.id.cartButton;
      ImageButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      // contentLayout is the root itself. The cast is reached after three lookups, so a wrong root
      // type fails here with ClassCastException unless botones, btn_atras or cartButton is already
      // missing.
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

      // Ids such as imageButton_packs and textView_cant_packs map to the camel-case fields
      // imageButtonPacks and textViewCantPacks.
      id = R.id.imageButton_packs;
      ImageButton imageButtonPacks = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPacks == null) {
        break missingId;
      }

      id = R.id.imageButton_regalias;
      ImageButton imageButtonRegalias = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonRegalias == null) {
        break missingId;
      }

      id = R.id.layout_botones_top;
      LinearLayout layoutBotonesTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutBotonesTop == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.productosList;
      // The result is assigned as a RecyclerView, so a view with this id of another class throws
      // ClassCastException here.
      RecyclerView productosList = ViewBindings.findChildViewById(rootView, id);
      if (productosList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reglamentoButton;
      ImageButton reglamentoButton = ViewBindings.findChildViewById(rootView, id);
      if (reglamentoButton == null) {
        break missingId;
      }

      id = R.id.textView_cant_packs;
      TextView textViewCantPacks = ViewBindings.findChildViewById(rootView, id);
      if (textViewCantPacks == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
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

      // Every lookup succeeded; rootView is cast once more for the private root field.
      return new ActivityPromocionesBinding((ConstraintLayout) rootView, botones, btnAtras,
          cartButton, contentLayout, div, guideBotones, guideTop, imageButtonPacks,
          imageButtonRegalias, layoutBotonesTop, logo, productosList, progressBar, reglamentoButton,
          textViewCantPacks, topView, total, totalLabel);
    }
    // Converts the last id tried into its package:id/entry name for the exception message; the
    // resource lookup itself throws if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
