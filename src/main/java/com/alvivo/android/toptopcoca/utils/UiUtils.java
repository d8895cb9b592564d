/*
 * Static helpers for the app's screens: image rotation, scaling and cropping, a shared custom
 * action bar, dialogs, web pages shown in dialogs and a dimmed loading overlay. Images from URLs
 * go through an ImageCache first; on a miss, loadImageUrl tags the target view with the URL and
 * starts a DownloadImageTask, which decodes off the main thread, stores the result in the cache
 * and then shows it only if the view still holds that URL. The action bar is set up in two steps:
 * setActionBar or setActionBarChino inflates it with all three buttons hidden, then
 * setSettingsActionBar, setBackActionBar and setNotifsActionBar each reveal one button on the
 * returned view and attach its click handler. Web banners use a ChromeClient that swaps the dialog
 * for a full-screen video view and back.
 */
package com.alvivo.android.toptopcoca.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.exifinterface.media.ExifInterface;

import com.alvivo.android.toptopcoca.NotifsHistoryActivity;
import com.alvivo.android.toptopcoca.R;
import com.alvivo.android.toptopcoca.SettingsActivity;
import com.alvivo.android.toptopcoca.ui.UrlImage;
import com.alvivo.android.toptopcoca.ui.UrlImageView;

import java.io.InputStream;
import java.net.URISyntaxException;

public class UiUtils {

    /**
     * Fixed id given to the overlay's progress bar so the title TextView can be placed above it
     * with a RelativeLayout.ABOVE rule; the rule only needs the id to be unique inside the
     * overlay's holder.
     */
    private static final int PROGRESSBAR_ID = 1000004;

