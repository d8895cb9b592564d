/*
 * Holds typed references to the views of the activity_productos layout, so callers never search
 * the view tree themselves. The inflate methods build the layout and pass its root to bind. bind
 * looks up each required child by id in a fixed order. If every view is found, it passes them all
 * to the private constructor; otherwise it stops at the first absent view and throws with that
 * view's resource name. Every field is final and set once, so an instance always reflects the tree
 * it was bound to.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.alvivo.android.toptopcoca.ui.UrlImageView;

public final class ActivityProductosBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the same object as contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout botones;

  @NonNull
  public final LinearLayout botonesLl;

  @NonNull
  public final ImageButton btnAtras;

  @NonNull
  public final TextView cantLabel;

  @NonNull
  public final LinearLayout cantView;

  @NonNull
  public final ImageButton cartButton;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot()
   * return one object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View div;

  @NonNull
  public final View div2;

  @NonNull
  public final Guideline guideBotones;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final UrlImageView imageTitulo;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final ListView listViewCombina;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Guideline popupBottom;

  @NonNull
  public final RelativeLayout popupCombina;

  @NonNull
  public final Guideline popupTop;

  @NonNull
  public final RelativeLayout precioLayout;

  @NonNull
  public final TextView precioLbl;

  @NonNull
  public final LinearLayout precioView;

  @NonNull
  public final RecyclerView productosList;

  @NonNull
  public final View sombra;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalLabel;

  /**
   * Private, so instances only come from bind, directly or through inflate, after bind has found
   * every argument.
   */
  private ActivityProductosBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout botones,
      @NonNull LinearLayout botonesLl, @NonNull ImageButton btnAtras, @NonNull TextView cantLabel,
      @NonNull LinearLayout cantView, @NonNull ImageButton cartButton,
      @NonNull ConstraintLayout contentLayout, @NonNull View div, @NonNull View div2,
      @NonNull Guideline guideBotones, @NonNull Guideline guideTop, @NonNull UrlImageView imageTitulo,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull ListView listViewCombina, @NonNull ImageView logo, @NonNull Guideline popupBottom,
      @NonNull RelativeLayout popupCombina, @NonNull Guideline popupTop,
      @NonNull RelativeLayout precioLayout, @NonNull TextView precioLbl,
      @NonNull LinearLayout precioView, @NonNull RecyclerView productosList, @NonNull View sombra,
      @NonNull TextView total, @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.botones = botones;
    this.botonesLl = botonesLl;
    this.btnAtras = btnAtras;
    this.cantLabel = cantLabel;
    this.cantView = cantView;
    this.cartButton = cartButton;
    this.contentLayout = contentLayout;
    this.div = div;
    this.div2 = div2;
    this.guideBotones = guideBotones;
    this.guideTop = guideTop;
    this.imageTitulo = imageTitulo;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.listViewCombina = listViewCombina;
    this.logo = logo;
    this.popupBottom = popupBottom;
    this.popupCombina = popupCombina;
    this.popupTop = popupTop;
    this.precioLayout = precioLayout;
    this.precioLbl = precioLbl;
    this.precioView = precioView;
    this.productosList = productosList;
    this.sombra = sombra;
    this.total = total;
    this.totalLabel = totalLabel;
  }

  /**
   * Returns the root passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root gets no layout params from a parent and is
   * not attached, so the caller must place it.
   */
  @NonNull
  public static ActivityProductosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to LayoutInflater with attachToRoot false, so the root's layout params come
   * from parent without attaching it. Attaching happens separately below. When attachToParent is
   * true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityProductosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_productos, parent, false);
    // The root is added before bind runs, so if bind throws for a missing view, the root stays
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated activity_productos root; it is cast to ConstraintLayout both for
   * contentLayout and for the root field.
   */
  @NonNull
  public static ActivityProductosBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and the block exits at the first failure. For example, if
      // both cantView and total are absent, only cantView is reported.
      id = R.id.botones;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // cast to the declared type on assignment, so a view with this id but a different class
      // throws ClassCastException instead of the missing-view message.
      LinearLayout botones = ViewBindings.findChildViewById(rootView, id);
      if (botones == null) {
        break missingId;
      }

      id = R.id.botonesLl;
      LinearLayout botonesLl = ViewBindings.findChildViewById(rootView, id);
      if (botonesLl == null) {
        break missingId;
      }

      // The resource id is spelled btn_atras while the field is btnAtras; the lookup uses the id
      // exactly as written in the layout.
      id = R.id.btn_atras;
      ImageButton btnAtras = ViewBindings.findChildViewById(rootView, id);
      if (btnAtras == null) {
        break missingId;
      }

      id = R.id.cantLabel;
      TextView cantLabel = ViewBindings.findChildViewById(rootView, id);
      if (cantLabel == null) {
        break missingId;
      }

      id = R.id.cantView;
      LinearLayout cantView = ViewBindings.findChildViewById(rootView, id);
      if (cantView == null) {
        break missingId;
      }

      id = R.id.cartButton;
      ImageButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, with no lookup. This cast runs only after the six
      // lookups above succeed, so a root that is not a ConstraintLayout and lacks botones reports
      // the missing view first. Otherwise it fails here with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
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

      id = R.id.imageTitulo;
      // UrlImageView is the app's own class; a plain ImageView carrying this id would fail the
      // cast at this assignment.
      UrlImageView imageTitulo = ViewBindings.findChildViewById(rootView, id);
      if (imageTitulo == null) {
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

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.listViewCombina;
      ListView listViewCombina = ViewBindings.findChildViewById(rootView, id);
      if (listViewCombina == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.popup_bottom;
      Guideline popupBottom = ViewBindings.findChildViewById(rootView, id);
      if (popupBottom == null) {
        break missingId;
      }

      id = R.id.popup_combina;
      RelativeLayout popupCombina = ViewBindings.findChildViewById(rootView, id);
      if (popupCombina == null) {
        break missingId;
      }

      id = R.id.popup_top;
      Guideline popupTop = ViewBindings.findChildViewById(rootView, id);
      if (popupTop == null) {
        break missingId;
      }

      id = R.id.precioLayout;
      RelativeLayout precioLayout = ViewBindings.findChildViewById(rootView, id);
      if (precioLayout == null) {
        break missingId;
      }

      id = R.id.precioLbl;
      TextView precioLbl = ViewBindings.findChildViewById(rootView, id);
      if (precioLbl == null) {
        break missingId;
      }

      id = R.id.precioView;
      LinearLayout precioView = ViewBindings.findChildViewById(rootView, id);
      if (precioView == null) {
        break missingId;
      }

      id = R.id.productosList;
      RecyclerView productosList = ViewBindings.findChildViewById(rootView, id);
      if (productosList == null) {
        break missingId;
      }

      id = R.id.sombra;
      View sombra = ViewBindings.findChildViewById(rootView, id);
      if (sombra == null) {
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

      // Reached only when every lookup found a view, so every argument is non-null.
      return new ActivityProductosBinding((ConstraintLayout) rootView, botones, botonesLl, btnAtras,
          cantLabel, cantView, cartButton, contentLayout, div, div2, guideBotones, guideTop,
          imageTitulo, label2, label3, label4, listViewCombina, logo, popupBottom, popupCombina,
          popupTop, precioLayout, precioLbl, precioView, productosList, sombra, total, totalLabel);
    }
    // getResourceName turns the numeric id left in id into a name of the form package:id/entry. A
    // missing totalLabel would produce a message ending in :id/totalLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource error, for a layout that lacks a required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
