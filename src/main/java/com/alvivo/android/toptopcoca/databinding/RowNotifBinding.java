/*
 * Binds the views of the row_notif layout: a RelativeLayout root with a UrlImageView and three
 * TextViews. bind finds the image and labels by id and keeps them in public final fields, while
 * rowLayout is the root itself. inflate builds the view tree and passes its root to bind, which
 * throws a NullPointerException naming the first missing id.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.UrlImageView;

public final class RowNotifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fechaLabel;

  @NonNull
  public final UrlImageView notifImage;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final TextView textoLabel;

  @NonNull
  public final TextView tituloLabel;

  private RowNotifBinding(@NonNull RelativeLayout rootView, @NonNull TextView fechaLabel,
      @NonNull UrlImageView notifImage, @NonNull RelativeLayout rowLayout,
      @NonNull TextView textoLabel, @NonNull TextView tituloLabel) {
    this.rootView = rootView;
    this.fechaLabel = fechaLabel;
    this.notifImage = notifImage;
    this.rowLayout = rowLayout;
    this.textoLabel = textoLabel;
    this.tituloLabel = tituloLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the row root rather than the parent. Attaching is
    // done just below when asked for.
    View root = inflater.inflate(R.layout.row_notif, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotifBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.fecha_label;
      TextView fechaLabel = ViewBindings.findChildViewById(rootView, id);
      if (fechaLabel == null) {
        break missingId;
      }

      id = R.id.notif_image;
      UrlImageView notifImage = ViewBindings.findChildViewById(rootView, id);
      if (notifImage == null) {
        break missingId;
      }

      // Sits between the lookups but does no search and cannot break out. A root that is not a
      // RelativeLayout fails here with ClassCastException, before texto_label is checked.
      RelativeLayout rowLayout = (RelativeLayout) rootView;

      id = R.id.texto_label;
      TextView textoLabel = ViewBindings.findChildViewById(rootView, id);
      if (textoLabel == null) {
        break missingId;
      }

      id = R.id.titulo_label;
      TextView tituloLabel = ViewBindings.findChildViewById(rootView, id);
      if (tituloLabel == null) {
        break missingId;
      }

      return new RowNotifBinding((RelativeLayout) rootView, fechaLabel, notifImage, rowLayout,
          textoLabel, tituloLabel);
    }
    // With fecha_label and notif_image found but texto_label absent, id is R.id.texto_label here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
