/*
 * Binds the activity_detalles_cupon layout to final, typed fields, one per required view, with a
 * ConstraintLayout as the root. Creation goes through inflate, which inflates the layout and calls
 * bind, or through bind directly on an existing root. bind checks nineteen child ids in a fixed
 * order and uses the root itself as contentLayout. The first id that cannot be found aborts
 * binding with an exception carrying its resource name. The layout also contains a nested
 * ConstraintLayout and a RecyclerView, each bound by id like the other views.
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

import com.alvivo.android.toptopcoca.R;

public final class ActivityDetallesCuponBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as contentLayout, since bind hands the cast root to
   * both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAtras;

  /**
   * A separate ConstraintLayout found by id below the root, so it is not the same view as rootView
   * or contentLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * div and view6 are typed only as View, so callers must cast before using anything more specific
   * on them.
   */
  @NonNull
  public final View div;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final ImageView imageTitulo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView productosList;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewDescTitulo;

  @NonNull
  public final TextView textViewNombre;

  @NonNull
  public final TextView textViewReglamento;

  @NonNull
  public final TextView textViewVencimiento;

  @NonNull
  public final View view6;

  private ActivityDetallesCuponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAtras, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull View div, @NonNull Guideline guideTop,
      @NonNull ImageButton imageButton2, @NonNull ImageView imageTitulo,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutContainer, @NonNull ImageView logo,
      @NonNull RecyclerView productosList, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textViewDesc, @NonNull TextView textViewDescTitulo,
      @NonNull TextView textViewNombre, @NonNull TextView textViewReglamento,
      @NonNull TextView textViewVencimiento, @NonNull View view6) {
    this.rootView = rootView;
    this.btnAtras = btnAtras;
    this.constraintLayout = constraintLayout;
    this.contentLayout = contentLayout;
    this.div = div;
    this.guideTop = guideTop;
    this.imageButton2 = imageButton2;
    this.imageTitulo = imageTitulo;
    this.imageView = imageView;
    this.layoutContainer = layoutContainer;
    this.logo = logo;
    this.productosList = productosList;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textViewDesc = textViewDesc;
    this.textViewDescTitulo = textViewDescTitulo;
    this.textViewNombre = textViewNombre;
    this.textViewReglamento = textViewReglamento;
    this.textViewVencimiento = textViewVencimiento;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetallesCuponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root receives no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetallesCuponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false makes the inflater use parent only to build layout params;
    // attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detalles_cupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetallesCuponBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out to the statements after this block with id left at the
    // failing id; reaching the end means all views were found.
    missingId: {
      id = R.id.btn_atras;
      ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      // This lookup searches below the root, so it finds the nested ConstraintLayout with this id,
      // not the root, which carries no id lookup.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so id is not updated; if the root were
      // another type, this throws ClassCastException instead of the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.imageButton2;
      ImageButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton2 == null) {
        break missingId;
      }

      id = R.id.imageTitulo;
      ImageView imageTitulo = ViewBindings.findChildViewById(rootView, id);
      if (imageTitulo == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.productosList;
      // Bound like the other views; the RecyclerView's adapter and layout manager are not set
      // here, so a caller must supply them before it shows any items.
      RecyclerView productosList = ViewBindings.findChildViewById(rootView, id);
      if (productosList == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView_desc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textView_desc_titulo;
      TextView textViewDescTitulo = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescTitulo == null) {
        break missingId;
      }

      id = R.id.textView_nombre;
      TextView textViewNombre = ViewBindings.findChildViewById(rootView, id);
      if (textViewNombre == null) {
        break missingId;
      }

      id = R.id.textView_reglamento;
      TextView textViewReglamento = ViewBindings.findChildViewById(rootView, id);
      if (textViewReglamento == null) {
        break missingId;
      }

      id = R.id.textView_vencimiento;
      TextView textViewVencimiento = ViewBindings.findChildViewById(rootView, id);
      if (textViewVencimiento == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The twenty arguments must match the constructor's parameter order; eight TextViews, four
      // ImageViews and two plain Views share types, so a misplaced argument would compile yet bind
      // the wrong view to a field.
      return new ActivityDetallesCuponBinding((ConstraintLayout) rootView, btnAtras,
          constraintLayout, contentLayout, div, guideTop, imageButton2, imageTitulo, imageView,
          layoutContainer, logo, productosList, textView5, textView6, textViewDesc,
          textViewDescTitulo, textViewNombre, textViewReglamento, textViewVencimiento, view6);
    }
    // Only one id is ever reported: the first missing one in lookup order. For example, if
    // textView5 and view6 are both absent, the message names textView5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
