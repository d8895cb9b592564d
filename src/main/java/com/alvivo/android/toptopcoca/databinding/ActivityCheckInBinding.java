/*
 * Wraps the inflated check-in screen, whose root is a RelativeLayout, and keeps a typed reference
 * to each of its required views. inflate builds the view tree from R.layout.activity_check_in and
 * hands it to bind. bind looks up every child by id and calls the private constructor only when
 * all of them were found, so an instance never holds a null view. On the first id it cannot find,
 * bind throws NullPointerException naming that id. The fields are final and set once, and getRoot
 * returns the same root that contentLayout also points to.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivityCheckInBinding implements ViewBinding {
  /**
   * The root of the layout, also exposed through getRoot and, as the same object, through
   * contentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAttach;

  @NonNull
  public final ImageButton btnCheckin;

  @NonNull
  public final ImageButton btnMiHistorial;

  @NonNull
  public final ImageButton btnNuevoLugar;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final EditText commentField;

  @NonNull
  public final TextView commentLabel;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView fondo;

  @NonNull
  public final TextView fotosLabel;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final ProgressBar photoSpinner;

  @NonNull
  public final ListView placesList;

  @NonNull
  public final ImageButton redCicle;

  @NonNull
  public final TextView selectLabel;

  @NonNull
  public final ImageView tipoImg;

  @NonNull
  public final Spinner typeField;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ActivityCheckInBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnAttach,
      @NonNull ImageButton btnCheckin, @NonNull ImageButton btnMiHistorial,
      @NonNull ImageButton btnNuevoLugar, @NonNull ImageButton btnRefresh,
      @NonNull EditText commentField, @NonNull TextView commentLabel,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView fondo, @NonNull TextView fotosLabel,
      @NonNull ProgressBar listProgress, @NonNull ProgressBar photoSpinner,
      @NonNull ListView placesList, @NonNull ImageButton redCicle, @NonNull TextView selectLabel,
      @NonNull ImageView tipoImg, @NonNull Spinner typeField) {
    this.rootView = rootView;
    this.btnAttach = btnAttach;
    this.btnCheckin = btnCheckin;
    this.btnMiHistorial = btnMiHistorial;
    this.btnNuevoLugar = btnNuevoLugar;
    this.btnRefresh = btnRefresh;
    this.commentField = commentField;
    this.commentLabel = commentLabel;
    this.contentLayout = contentLayout;
    this.fondo = fondo;
    this.fotosLabel = fotosLabel;
    this.listProgress = listProgress;
    this.photoSpinner = photoSpinner;
    this.placesList = placesList;
    this.redCicle = redCicle;
    this.selectLabel = selectLabel;
    this.tipoImg = tipoImg;
    this.typeField = typeField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, but the parent is still used to
    // build the root's layout params. Attaching is done by hand below, and only when it is asked
    // for.
    View root = inflater.inflate(R.layout.activity_check_in, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails, the break leaves it set to that id so the
    // error below can name it.
    int id;
    // Each lookup that returns null breaks out of this block, and reaching its end means every
    // view was found. For example, if btn_attach is found but btn_checkin is not, id is
    // R.id.btn_checkin at the break and the later views are never searched.
    missingId: {
      id = R.id.btn_attach;
      ImageButton btnAttach = ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = R.id.btn_checkin;
      ImageButton btnCheckin = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckin == null) {
        break missingId;
      }

      id = R.id.btn_mi_historial;
      ImageButton btnMiHistorial = ViewBindings.findChildViewById(rootView, id);
      if (btnMiHistorial == null) {
        break missingId;
      }

      id = R.id.btn_nuevo_lugar;
      ImageButton btnNuevoLugar = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevoLugar == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.commentField;
      EditText commentField = ViewBindings.findChildViewById(rootView, id);
      if (commentField == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      // This is the root itself, cast with no lookup. A root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.fondo;
      ImageView fondo = ViewBindings.findChildViewById(rootView, id);
      if (fondo == null) {
        break missingId;
      }

      id = R.id.fotos_label;
      TextView fotosLabel = ViewBindings.findChildViewById(rootView, id);
      if (fotosLabel == null) {
        break missingId;
      }

      id = R.id.listProgress;
      ProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = R.id.photo_spinner;
      ProgressBar photoSpinner = ViewBindings.findChildViewById(rootView, id);
      if (photoSpinner == null) {
        break missingId;
      }

      id = R.id.placesList;
      ListView placesList = ViewBindings.findChildViewById(rootView, id);
      if (placesList == null) {
        break missingId;
      }

      id = R.id.red_cicle;
      ImageButton redCicle = ViewBindings.findChildViewById(rootView, id);
      if (redCicle == null) {
        break missingId;
      }

      id = R.id.selectLabel;
      TextView selectLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectLabel == null) {
        break missingId;
      }

      id = R.id.tipoImg;
      ImageView tipoImg = ViewBindings.findChildViewById(rootView, id);
      if (tipoImg == null) {
        break missingId;
      }

      id = R.id.typeField;
      Spinner typeField = ViewBindings.findChildViewById(rootView, id);
      if (typeField == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so every constructor argument is
      // non-null.
      return new ActivityCheckInBinding((RelativeLayout) rootView, btnAttach, btnCheckin,
          btnMiHistorial, btnNuevoLugar, btnRefresh, commentField, commentLabel, contentLayout,
          fondo, fotosLabel, listProgress, photoSpinner, placesList, redCicle, selectLabel, tipoImg,
          typeField);
    }
    // Turns the failed id into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as the unchecked NullPointerException, so callers of inflate and bind are not forced
    // to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
