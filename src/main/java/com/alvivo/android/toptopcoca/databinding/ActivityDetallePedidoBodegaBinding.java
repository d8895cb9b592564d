/*
 * Binds the activity_detalle_pedido_bodega layout, whose root is a RelativeLayout, to one final
 * field per required view. Either inflate method inflates the layout and hands the root to bind.
 * bind looks up fourteen child ids in a fixed order and reuses the root as contentLayout. If any
 * lookup returns null, it throws an exception naming that id, and no instance is built.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;

public final class ActivityDetallePedidoBodegaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnEstado;

  @NonNull
  public final Button btnGuardar;

  @NonNull
  public final TextView clienteLabel;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * division1 and division2 are bound as plain View, so a caller needs a cast before using
   * anything beyond View methods on them.
   */
  @NonNull
  public final View division1;

  @NonNull
  public final View division2;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final ProgressBar listProgress;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView pedidoLabel;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final LinearLayout tFooter;

  @NonNull
  public final LinearLayout theader;

  private ActivityDetallePedidoBodegaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btnEstado, @NonNull Button btnGuardar,
      @NonNull TextView clienteLabel, @NonNull RelativeLayout contentLayout,
      @NonNull View division1, @NonNull View division2, @NonNull ImageView homeLogo,
      @NonNull Button infoButton, @NonNull ProgressBar listProgress, @NonNull ListView listView,
      @NonNull TextView pedidoLabel, @NonNull Button refreshButton, @NonNull LinearLayout tFooter,
      @NonNull LinearLayout theader) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnEstado = btnEstado;
    this.btnGuardar = btnGuardar;
    this.clienteLabel = clienteLabel;
    this.contentLayout = contentLayout;
    this.division1 = division1;
    this.division2 = division2;
    this.homeLogo = homeLogo;
    this.infoButton = infoButton;
    this.listProgress = listProgress;
    this.listView = listView;
    this.pedidoLabel = pedidoLabel;
    this.refreshButton = refreshButton;
    this.tFooter = tFooter;
    this.theader = theader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetallePedidoBodegaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the returned root's layout
    // params unset by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetallePedidoBodegaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching;
    // the explicit addView below does the attaching. attachToParent true with a null parent fails
    // at that addView.
    View root = inflater.inflate(R.layout.activity_detalle_pedido_bodega, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetallePedidoBodegaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the code after it, where id still names the
    // view that was missing; a successful pass returns from inside the block.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnEstado;
      Button btnEstado = ViewBindings.findChildViewById(rootView, id);
      if (btnEstado == null) {
        break missingId;
      }

      id = R.id.btnGuardar;
      Button btnGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      id = R.id.clienteLabel;
      TextView clienteLabel = ViewBindings.findChildViewById(rootView, id);
      if (clienteLabel == null) {
        break missingId;
      }

      // No lookup here: the content layout is the root, so this cast requires the layout's root
      // element to be a RelativeLayout, and a mismatch throws ClassCastException instead of the
      // missing-view exception.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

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

      id = R.id.homeLogo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.infoButton;
      Button infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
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

      id = R.id.pedidoLabel;
      TextView pedidoLabel = ViewBindings.findChildViewById(rootView, id);
      if (pedidoLabel == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.tFooter;
      LinearLayout tFooter = ViewBindings.findChildViewById(rootView, id);
      if (tFooter == null) {
        break missingId;
      }

      id = R.id.theader;
      LinearLayout theader = ViewBindings.findChildViewById(rootView, id);
      if (theader == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order exactly; four Buttons, two
      // TextViews and two plain Views share types, so a swap among them would still compile but
      // bind the wrong view to a field.
      return new ActivityDetallePedidoBodegaBinding((RelativeLayout) rootView, backButton, btnEstado,
          btnGuardar, clienteLabel, contentLayout, division1, division2, homeLogo, infoButton,
          listProgress, listView, pedidoLabel, refreshButton, tFooter, theader);
    }
    // Only the first absent id in lookup order is reported. For example, if both btnGuardar and
    // tFooter are missing, the loop breaks at btnGuardar and the message names that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
