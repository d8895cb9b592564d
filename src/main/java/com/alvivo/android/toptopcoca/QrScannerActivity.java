/*
 * Runs the camera preview only while a surface exists, the camera permission is granted and the
 * screen is in front. startCamera can be reached from the permission grant, onResume and
 * surfaceCreated; its guard lets only the first call that finds both a surface and no open camera
 * open it. onPause and surfaceDestroyed release it through stopCamera. Each preview frame goes
 * from onPreviewFrame to decode, and the first text found ends the screen.
 */
package com.alvivo.android.toptopcoca;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alvivo.android.toptopcoca.databinding.ActivityQrScannerBinding;
import com.alvivo.android.toptopcoca.utils.UiUtils;
import com.alvivo.android.toptopcoca.utils.UserPreferences;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * Scans a container code: the camera preview runs on the SurfaceView, each frame is decoded with
 * zxing and the first code found is left in the preferences (setQrCode) for the screen that opened
 * this one, which then finishes.
 */
public class QrScannerActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private ActivityQrScannerBinding binding;
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * Set once a code was handed back, so later frames are ignored while the screen closes.
     */
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQrScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();

        binding.btnAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.surfaceView.getHolder().addCallback(this);

        // With the permission already granted, nothing is requested here; surfaceCreated or
        // onResume opens the camera instead.
        if (!permissionGranted()) {
            // Request code 123 must match the case in onRequestPermissionsResult, which opens the
            // camera on grant.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 123);
        }
    }

    private boolean permissionGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                Toast.makeText(this, "Necesitas otorgar permisos de cámara para escanear el código", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first start the surface usually does not exist yet, so this call returns early at
        // the holder check and surfaceCreated opens the camera.
        if (permissionGranted()) startCamera();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        if (permissionGranted()) startCamera();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
        // The holder is cleared before stopping, so a later onResume without a new surface cannot
        // open the camera on a destroyed one.
        holder = null;
        stopCamera();
    }

    /**
     * Opens the back camera on the surface. Without a surface yet, surfaceCreated calls this again.
     */
    private void startCamera() {
        if (camera != null || holder == null) return;
        try {
            camera = Camera.open();
            if (camera == null) throw new Exception("Sin cámara");
            // Only the displayed preview is turned for portrait; the frame bytes passed to
            // onPreviewFrame keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // A camera that opened but failed a later step is released here so it is not held
            // while the dialog shows.
            stopCamera();
            UiUtils.showInfoDialog(this, "Alerta", "No se pudo abrir la cámara.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }
    }

    private void stopCamera() {
        if (camera == null) return;
        try {
            // The frame callback is removed first so no frame is delivered for a camera that is
            // being released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
        } catch (Exception e) {e.printStackTrace();}
        // Reset even when release threw, so the next startCamera can try to open the camera again.
        camera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // Frames can still arrive after finish() until onPause stops the camera; done keeps the
        // code from being saved twice.
        if (done) return;
        try {
            // The size is read from the camera for each frame; with a 640x480 preview the first
            // 640*480 bytes of data are the luminance plane that decode reads.
            Camera.Size size = cam.getParameters().getPreviewSize();
            String code = decode(data, size.width, size.height);
            if (code != null) {
                done = true;
                new UserPreferences(this).setQrCode(code);
                finish();
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Decodes one preview frame (NV21: the luminance plane comes first). Returns the QR text, or
     * null when the frame holds no readable code.
     */
    private String decode(byte[] yuv, int width, int height) {
        try {
            // The crop covers the whole frame from the top-left corner, and false means the image
            // is not mirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            Result result = new QRCodeReader().decode(bitmap);
            return result.getText();
        } catch (Exception e) {
            // Any decode failure, including a frame without a code, gives null, so onPreviewFrame
            // simply waits for the next frame.
            return null;
        }
    }
}
