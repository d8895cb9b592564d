/*
 * Holds typed references to the child views of the row_checkin layout, so callers don't repeat
 * findViewById lookups. Each inflate overload builds the view tree and passes it to bind. bind
 * resolves each child by ID in a fixed order and builds the instance through the private
 * constructor. Callers that already have an inflated row call bind directly. All fields are final
 * and set once, and rowLayout and the private root both point at the same RelativeLayout.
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

public final class RowCheckinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAttachment;

  @NonNull
  public final TextView comentarioLabel;

  @NonNull
  public final TextView comentarioTitle;

  @NonNull
  public final TextView contactoLabel;

  @NonNull
  public final TextView contactoTitle;

  @NonNull
  public final View division1;

  @NonNull
  public final View division2;

  @NonNull
  public final View division3;

  @NonNull
  public final TextView fechaLabel;

  @NonNull
  public final TextView fechaTitle;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final TextView tipoLabel;

  @NonNull
  public final TextView tipoTitle;

  private RowCheckinBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnAttachment,
      @NonNull TextView comentarioLabel, @NonNull TextView comentarioTitle,
      @NonNull TextView contactoLabel, @NonNull TextView contactoTitle, @NonNull View division1,
      @NonNull View division2, @NonNull View division3, @NonNull TextView fechaLabel,
      @NonNull TextView fechaTitle, @NonNull TextView nameLabel, @NonNull RelativeLayout rowLayout,
      @NonNull TextView tipoLabel, @NonNull TextView tipoTitle) {
    this.rootView = rootView;
    this.btnAttachment = btnAttachment;
    this.comentarioLabel = comentarioLabel;
    this.comentarioTitle = comentarioTitle;
    this.contactoLabel = contactoLabel;
    this.contactoTitle = contactoTitle;
    this.division1 = division1;
    this.division2 = division2;
    this.division3 = division3;
    this.fechaLabel = fechaLabel;
    this.fechaTitle = fechaTitle;
    this.nameLabel = nameLabel;
    this.rowLayout = rowLayout;
    this.tipoLabel = tipoLabel;
    this.tipoTitle = tipoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params fit that container, but attachToRoot stays false so
    // inflate returns the row root itself rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.row_checkin, parent, false);
    // Passing true here requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckinBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id still holding that view's ID, so the code
    // after the block can name it; reaching the return means every lookup succeeded.
    missingId: {
      // Each ID is assigned before its lookup, so the error names the first missing view in this
      // order; for example, if fecha_label and tipo_title are both absent, the message names
      // fecha_label.
      id = R.id.btn_attachment;
      // findChildViewById searches below the root, not the root itself; its generic result is cast
      // to the declared type, so a view with this ID but another class throws ClassCastException
      // instead of taking the missing path.
      ImageButton btnAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachment == null) {
        break missingId;
      }

      id = R.id.comentario_label;
      TextView comentarioLabel = ViewBindings.findChildViewById(rootView, id);
      if (comentarioLabel == null) {
        break missingId;
      }

      id = R.id.comentario_title;
      TextView comentarioTitle = ViewBindings.findChildViewById(rootView, id);
      if (comentarioTitle == null) {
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

      id = R.id.division1;
      View division1 = ViewBindings.findChildViewById(rootView, id);
      if (division1 == null) {
        break missingId;
      }

      id = R.id.division2;
      View division2 = ViewBindings.findChildViewById(rootView, id);
      if (division2 == null) {
        break missingId;
      }

      id = R.id.division3;
      View division3 = ViewBindings.findChildViewById(rootView, id);
      if (division3 == null) {
        break missingId;
      }

      id = R.id.fecha_label;
      TextView fechaLabel = ViewBindings.findChildViewById(rootView, id);
      if (fechaLabel == null) {
        break missingId;
      }

      id = R.id.fecha_title;
      TextView fechaTitle = ViewBindings.findChildViewById(rootView, id);
      if (fechaTitle == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      // The row layout is the root itself, which findChildViewById would not match, so it is cast
      // rather than looked up; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rowLayout = (RelativeLayout) rootView;

      id = R.id.tipo_label;
      TextView tipoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tipoLabel == null) {
        break missingId;
      }

      id = R.id.tipo_title;
      TextView tipoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipoTitle == null) {
        break missingId;
      }

      return new RowCheckinBinding((RelativeLayout) rootView, btnAttachment, comentarioLabel,
          comentarioTitle, contactoLabel, contactoTitle, division1, division2, division3,
          fechaLabel, fechaTitle, nameLabel, rowLayout, tipoLabel, tipoTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