    /**
     * Reads the EXIF orientation from the image file at the given path, rotates the decoded bitmap
     * upright to match, then halves both sides. Example: a 4000x3000 bitmap tagged ROTATE_90
     * becomes 3000x4000, then 1500x2000. Orientations other than 90, 180 and 270, including flips
     * and an undefined tag, leave the pixels unrotated. The ExifInterface constructor throws if
     * the file cannot be read.
     */
    public static Bitmap prepareImage(Context context, Bitmap bitmap, String file) throws Exception {

        ExifInterface ei = new ExifInterface(file);
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        // The sizes are taken before rotating, so rotateImage copies the whole source bitmap.
        int imageWidth = bitmap.getWidth() ;
        int imageHeight = bitmap.getHeight() ;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateImage(bitmap, 90, imageWidth, imageHeight);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateImage(bitmap, 180, imageWidth, imageHeight);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateImage(bitmap, 270, imageWidth, imageHeight);
                break;
        }
        // scale the image down to half size
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
        return bitmap;
    }

    /**
     * Copies the region from (0,0) of the given width and height through a rotation matrix, with
     * filtering on. For 90 or 270 degrees the result has width and height swapped.
     */
    public static Bitmap rotateImage(Bitmap bitmap, float degree, int imageWidth, int imageHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, imageWidth, imageHeight, matrix, true);
    }

    /**
     * Replaces the title, logo and up arrow with the custom action_bar layout and returns that
     * view with the notification, back and settings buttons hidden. Callers then pass the returned
     * view to the set...ActionBar methods below to show the buttons they want.
     */
    public static View setActionBar(final ActionBar actionBar, LayoutInflater inflater, boolean back, Context context)
    {
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

        //cargo layout para actionbar
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // setCustomView has to run before getCustomView, which returns the view just inflated.
        actionBar.setCustomView(inflater.inflate(R.layout.action_bar, null));
        View actionBarView = actionBar.getCustomView();

        //ocultamos los 3 botones
        Button notifsButton = (Button) actionBarView.findViewById(R.id.notifsButton);
        notifsButton.setVisibility(View.INVISIBLE);
        ImageButton backButton = (ImageButton) actionBarView.findViewById(R.id.backButton);
        backButton.setVisibility(View.INVISIBLE);
        // The image is set while the button is still hidden, so setBackActionBar only needs to
        // make it visible.
        backButton.setImageResource(R.drawable.btn_back);
        Button settingsButton = (Button) actionBarView.findViewById(R.id.settingsButton);
        settingsButton.setVisibility(View.INVISIBLE);
        return actionBarView;
    }

    /**
     * Same setup as setActionBar; the only difference is the drawable used for the back button.
     */
    public static View setActionBarChino(final ActionBar actionBar, LayoutInflater inflater, boolean back, Context context)
    {
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

        //cargo layout para actionbar
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(inflater.inflate(R.layout.action_bar, null));
        View actionBarView = actionBar.getCustomView();

        //ocultamos los 3 botones
        Button notifsButton = (Button) actionBarView.findViewById(R.id.notifsButton);
        notifsButton.setVisibility(View.INVISIBLE);
        ImageButton backButton = (ImageButton) actionBarView.findViewById(R.id.backButton);
        backButton.setVisibility(View.INVISIBLE);
        backButton.setImageResource(R.drawable.btn_volver_chino);
        Button settingsButton = (Button) actionBarView.findViewById(R.id.settingsButton);
        settingsButton.setVisibility(View.INVISIBLE);
        return actionBarView;
    }

    /**
     * Sizes a button to a quarter of the screen width minus 40 dp, with a height of 80% of that.
     * Example: a 1080 px wide screen with an xdpi of 480 gives 1080/4 - 120 = 150 px wide and 120
     * px high.
     */
    public static void setButtonSize(Activity context, Button btn) {
        int size = getScreenWidth(context) / 4 - UiUtils.dpToPx(context, 40);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size,  (int)(size * 0.8));
        btn.setLayoutParams(layoutParams);
    }

    /**
     * Shows the settings button on a view returned by setActionBar and makes a tap open
     * SettingsActivity.
     */
    public static void setSettingsActionBar(View actionBarView, final Activity context){
        //MUESTRO SETTINGS BUTTON
        Button settingsButton = (Button) actionBarView.findViewById(R.id.settingsButton);
        settingsButton.setVisibility(View.VISIBLE);
        //CON CLICK LLAMA A LA ACTIVIDAD DE SETTINGS
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentSettings = new Intent(context, SettingsActivity.class);
                intentSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentSettings);
            }
        });
    }

    /**
     * Shows the back button and makes a tap finish the given activity, returning to whatever is
     * beneath it in the task.
     */
    public static void setBackActionBar(View actionBarView, final Activity context){
        //MUESTRO BACK BUTTON
        ImageButton backButton = (ImageButton) actionBarView.findViewById(R.id.backButton);
        backButton.setVisibility(View.VISIBLE);
        //CON CLICK CIERRA LA ACTIVIDAD
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.finish();
            }
        });
    }

    /**
     * Shows the notifications button, makes a tap open NotifsHistoryActivity, and returns the
     * button so the caller can change it further.
     */
    public static Button setNotifsActionBar(View actionBarView, final Activity context){
        //MUESTRO NOTIFS BUTTON
        Button notifsButton = (Button) actionBarView.findViewById(R.id.notifsButton);
        notifsButton.setVisibility(View.VISIBLE);
        //CON CLICK LLAMA A LA ACTIVIDAD DE NOTIFICACIONES
        notifsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentNotifs = new Intent(context, NotifsHistoryActivity.class);
                intentNotifs.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentNotifs);

            }
        });
        return notifsButton;
    }

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @param context Context to get resources and device specific display metrics
     * @return An int value to represent px equivalent to dp depending on device density
     */
    public static int toDP(Context context, int dp){
        // Returns pixels based on the display's logical density, truncating the fraction: with
        // density 2.625, 10 dp gives 26.25, returned as 26.
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * Converts using the physical horizontal dpi divided by 160 and rounds the result, so it can
     * differ from toDP on the same device. Example: xdpi 420 turns 40 dp into 40 * 2.625 = 105 px.
     */
    public static int dpToPx(Activity activity, int dp)
    {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static int getScreenWidth(Activity activity)
    {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public static int getScreenHeight(Activity activity)
    {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    /**
     * Sets the view to 86% of the screen width and scales the height to keep the image's aspect
     * ratio. Example: on a 1080 px screen the width is 928 (928.8 truncated), and a 600x400 image
     * gets 400 * 928 / 600 = 618. Multiplying before dividing keeps the integer result precise; an
     * imgWidth of 0 throws ArithmeticException.
     */
    public static void setImageHeight(Activity context, ImageView img, int imgWidth, int imgHeight)
    {
        int screenWidth = getScreenWidth(context);
        int newWidth = (int)(screenWidth * 0.86);
        int newHeight = imgHeight * newWidth / imgWidth;
        // Changes the view's existing layout params, so the view must already have them, for
        // example from being inflated into a parent.
        ViewGroup.LayoutParams lp = img.getLayoutParams();
        lp.width = newWidth;
        lp.height = newHeight;
        img.setLayoutParams(lp);
    }

    /**
     * Same aspect-ratio calculation as the method above, but the caller supplies the target width
     * in pixels.
     */
    public static void setImageHeight(ImageView img, int imgWidth, int imgHeight, int newWidth)
    {
        int newHeight = imgHeight * newWidth / imgWidth;
        ViewGroup.LayoutParams lp = img.getLayoutParams();
        lp.width = newWidth;
        lp.height = newHeight;
        img.setLayoutParams(lp);
    }

    /**
     * On a cache hit the bitmap is shown at once and the spinner hidden. On a miss the view is
     * first tagged with the URL and then a download starts; the tag has to be set before execute,
     * because onPostExecute checks it to decide whether the result still belongs to this view.
     */
    public static void loadImageUrl(ImageCache imageCache, final UrlImage imgBannerImageReg, String url) {
        Bitmap b = imageCache.getImage(url);
        if (b != null) {
            imgBannerImageReg.setImageBitmap(b);
            imgBannerImageReg.hideProgressBar();
        } else {
            imgBannerImageReg.setUrl(url);
            imgBannerImageReg.showProgressBar();
            new DownloadImageTask(imgBannerImageReg, imageCache).execute(url);
        }
    }

    /**
     * Like the three-argument version, but the image is scaled to the given width and then
     * centre-cropped to the given height. A cache hit is resized and cropped here; a miss asks the
     * task to do the same after downloading, so the cache itself keeps the unscaled image.
     */
    public static void loadImageUrl(ImageCache imageCache, final UrlImage imgBannerImageReg, String url, int width, int height) {
        Bitmap b = imageCache.getImage(url);
        if (b != null) {
            b = resize(b, width);
            b = cut(b, height);
            imgBannerImageReg.setImageBitmap(b);
            imgBannerImageReg.hideProgressBar();
        } else {
            imgBannerImageReg.setUrl(url);
            imgBannerImageReg.showProgressBar();
            new DownloadImageTask(imgBannerImageReg, imageCache, true, width, height).execute(url);
        }
    }

    /**
     * Prefetches an image into the cache without any view; nothing is started when the cache
     * already holds the URL.
     */
    public static void loadImageUrlToCache(ImageCache imageCache, String url) {
        if (!imageCache.hasImage(url)) {
            new DownloadImageTask(imageCache).execute(url);
        }
    }

    /**
     * Downloads and decodes one image from the URL passed to execute, stores it in the cache, and
     * optionally shows it in a UrlImage. With fileName set, the bitmap is saved under that file
     * name instead of being added to the cache under its URL. With cut set, it is resized to width
     * and cropped to height before being shown.
     */
    private static class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        UrlImage bmImage;
        String url;
        ImageCache imageCache;
        String fileName;
        boolean cut;
        int width;
        int height;

        public DownloadImageTask(ImageCache imageCache, String file) {
            this(imageCache);
            this.fileName = file;
        }

        public DownloadImageTask(ImageCache imageCache) {
            this(null, imageCache, false);
        }

        public DownloadImageTask(UrlImage bmImage, ImageCache imageCache) {
            this(bmImage, imageCache, false);
        }

        public DownloadImageTask(UrlImage bmImage, ImageCache imageCache, boolean cut) {
            this.imageCache = imageCache;
            this.bmImage = bmImage;
            this.cut = cut;
        }

        public DownloadImageTask(UrlImage bmImage, ImageCache imageCache, boolean cut, int width, int height) {
            this(bmImage, imageCache, cut);
            this.width = width;
            this.height = height;
        }

        /**
         * Runs on a background thread. Only the first URL is used. The stream is closed in the
         * finally block even if decoding throws. Whatever came back, including null after a
         * failure, is passed to the cache and returned to onPostExecute.
         */
        protected Bitmap doInBackground(String... urls) {
            this.url = urls[0];
            Bitmap bitmap = null;
            try {
                InputStream in = new java.net.URL(url).openStream();
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            if (fileName != null) {
                imageCache.saveBitmap(bitmap, fileName);
            } else {
                imageCache.addImage(bitmap, url);
            }
            return bitmap;
        }

        protected void onPostExecute(Bitmap result) {
            // only set the image if the view still expects this URL
            if (this.bmImage != null && this.bmImage.getUrl() == this.url) {
                // The cache keeps the download as it came; a sized load shows it as a cached one.
                if (cut && result != null) {
                    // Example: a 1200x800 download with width 600 and height 250 is scaled to
                    // 600x400, then rows 75 to 324 are kept. The height must not exceed the scaled
                    // height, or cut's start row becomes negative and createBitmap throws.
                    result = cut(resize(result, width), height);
                }
                bmImage.setImageBitmap(result);
                bmImage.hideProgressBar();
            }
        }
    }

    /**
     * Shows the image from the URL in a dialog that can be cancelled and has an OK button with no
     * action. The download starts before the dialog is shown, so the image may appear after the
     * dialog opens.
     */
    public static void showBannerDialog(Activity ctx, String url, ImageCache imageCache, LayoutInflater inflater) {
        AlertDialog alertDialog = new AlertDialog.Builder(ctx).setCancelable(true).setNeutralButton(R.string.ok_label, null).create();
        View view = inflater.inflate(R.layout.banner_dialog, null);
        final UrlImageView imgBanner = (UrlImageView) view.findViewById(R.id.bannerImage);
        loadImageUrl(imageCache, imgBanner, url);
        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * Like showBannerDialog, but the dialog cannot be cancelled: it closes only through OK, which
     * runs the given listener.
     */
    public static void showBannerDialogPedido(Activity ctx, String url, ImageCache imageCache, LayoutInflater inflater, DialogInterface.OnClickListener onClickListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(ctx).setCancelable(false).setNeutralButton(R.string.ok_label, onClickListener).create();
        View view = inflater.inflate(R.layout.banner_dialog, null);
        final UrlImageView imgBanner = (UrlImageView) view.findViewById(R.id.bannerImage);
        loadImageUrl(imageCache, imgBanner, url);
        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * Title and message are string resource ids. This overload and the next two can be cancelled
     * and close on OK with no further action.
     */
    public static void showInfoDialog(Context ctx, int title, int message) {
        new AlertDialog.Builder(ctx).setTitle(title).setMessage(message).setCancelable(true).setNeutralButton(R.string.ok_label, null).show();
    }

    public static void showInfoDialog(Context ctx, String title, String message) {
        new AlertDialog.Builder(ctx).setTitle(title).setMessage(message).setCancelable(true).setNeutralButton(R.string.ok_label, null).show();
    }

    /**
     * Takes a Spanned message so that styled text, such as text converted from HTML, keeps its
     * formatting.
     */
    public static void showInfoDialog(Context ctx, String title, Spanned message) {
        new AlertDialog.Builder(ctx).setTitle(title).setMessage(message).setCancelable(true).setNeutralButton(R.string.ok_label, null).show();
    }

    /**
     * Cannot be cancelled, so the given listener on OK is the only way the dialog closes.
     */
    public static void showInfoDialog(Context ctx, String title, String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(ctx).setTitle(title).setMessage(message).setCancelable(false).setNeutralButton(R.string.ok_label, onClickListener).show();
    }

    /**
     * Shows the text in the dialog_info layout instead of a standard alert. The window background
     * is made transparent so only the layout's own background is visible. The dialog cannot be
     * cancelled; only btn_ok closes it.
     */
    public static void showInfoDialog(Context context, String text)
    {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_info);
        dialog.setTitle("");

        TextView label1 = (TextView)dialog.findViewById(R.id.label1);
        Button btn_ok = (Button)dialog.findViewById(R.id.btn_ok);

        label1.setText(text);
        btn_ok.setOnClickListener(new View.OnClickListener()
        {

            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showErrorAlert(Context context, String title, String msg)
    {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(true).setNeutralButton(R.string.ok_label, null).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Looks up both resource ids as strings and uses the String version.
     */
    public static void showErrorAlert(Context context, int title, int msg)
    {
        showErrorAlert(context, context.getResources().getString(title), context.getResources().getString(msg));
    }


    /**
     * Shows an indeterminate "sending data" progress dialog and returns it; the caller must
     * dismiss it when the work ends.
     */
    public static ProgressDialog showSendingDataDialog(Context context)
    {
        ProgressDialog sendDialog = new ProgressDialog(context);
        sendDialog.setTitle(context.getResources().getString(R.string.sending_data_title));
        sendDialog.setMessage(context.getResources().getString(R.string.sending_data_msg));
        sendDialog.show();
        return sendDialog;
    }

    /**
     * Same as showSendingDataDialog, using the "getting data" title and message.
     */
    public static ProgressDialog showGettingDataDialog(Context context)
    {
        ProgressDialog gettingDialog = new ProgressDialog(context);
        gettingDialog.setTitle(context.getResources().getString(R.string.getting_data_title));
        gettingDialog.setMessage(context.getResources().getString(R.string.getting_data_msg));
        gettingDialog.show();
        return gettingDialog;
    }


    /**
     * Confirmation dialog with fixed Spanish labels on the buttons. It can be cancelled;
     * cancelling with back closes it without running either button listener.
     */
    public static void showAceptanceAlert(Context context, String title, String msg, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener)
    {
        new AlertDialog.Builder(context).setTitle(title)
                .setMessage(msg).setCancelable(true)
                .setPositiveButton("Aceptar", positiveListener)
                .setNegativeButton("Cancelar", negativeListener)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Same as the method above, with the two button labels supplied by the caller.
     */
    public static void showAceptanceAlert(Context context, String title, String msg, String positiveTitle, DialogInterface.OnClickListener positiveListener, String negativeTitle, DialogInterface.OnClickListener negativeListener)
    {
        new AlertDialog.Builder(context).setTitle(title)
                .setMessage(msg).setCancelable(true)
                .setPositiveButton(positiveTitle, positiveListener)
                .setNegativeButton(negativeTitle, negativeListener)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }


    /**
     * Scales to the target width and keeps the aspect ratio, with filtering off. Example: 1200x800
     * to a width of 600 gives 600x400.
     */
    public static Bitmap resize(Bitmap bmOriginal, int targetWidth)
    {
        int originalWidth = bmOriginal.getWidth();
        int originalHeight = bmOriginal.getHeight();
        int targetHeight = originalHeight * targetWidth / originalWidth;
        return Bitmap.createScaledBitmap(bmOriginal, targetWidth, targetHeight, false);
    }

    /**
     * Keeps a band of the given height centred vertically across the full width. Example: a 400 px
     * high bitmap cut to 250 starts at row (400 - 250) / 2 = 75.
     */
    public static Bitmap cut(Bitmap bmOriginal, int height) {
        int y = (bmOriginal.getHeight() - height) / 2;
        return Bitmap.createBitmap(bmOriginal, 0, y, bmOriginal.getWidth(), height);
    }


    /**
     * Shows the page at the URL in a dialog with an OK button, using the alert_dialog_terms
     * layout. Its spinner stays visible until the WebViewClient reports that the page has
     * finished.
     */
    public static void showPolicyWithUrl(String url, final Activity context) {

        LayoutInflater inflater = context.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_dialog_terms, null /*parent*/);

        WebView webView = (WebView)dialogView.findViewById(R.id.termsWebView);
        final ProgressBar termsBar = (ProgressBar)dialogView.findViewById(R.id.termsProgress);
        termsBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
        //al terminar de cargar se ejecutara la funcion
        //onPageFinished, poniendo el ProgressBar invisible
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                termsBar.setVisibility(View.GONE);
            }

        });

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context)
                .setPositiveButton(context.getString(R.string.ok_label), null)
                .setView(dialogView);
        alertDialog.create().show();
    }

    /**
     * Like showPolicyWithUrl, but with zoom, JavaScript and pop-up windows enabled, full-screen
     * video through ChromeClient, and link handling in shouldOverrideUrlLoading. The dialog is
     * built before the clients are set up because ChromeClient needs it to hide and show around
     * full-screen video.
     */
    public static void showBannerWeb(final String url, final Activity context) {

        LayoutInflater inflater = context.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_dialog_terms, null /*parent*/);

        final WebView webView = (WebView)dialogView.findViewById(R.id.termsWebView);
        final ProgressBar termsBar = (ProgressBar)dialogView.findViewById(R.id.termsProgress);
        termsBar.setVisibility(View.VISIBLE);

        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webView.reload();

        webSettings.setJavaScriptEnabled(true);
        // Safe Browsing can only be set from API 26 (O) on, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(true);
        }
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);


        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setPositiveButton(context.getString(R.string.ok_label), null)
                .setView(dialogView)
                .create();

        webView.setWebChromeClient(new ChromeClient(context, dialog));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                System.out.println("URL:::" + failingUrl + " " + description + " " +errorCode);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("URL loaded", url);
                termsBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                Log.e("URL loaded", url);
                // Any URL containing "waze" is handed to an outside app as a browsable VIEW
                // intent; component and selector are cleared so the system chooses the app. If no
                // app can open it, the Waze store page is opened instead.
                if (url.contains("waze")) {
                    Intent intent;
                    try {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        // if no app handles it, open the store page
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
                        context.startActivity(intent);
                    }
                    return true;
                }  else if(!url.startsWith("http") && !url.startsWith("https") && url.startsWith("intent")) {
                    // intent: URL, load its browser fallback URL if present
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        if( fallbackUrl != null && isWebUrl(fallbackUrl) ) {
                            webView.loadUrl(fallbackUrl);
                        }
                        return true;
                    } catch (URISyntaxException e) {
                        return true; // do nothing in this case
                    }
                }
                return false;
            }

        });
        webView.loadUrl(url);
        dialog.show();
    }

    /**
     * Compares the scheme ignoring case; a URL with no scheme gives null and returns false.
     */
    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Handles full-screen video from the banner WebView. While the video is shown, it sits on the
     * activity's decor view, the banner dialog is hidden, and the previous system UI flags and
     * requested orientation are stored so they can be restored afterwards.
     */
    private static class ChromeClient extends WebChromeClient {
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;
        private Activity context;
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        private final AlertDialog dialog;
        ChromeClient(Activity context, AlertDialog dialog) {
            this.context = context;
            this.dialog = dialog;
        }
        // Set custom placeholder for videos
        public Bitmap getDefaultVideoPoster()
        {
            if (mCustomView == null) {
                return null;
            } else {
                return BitmapFactory.decodeResource(context.getResources(), R.drawable.placeholder);
            }
        }

        // Hide custom views
        public void onHideCustomView()
        {
            ((FrameLayout)context.getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            context.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            context.setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
            dialog.show();
        }

        // Show custom views
        public void onShowCustomView(View customView, WebChromeClient.CustomViewCallback customViewCallback)
        {
            // A second request while a view is already shown only closes the current one; the new
            // view is not displayed.
            if (this.mCustomView != null)
            {
                onHideCustomView();
                return;
            }
            // The dialog is hidden rather than dismissed so that onHideCustomView can show it
            // again with its WebView state intact.
            dialog.hide();
            this.mCustomView = customView;
            this.mOriginalSystemUiVisibility = context.getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = context.getRequestedOrientation();
            this.mCustomViewCallback = customViewCallback;
            ((FrameLayout)context.getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Covers the given ConstraintLayout with a black layer at 60% opacity, holding a centred large
     * spinner and, if a title is given, a white centred text above it. Because the alpha is set on
     * the holder, the spinner and text are drawn at 60% as well. The holder is returned so the
     * caller can remove it from root to hide the overlay.
     */
    public static RelativeLayout showLoadingDataDialog(Context context, ConstraintLayout root, String title) {
        //holder
        RelativeLayout holder = new RelativeLayout(context);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        holder.setBackgroundColor(Color.BLACK);
        holder.setAlpha(0.6f);
        holder.setId(View.generateViewId());
        root.addView(holder, layoutParams);

        //progress bar
        ProgressBar progressBar = new ProgressBar(context,null,android.R.attr.progressBarStyleLarge);
        progressBar.setId(PROGRESSBAR_ID);
        // The spinner size is 100 by 100 raw pixels, not dp, so it looks smaller on denser
        // screens.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        holder.addView(progressBar, params);
        progressBar.setVisibility(View.VISIBLE);

        //text view
        if (title != null) {
            TextView textView = new TextView(context);
            textView.setText(title);
            textView.setTextColor(Color.WHITE);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            RelativeLayout.LayoutParams tParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            tParams.addRule(RelativeLayout.ABOVE, PROGRESSBAR_ID);
            holder.addView(textView, tParams);
        }
        return holder;
    }
}
