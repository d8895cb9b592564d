/*
 * Binds the row_envases layout, a LinearLayout root holding an ImageView, two RelativeLayouts, a
 * UrlImageView and three TextViews. inflate creates the tree and passes it to bind. bind resolves
 * the seven children by ID in a fixed order and builds the binding through the private
 * constructor. The first child not found stops the process with a NullPointerException naming its
 * ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.UrlImageView;

public final class RowEnvasesBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView circulo;

  @NonNull
  public final RelativeLayout envaseLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final UrlImageView imagen;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  private RowEnvasesBinding(@NonNull LinearLayout rootView, @NonNull ImageView circulo,
      @NonNull RelativeLayout envaseLayout, @NonNull RelativeLayout headerLayout,
      @NonNull UrlImageView imagen, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3) {
    this.rootView = rootView;
    this.circulo = circulo;
    this.envaseLayout = envaseLayout;
    this.headerLayout = headerLayout;
    this.imagen = imagen;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEnvasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEnvasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row root; the parent only sets layout
    // params, and attaching is done below on request.
    View root = inflater.inflate(R.layout.row_envases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEnvasesBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each lookup, so a break leaves it naming the first missing
    // child in the order circulo, envaseLayout, headerLayout, imagen, label1, label2, label3.
    missingId: {
      id = R.id.circulo;
      ImageView circulo = ViewBindings.findChildViewById(rootView, id);
      if (circulo == null) {
        break missingId;
      }

      id = R.id.envaseLayout;
      RelativeLayout envaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (envaseLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imagen;
      // Assigned as UrlImageView, so a plain ImageView carrying this ID fails with
      // ClassCastException instead of the missing-ID path.
      UrlImageView imagen = ViewBindings.findChildViewById(rootView, id);
      if (imagen == null) {
        break missingId;
      }

      // The same label1 ID appears in row_empty, but the lookup searches only this root's
      // descendants, so the two rows never mix.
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

      // A root that is not a LinearLayout throws ClassCastException here, after all seven lookups
      // succeeded.
      return new RowEnvasesBinding((LinearLayout) rootView, circulo, envaseLayout, headerLayout,
          imagen, label1, label2, label3);
    }
    // Only reached through a break; getResourceName turns the numeric ID into its readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
