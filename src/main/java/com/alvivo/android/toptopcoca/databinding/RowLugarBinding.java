/*
 * Binds the views of the row_lugar layout: a RelativeLayout root holding an ImageButton and five
 * TextView labels. bind resolves the button and labels by id and stores them in public final
 * fields, while rowLayout is not searched at all but is the root itself. inflate builds the view
 * tree and passes its root to bind, which throws a NullPointerException naming the first missing
 * id.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class RowLugarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnEditar;

  @NonNull
  public final TextView contactoLabel;

  @NonNull
  public final TextView contactoTitle;

  @NonNull
  public final TextView fullNameLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView registradoLabel;

  /**
   * Same object as rootView; bind fills it from the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rowLayout;

  private RowLugarBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnEditar,
      @NonNull TextView contactoLabel, @NonNull TextView contactoTitle,
      @NonNull TextView fullNameLabel, @NonNull TextView nameLabel,
      @NonNull TextView registradoLabel, @NonNull RelativeLayout rowLayout) {
    this.rootView = rootView;
    this.btnEditar = btnEditar;
    this.contactoLabel = contactoLabel;
    this.contactoTitle = contactoTitle;
    this.fullNameLabel = fullNameLabel;
    this.nameLabel = nameLabel;
    this.registradoLabel = registradoLabel;
    this.rowLayout = rowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; attachment happens below so that bind
    // always gets the row root.
    View root = inflater.inflate(R.layout.row_lugar, parent, false);
    // attachToParent true needs a non-null parent, as addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLugarBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first view that was not found.
    int id;
    missingId: {
      // Checks run in field order, so with btn_editar present and contacto_label missing, the
      // thrown message names contacto_label.
      id = R.id.btn_editar;
      ImageButton btnEditar = ViewBindings.findChildViewById(rootView, id);
      if (btnEditar == null) {
        break missingId;
      }

      id = R.id.contacto_label;
      TextView contactoLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactoLabel == null) {
        break missingId;
      }

      id = R.id.contacto_title;
      TextView contactoTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactoTitle == null) {
        break missingId;
      }

      id = R.id.full_name_label;
      TextView fullNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (fullNameLabel == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.registrado_label;
      TextView registradoLabel = ViewBindings.findChildViewById(rootView, id);
      if (registradoLabel == null) {
        break missingId;
      }

      // rowLayout is the root view itself, so no lookup is done and this step cannot reach the
      // missingId break. A root of another class fails here with ClassCastException.
      RelativeLayout rowLayout = (RelativeLayout) rootView;

      return new RowLugarBinding((RelativeLayout) rootView, btnEditar, contactoLabel, contactoTitle,
          fullNameLabel, nameLabel, registradoLabel, rowLayout);
    }
    // id still holds the value from the failed lookup, which getResourceName turns into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
