/*
 * Binds the activity_avance layout to 22 typed child fields plus its ConstraintLayout root.
 * inflate creates the view tree unattached, optionally adds it to a parent, and then calls bind.
 * bind looks up each id in turn, from btn_cobertura to webView, and builds the binding only when
 * every lookup finds a view. The first id that finds nothing stops the chain and is reported by
 * resource name in a NullPointerException, so a partial binding is never returned.
 */
package com.alvivo.android.toptopcoca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.ui.UrlImageView;

/**
 * ViewBinding for activity_avance
 */
public final class ActivityAvanceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCobertura;

  @NonNull
  public final ImageButton btnEjecucion;

  @NonNull
  public final ImageView headerView;

  @NonNull
  public final ImageButton imageButtonPuntos;

  @NonNull
  public final ImageButton imageButtonVolver;

  @NonNull
  public final ImageView imageView4;

  /**
   * Typed as the app's UrlImageView; the generic lookup in bind casts to this type, so any other
   * view class under img_logo fails with ClassCastException rather than a null.
   */
  @NonNull
  public final UrlImageView imgLogo;

  @NonNull
  public final LinearLayout layoutTotalPuntos;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final ProgressBar termsProgress;

  @NonNull
  public final TextView textViewCodigo;

  @NonNull
  public final TextView textViewDetalle;

  @NonNull
  public final TextView textViewMes;

  @NonNull
  public final TextView textViewNombre;

  @NonNull
  public final TextView textViewPuntos;

  @NonNull
  public final TextView textViewPuntosCobertura;

  @NonNull
  public final TextView textViewPuntosEjecusion;

  @NonNull
  public final TextView textViewPuntosMiCuota;

  @NonNull
  public final TextView textViewTituloTotalPuntos;

  @NonNull
  public final TextView textViewTotalPuntos;

  @NonNull
  public final ImageView tituloCuota;

  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance comes from bind, which passes only views it has found.
   */
  private ActivityAvanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCobertura, @NonNull ImageButton btnEjecucion,
      @NonNull ImageView headerView, @NonNull ImageButton imageButtonPuntos,
      @NonNull ImageButton imageButtonVolver, @NonNull ImageView imageView4,
      @NonNull UrlImageView imgLogo, @NonNull LinearLayout layoutTotalPuntos,
      @NonNull ScrollView scrollView3, @NonNull ProgressBar termsProgress,
      @NonNull TextView textViewCodigo, @NonNull TextView textViewDetalle,
      @NonNull TextView textViewMes, @NonNull TextView textViewNombre,
      @NonNull TextView textViewPuntos, @NonNull TextView textViewPuntosCobertura,
      @NonNull TextView textViewPuntosEjecusion, @NonNull TextView textViewPuntosMiCuota,
      @NonNull TextView textViewTituloTotalPuntos, @NonNull TextView textViewTotalPuntos,
      @NonNull ImageView tituloCuota, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnCobertura = btnCobertura;
    this.btnEjecucion = btnEjecucion;
    this.headerView = headerView;
    this.imageButtonPuntos = imageButtonPuntos;
    this.imageButtonVolver = imageButtonVolver;
    this.imageView4 = imageView4;
    this.imgLogo = imgLogo;
    this.layoutTotalPuntos = layoutTotalPuntos;
    this.scrollView3 = scrollView3;
    this.termsProgress = termsProgress;
    this.textViewCodigo = textViewCodigo;
    this.textViewDetalle = textViewDetalle;
    this.textViewMes = textViewMes;
    this.textViewNombre = textViewNombre;
    this.textViewPuntos = textViewPuntos;
    this.textViewPuntosCobertura = textViewPuntosCobertura;
    this.textViewPuntosEjecusion = textViewPuntosEjecusion;
    this.textViewPuntosMiCuota = textViewPuntosMiCuota;
    this.textViewTituloTotalPuntos = textViewTituloTotalPuntos;
    this.textViewTotalPuntos = textViewTotalPuntos;
    this.tituloCuota = tituloCuota;
    this.webView = webView;
  }

  /**
   * Returns the same root that was inflated or passed to bind, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places the returned root, for example as an
    // activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the call returns the layout's own root, which bind
    // expects, instead of the parent.
    View root = inflater.inflate(R.layout.activity_avance, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 22 ids, not only one produced by inflate, but the
   * root itself must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityAvanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break the variable names the search
      // that failed and not an earlier one.
      id = R.id.btn_cobertura;
      ImageButton btnCobertura = ViewBindings.findChildViewById(rootView, id);
      if (btnCobertura == null) {
        break missingId;
      }

      id = R.id.btn_ejecucion;
      ImageButton btnEjecucion = ViewBindings.findChildViewById(rootView, id);
      if (btnEjecucion == null) {
        break missingId;
      }

      id = R.id.headerView;
      ImageView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imageButton_puntos;
      ImageButton imageButtonPuntos = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPuntos == null) {
        break missingId;
      }

      id = R.id.imageButton_volver;
      ImageButton imageButtonVolver = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonVolver == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // If img_logo exists but holds a plain ImageView, this assignment throws ClassCastException,
      // not the missing-view error below.
      id = R.id.img_logo;
      UrlImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout_total_puntos;
      LinearLayout layoutTotalPuntos = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPuntos == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      // Lookups run in field declaration order, so when several views are missing only the
      // earliest in this order is reported.
      id = R.id.termsProgress;
      ProgressBar termsProgress = ViewBindings.findChildViewById(rootView, id);
      if (termsProgress == null) {
        break missingId;
      }

      id = R.id.textView_codigo;
      TextView textViewCodigo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCodigo == null) {
        break missingId;
      }

      id = R.id.textView_detalle;
      TextView textViewDetalle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetalle == null) {
        break missingId;
      }

      id = R.id.textView_mes;
      TextView textViewMes = ViewBindings.findChildViewById(rootView, id);
      if (textViewMes == null) {
        break missingId;
      }

      id = R.id.textView_nombre;
      TextView textViewNombre = ViewBindings.findChildViewById(rootView, id);
      if (textViewNombre == null) {
        break missingId;
      }

      id = R.id.textView_puntos;
      TextView textViewPuntos = ViewBindings.findChildViewById(rootView, id);
      if (textViewPuntos == null) {
        break missingId;
      }

      id = R.id.textView_puntos_cobertura;
      TextView textViewPuntosCobertura = ViewBindings.findChildViewById(rootView, id);
      if (textViewPuntosCobertura == null) {
        break missingId;
      }

      id = R.id.textView_puntos_ejecusion;
      TextView textViewPuntosEjecusion = ViewBindings.findChildViewById(rootView, id);
      if (textViewPuntosEjecusion == null) {
        break missingId;
      }

      id = R.id.textView_puntos_mi_cuota;
      TextView textViewPuntosMiCuota = ViewBindings.findChildViewById(rootView, id);
      if (textViewPuntosMiCuota == null) {
        break missingId;
      }

      id = R.id.textView_titulo_total_puntos;
      TextView textViewTituloTotalPuntos = ViewBindings.findChildViewById(rootView, id);
      if (textViewTituloTotalPuntos == null) {
        break missingId;
      }

      id = R.id.textView_total_puntos;
      TextView textViewTotalPuntos = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPuntos == null) {
        break missingId;
      }

      id = R.id.titulo_cuota;
      ImageView tituloCuota = ViewBindings.findChildViewById(rootView, id);
      if (tituloCuota == null) {
        break missingId;
      }

      // webView is the last lookup; passing it means every required view was found.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child lookup succeeds, so a wrong
      // root type surfaces only when the rest of the tree is complete.
      return new ActivityAvanceBinding((ConstraintLayout) rootView, btnCobertura, btnEjecucion,
          headerView, imageButtonPuntos, imageButtonVolver, imageView4, imgLogo, layoutTotalPuntos,
          scrollView3, termsProgress, textViewCodigo, textViewDetalle, textViewMes, textViewNombre,
          textViewPuntos, textViewPuntosCobertura, textViewPuntosEjecusion, textViewPuntosMiCuota,
          textViewTituloTotalPuntos, textViewTotalPuntos, tituloCuota, webView);
    }
    // getResourceName returns the "package:id/entry" form, e.g. a message ending in ":id/webView"
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
