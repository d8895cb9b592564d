/*
 * Binds the row_cupon layout, whose RelativeLayout root holds a ConstraintLayout, an ImageView, a
 * LinearLayout container, four TextViews and a plain View. inflate builds the tree and delegates
 * to bind. bind resolves the eight children by ID in a fixed order, then passes them to the
 * private constructor. A missing child ends in a NullPointerException naming its resource, and all
 * fields are final once built.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class RowCuponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewDescTitulo;

  @NonNull
  public final TextView textViewNombre;

  @NonNull
  public final TextView textViewVencimiento;

  /**
   * Typed only as View, so any view class carrying this ID satisfies bind.
   */
  @NonNull
  public final View view6;

  private RowCuponBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout layoutContainer, @NonNull TextView textViewDesc,
      @NonNull TextView textViewDescTitulo, @NonNull TextView textViewNombre,
      @NonNull TextView textViewVencimiento, @NonNull View view6) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.layoutContainer = layoutContainer;
    this.textViewDesc = textViewDesc;
    this.textViewDescTitulo = textViewDescTitulo;
    this.textViewNombre = textViewNombre;
    this.textViewVencimiento = textViewVencimiento;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCuponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCuponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row root; the parent only provides layout
    // params, and attaching is done below if asked.
    View root = inflater.inflate(R.layout.row_cupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCuponBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup sets id first, so a break leaves id naming the first missing
    // child, e.g. textView_nombre if it and view6 are both absent.
    missingId: {
      id = R.id.constraintLayout;
      // The ConstraintLayout is looked up under the root, unlike the root itself, which is the
      // RelativeLayout cast in the return.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      // A root of any other class makes this cast throw ClassCastException, after all eight child
      // lookups have already succeeded.
      return new RowCuponBinding((RelativeLayout) rootView, constraintLayout, imageView,
          layoutContainer, textViewDesc, textViewDescTitulo, textViewNombre, textViewVencimiento,
          view6);
    }
    // Only reached via break; getResourceName turns the numeric ID into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
