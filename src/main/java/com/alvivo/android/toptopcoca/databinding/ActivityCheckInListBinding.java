/*
 * Wraps the inflated check-in list layout, whose root is a RelativeLayout, and keeps typed
 * references to its views: four image buttons, a button row, a list, a progress bar and two
 * images. inflate creates the tree from R.layout.activity_check_in_list and passes it to bind.
 * bind finds each child by id in a fixed order and calls the private constructor only when all of
 * them were found. On the first miss, it throws NullPointerException naming that id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivityCheckInListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnHoy;

  @NonNull
  public final ImageButton btnMes;

  @NonNull
  public final ImageButton btnSemana;

  @NonNull
  public final ImageButton btnTodo;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ListView checksList;

  /**
   * Same object as the root: bind assigns the root view here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView fondo;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final ImageView pestana;

  /**
   * Private, so only bind creates instances, and only after confirming every argument is non-null.
   */
  private ActivityCheckInListBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnHoy,
      @NonNull ImageButton btnMes, @NonNull ImageButton btnSemana, @NonNull ImageButton btnTodo,
      @NonNull LinearLayout buttons, @NonNull ListView checksList,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView fondo,
      @NonNull ProgressBar listProgress, @NonNull ImageView pestana) {
    this.rootView = rootView;
    this.btnHoy = btnHoy;
    this.btnMes = btnMes;
    this.btnSemana = btnSemana;
    this.btnTodo = btnTodo;
    this.buttons = buttons;
    this.checksList = checksList;
    this.contentLayout = contentLayout;
    this.fondo = fondo;
    this.listProgress = listProgress;
    this.pestana = pestana;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Attachment happens in the
    // next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInListBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, a null lookup breaks out with id still set to the view that was not
    // found, skipping all later lookups. For instance, a missing R.id.buttons stops the search
    // before checksList is tried.
    missingId: {
      id = R.id.btn_hoy;
      ImageButton btnHoy = ViewBindings.findChildViewById(rootView, id);
      if (btnHoy == null) {
        break missingId;
      }

      id = R.id.btn_mes;
      ImageButton btnMes = ViewBindings.findChildViewById(rootView, id);
      if (btnMes == null) {
        break missingId;
      }

      id = R.id.btn_semana;
      ImageButton btnSemana = ViewBindings.findChildViewById(rootView, id);
      if (btnSemana == null) {
        break missingId;
      }

      id = R.id.btn_todo;
      ImageButton btnTodo = ViewBindings.findChildViewById(rootView, id);
      if (btnTodo == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.checksList;
      ListView checksList = ViewBindings.findChildViewById(rootView, id);
      if (checksList == null) {
        break missingId;
      }

      // Cast without a lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.fondo;
      ImageView fondo = ViewBindings.findChildViewById(rootView, id);
      if (fondo == null) {
        break missingId;
      }

      id = R.id.listProgress;
      ProgressBar listProgress = ViewBindings.findChildViewById(rootView, id);
      if (listProgress == null) {
        break missingId;
      }

      id = R.id.pestana;
      ImageView pestana = ViewBindings.findChildViewById(rootView, id);
      if (pestana == null) {
        break missingId;
      }

      // Reached only after all nine id lookups have returned views.
      return new ActivityCheckInListBinding((RelativeLayout) rootView, btnHoy, btnMes, btnSemana,
          btnTodo, buttons, checksList, contentLayout, fondo, listProgress, pestana);
    }
    // The id left by the failed lookup is turned into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
